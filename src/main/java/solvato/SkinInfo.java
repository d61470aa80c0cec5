/*
 * Holds the descriptive data of one skin file, which is read once during construction. The name
 * starts as the file name. The shared SkinReader then loads the file, and only when load returns 1
 * are the name, title, size, preview address, texts, rating, flags and variants copied in.
 * SkinTableModel lists these objects, and the selection listener copies their fields into the
 * owner's info fields.
 */
package solvato;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

// the information for a skin
public final class SkinInfo extends JComponent {
    File file;
    String name;
    String author;
    String licence;
    String description;
    String version;
    String size;
    /**
     * The initializer reads name while it is still null, so title starts as null and gets a value
     * only from a read whose status is 1.
     */
    String title = name;
    URL imageUrl;
    private Logger logger = Logger.getLogger(getClass().getName());
    public int rating;
    boolean isDemo;
    boolean isIncompatible;
    public boolean isPremium;
    public boolean isSupported;
    /**
     * Holds the result of SkinReader.load. It keeps its default of 0 when the file cannot be
     * turned into a URL, because that exception is only logged.
     */
    public int loadStatus;
    // variants offered in the combo box
    Vector variants;

    public SkinInfo(File file) {
        isDemo = false;
        isIncompatible = false;
        isPremium = false;
        isSupported = false;
        this.file = file;
        // only load the skin name first
        this.loadName();

        // The full read runs inside the constructor, so every field is set before the object is
        // handed out.
        loadSupplementalInfo();
    }

    // only load the skin name from the file name
    private void loadName() {
        name = file.getName();
    }

    // loads all information about the skin
    private void loadSupplementalInfo() {
        loadName();
        SkinReader skinReader = SkinReader.getInstance();
        try {
            // The reader is one shared instance, so the getters below return data from this load
            // until another load replaces it.
            loadStatus = skinReader.load(file.toURL(), true);
        } catch (MalformedURLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        if (loadStatus == 1) {
            name = skinReader.getSkinName();
            title = skinReader.getTitle();
            size = skinReader.getSize();
            imageUrl = skinReader.getImageUrl();
            description = skinReader.getDescription();
            version = skinReader.getVersion();
            author = skinReader.getAuthor();
            licence = skinReader.getLicence();
            rating = skinReader.getRating();
            isDemo = skinReader.isDemo();
            isIncompatible = skinReader.isIncompatible();
            isPremium = skinReader.isPremium();
            isSupported = skinReader.isSupported();
            variants = skinReader.getVariants();

            // If the read returns no name, the file name set by loadName is used instead.
            if (name == null) {
                loadName();
            }
        }
    }

    public final String getDisplayName() {
        // For example, name "Dark", title "Club" and size "1024x768" give "Dark - Club
        // (1024x768)". A field that was never set appears as the text null.
        return name + " - " + title + " (" + size + ")";
    }
}
