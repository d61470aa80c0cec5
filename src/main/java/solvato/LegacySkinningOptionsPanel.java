/*
 * A skin card in which skins holds the scanned SkinInfo objects in the same order as the list's
 * display names, so one index picks both. refresh rescans the skin folder and then calls
 * reloadSettings, which selects the stored current skin. saveSettings checks the edition's rules,
 * loads the selected skin and, only when the load returns 1, stores its path and clears the
 * variant.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.BorderLayout;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The plain skin card: the skins by display name; saving makes the selected one current.
 */
final class LegacySkinningOptionsPanel extends SettingsPanelBase {
    JList skinList;
    /**
     * Replaced on each refresh and read by list index.
     */
    private ArrayList skins = new ArrayList();
    private SystemPreferences settings = SystemPreferences.getInstance();
    private Logger logger = Logger.getLogger(this.getClass().getName());

    LegacySkinningOptionsPanel() {
        // Runs first so that a skin.directory set in lib/config.ini is a system property when
        // buildLayout's refresh scans the folder.
        Bootstrap.initialize();
        initialize();
    }

    @Override
    protected final void buildLayout() {
        setLayout(new BorderLayout());
        add(new LabelField(Translator.getInstance().translate("setup/skinning/jlabel[@id='skins']/label")), BorderLayout.NORTH);
        skinList = new JList();
        skinList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        add(new JScrollPane(skinList), BorderLayout.CENTER);
        refresh();
    }

    @Override
    public final void saveSettings() {
        int i = skinList.getSelectedIndex();
        // -1 means no row is selected, so nothing is saved.
        if (i == -1) {
            return;
        }
        SkinInfo skin = (SkinInfo) skins.get(i);
        // the edition's rules for the Load button of the skin table hold here too
        if ((Edition.blocksDemoSkins() && skin.isDemo)
                || (Edition.blocksDemoAndIncompatibleSkins() && (skin.isDemo || skin.isIncompatible))
                || (Edition.allowsOnlySupportedSkins() && !skin.isSupported)) {
            // Example: in FREE a supported demo skin fails the first test, because blocksDemoSkins
            // holds for every edition but STUDIO; in LITE only demo skins are refused, as the
            // other two rules hold in FREE alone.
            return;
        }
        try {
            // Any result other than 1 leaves the stored skin and variant unchanged.
            if (SkinReader.getInstance().load(skin.file.toURI().toURL(), false) == 1) {
                settings.setCurrentSkinFile(skin.file.getPath());
                // this list offers no variants
                settings.setCurrentSkinVariant(null);
            }
        } catch (MalformedURLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    // selects the current skin
    @Override
    public final void reloadSettings() {
        String current = settings.getCurrentSkinFile();
        skinList.clearSelection();
        // Absolute files are compared, so a stored relative path still matches the scanned file;
        // if several entries match, the last one stays selected.
        for (int i = 0; current != null && i < skins.size(); i++) {
            if (((SkinInfo) skins.get(i)).file.getAbsoluteFile().equals(new File(current).getAbsoluteFile())) {
                skinList.setSelectedIndex(i);
            }
        }
    }

    // scans the skin folder again, keeping the current skin as SkinTableModel does
    @Override
    public final void refresh() {
        SkinReader skinReader = SkinReader.getInstance();
        // The reader's current URL is read before the scan and put back afterwards, so rescanning
        // leaves the current skin as it was.
        URL url = skinReader.getCurrentUrl();
        skins = SkinScanner.scanDirectory(new File(settings.getSkinDefaultDirectory()));
        skinReader.setCurrentUrl(url);
        Vector names = new Vector();
        for (Object skin : skins) {
            names.add(((SkinInfo) skin).getDisplayName());
        }
        skinList.setListData(names);
        // setListData clears the selection, so the current skin is selected again here.
        reloadSettings();
    }
}
