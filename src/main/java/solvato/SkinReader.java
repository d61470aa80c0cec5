package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads skin files (properties: name, title, size, image, ...); the getters return the last skin
 * read. Its URL is the current one, which starts at the stored current skin.
 */
public final class SkinReader {
    private static SkinReader instance;

    private Properties properties = new Properties();
    private URL currentUrl;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    public static synchronized SkinReader getInstance() {
        if (instance == null) {
            instance = new SkinReader();
        }
        return instance;
    }

    private SkinReader() {
        // With no stored skin the URL stays null until load or setCurrentUrl sets it.
        String file = SystemPreferences.getInstance().getCurrentSkinFile();
        if (file != null) {
            try {
                // A relative path is resolved against the working directory.
                currentUrl = new File(file).toURI().toURL();
            } catch (MalformedURLException ex) {
                logger.log(Level.WARNING, file, ex);
            }
        }
    }

    /**
     * Returns 1 when the skin was read, 0 when it cannot be read (the current skin stays then).
     * This part only shows skins, so infoOnly reads the same description either way.
     */
    public int load(URL url, boolean infoOnly) {
        // Read into a fresh object, so a failed read keeps the previous skin's properties.
        Properties read = new Properties();
        try (InputStream in = url.openStream()) {
            read.load(in);
        } catch (IOException | IllegalArgumentException ex) {
            // IllegalArgumentException: a malformed unicode escape in the file
            logger.log(Level.WARNING, String.valueOf(url), ex);
            return 0;
        }
        // Properties and URL change together, so getImageUrl resolves against the file just read.
        properties = read;
        currentUrl = url;
        return 1;
    }

    public URL getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(URL url) {
        currentUrl = url;
    }

    public String getSkinName() {
        // Each text getter gives null when the key is missing or no skin has been read.
        return properties.getProperty("name");
    }

    public String getTitle() {
        return properties.getProperty("title");
    }

    public String getSize() {
        return properties.getProperty("size");
    }

    // the preview image, relative to the skin file
    public URL getImageUrl() {
        String image = properties.getProperty("image");
        if (image == null) {
            return null;
        }
        try {
            // With a null current URL only an absolute image URL works; a relative one throws and
            // gives null.
            return new URL(currentUrl, image);
        } catch (MalformedURLException ex) {
            logger.log(Level.WARNING, image, ex);
            return null;
        }
    }

    public String getDescription() {
        return properties.getProperty("description");
    }

    public String getVersion() {
        return properties.getProperty("version");
    }

    public String getAuthor() {
        return properties.getProperty("author");
    }

    public String getLicence() {
        return properties.getProperty("licence");
    }

    public int getRating() {
        // A missing rating counts as 0; a value that is not a whole number throws
        // NumberFormatException.
        return Integer.parseInt(properties.getProperty("rating", "0").trim());
    }

    public boolean isDemo() {
        // Only "true", in any case, gives true; missing or other text gives false.
        return Boolean.parseBoolean(properties.getProperty("demo"));
    }

    public boolean isIncompatible() {
        return Boolean.parseBoolean(properties.getProperty("incompatible"));
    }

    public boolean isPremium() {
        return Boolean.parseBoolean(properties.getProperty("premium"));
    }

    public boolean isSupported() {
        return Boolean.parseBoolean(properties.getProperty("supported"));
    }

    // the comma-separated variants, empty when there are none
    public Vector getVariants() {
        Vector variants = new Vector();
        // Example: " a, ,b," gives [a, b], because blank entries are dropped and names are
        // trimmed.
        for (String variant : properties.getProperty("variants", "").split(",")) {
            if (!variant.trim().isEmpty()) {
                variants.add(variant.trim());
            }
        }
        return variants;
    }
}
