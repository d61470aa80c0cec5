/*
 * Writes skin files into a temporary folder named by the skin.directory property. It checks how
 * SkinInfo parses them and how SkinScanner lists them. It also checks the Um25 skin table with its
 * detail fields and load button, and the list-based LegacySkinningOptionsPanel. Every skin is a
 * text of name, title, size, image, licence, rating, supported and variants lines, plus extra
 * lines per test. Each test starts in the FREE edition with no current skin file or variant, and
 * openPanel polls until the table holds the expected row count.
 */
package solvato;

import static org.junit.Assert.*;
import static solvato.SetupDialogTest.edt;
import static solvato.SetupDialogTest.waitFor;

import com.solvato.preferences.SystemPreferences;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SortOrder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SkinTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final SystemPreferences prefs = SystemPreferences.getInstance();
    private final SkinReader reader = SkinReader.getInstance();
    private Um25SkinningOptionsPanel panel;

    @Before
    public void skinFolder() throws Exception {
        // lib/config.ini is read first, so the test's own folder stays in force
        Bootstrap.initialize();
        // Points skin lookups at this test's temporary folder.
        System.setProperty("skin.directory", folder.getRoot().getPath());
        prefs.setCurrentSkinFile(null);
        prefs.setCurrentSkinVariant(null);
        Edition.setCurrent(Edition.FREE);
        // A 4x4 image at img/p.png. Every written skin names it as its image, so previews resolve.
        folder.newFolder("img");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), "img/p.png"));
    }

    private File skin(String file, String name, String more) throws Exception {
        // Writes name, a title of name plus " skin", size 800x600 and the two variants Dark and
        // Light, then appends more.
        File skin = new File(folder.getRoot(), file);
        Files.writeString(skin.toPath(), "name=" + name + "\ntitle=" + name + " skin\nsize=800x600\nimage=img/p.png\n"
                + "licence=Free\nrating=4\nsupported=true\nvariants=Dark, Light\n" + more);
        return skin;
    }

    private void openPanel(int rows) throws Exception {
        // The panel is built on the event thread, then its row count is polled until it equals
        // rows.
        edt(() -> panel = new Um25SkinningOptionsPanel());
        waitFor(() -> panel.table.getRowCount() == rows);
    }

    @Test
    public void readsASkinAndRejectsAnUnreadableOne() throws Exception {
        File plain = skin("plain.skin", "Plain", "");
        SkinInfo info = new SkinInfo(plain);
        // loadStatus 1 marks a skin that was read, and 0 one that could not be.
        assertEquals(1, info.loadStatus);
        // The display name joins name, title and size: "Plain - Plain skin (800x600)".
        assertEquals("Plain - Plain skin (800x600)", info.getDisplayName());
        assertTrue(info.isSupported);
        // The image path is resolved against the skin's folder.
        assertEquals(new File(folder.getRoot(), "img/p.png"), new File(info.imageUrl.toURI()));
        assertEquals(List.of("Dark", "Light"), info.variants);
        // Reading a skin also makes it the reader's current one.
        assertEquals(plain, new File(reader.getCurrentUrl().toURI()));
        // a missing file and a broken escape are unreadable, and the current skin stays
        Files.writeString(new File(folder.getRoot(), "broken.skin").toPath(), "name=\\u12G4");
        for (String name : new String[] {"missing.skin", "broken.skin"}) {
            SkinInfo bad = new SkinInfo(new File(folder.getRoot(), name));
            assertEquals(0, bad.loadStatus);
            // An unreadable skin shows its file name with a null title and size.
            assertEquals(name + " - null (null)", bad.getDisplayName());
            assertNull(bad.variants);
            assertEquals(plain, new File(reader.getCurrentUrl().toURI()));
        }
    }

    @Test
    public void scansTheSkinFilesOfAFolderByName() throws Exception {
        skin("b.skin", "B", "");
        skin("a.skin", "A", "");
        skin("c.txt", "C", "");
        // c.txt is left out, and a.skin comes first although it was written after b.skin.
        ArrayList skins = SkinScanner.scanDirectory(folder.getRoot());
        assertEquals(2, skins.size());
        assertEquals("A", ((SkinInfo) skins.get(0)).name);
        assertEquals("B", ((SkinInfo) skins.get(1)).name);
        // A folder that does not exist gives an empty list.
        assertTrue(SkinScanner.scanDirectory(new File(folder.getRoot(), "none")).isEmpty());
    }

    @Test
    public void aDemoSkinShowsButDoesNotLoadInTheFreeEdition() throws Exception {
        // With demo=true the FREE edition may preview the skin but not load it.
        skin("demo.skin", "Demo", "demo=true\ndescription=Try me\n");
        openPanel(1);
        edt(() -> panel.table.selectRow(0));
        assertFalse(panel.loadSkinButton.isEnabled());
        assertEquals("Demo", panel.nameField.getText());
        assertEquals("Try me", panel.descriptionField.getText());
        // Both variants, Dark and Light, are offered.
        assertEquals(2, panel.variantComboBox.getItemCount());
        assertNotNull(panel.previewLabel.getIcon());
        // a double click takes the same rule
        edt(() -> panel.loadSelectedSkin());
        // The current skin file stays null.
        assertNull(prefs.getCurrentSkinFile());
    }

    @Test
    public void aSortedTableShowsTheDetailsOfTheSelectedRowEvenAnUnreadableSkin() throws Exception {
        skin("a.skin", "Alpha", "");
        skin("b.skin", "Beta", "");
        // A third file that cannot be read still gets a row.
        Files.writeString(new File(folder.getRoot(), "broken.skin").toPath(), "name=\\u12G4");
        openPanel(3);
        // by name, descending: broken.skin, Beta, Alpha; the model holds them the other way round
        edt(() -> {
            // selectRow takes a view index, so after sorting, row 1 is Beta whatever order the
            // model holds.
            panel.table.setSortOrder(0, SortOrder.DESCENDING);
            panel.table.selectRow(1);
        });
        assertEquals("Beta", panel.nameField.getText());
        edt(() -> panel.table.selectRow(0));
        assertEquals("broken.skin", panel.nameField.getText());
        // The unreadable skin shows its file name, no preview and no variants.
        assertNull(panel.previewLabel.getIcon());
        assertEquals(0, panel.variantComboBox.getItemCount());
    }

    @Test
    public void loadMakesASkinCurrentAndARescanKeepsIt() throws Exception {
        skin("a.skin", "Other", "");
        File plain = skin("b.skin", "Plain", "");
        openPanel(2);
        edt(() -> {
            // convertRowIndexToView(1) selects model row 1, which holds the Plain skin, whatever
            // order the view shows.
            panel.table.selectRow(panel.table.convertRowIndexToView(1));
            panel.variantComboBox.setSelectedItem("Light");
            panel.loadSkinButton.doClick();
        });
        // Loading stores the file path and the chosen variant, and makes the file the reader's
        // current skin.
        assertEquals(plain.getPath(), prefs.getCurrentSkinFile());
        assertEquals("Light", prefs.getCurrentSkinVariant());
        assertEquals(plain, new File(reader.getCurrentUrl().toURI()));
        // The selection and the variant are disturbed before refresh. The rescan must select Plain
        // again and restore Light.
        edt(() -> {
            panel.table.clearSelection();
            panel.variantComboBox.setSelectedItem("Dark");
            panel.refresh();
        });
        waitFor(() -> panel.table.getSelectedSkin() != null);
        assertEquals("Plain", panel.table.getSelectedSkin().name);
        assertEquals("Light", panel.variantComboBox.getSelectedItem());
        assertEquals(plain, new File(reader.getCurrentUrl().toURI()));
    }

    @Test
    public void theSkinListSavesTheSelectedSkinTheEditionAllows() throws Exception {
        File plain = skin("a.skin", "Plain", "");
        skin("b.skin", "Demo", "demo=true\n");
        // Index 1 is the Demo skin and index 0 is Plain.
        LegacySkinningOptionsPanel list = new LegacySkinningOptionsPanel();
        list.skinList.setSelectedIndex(1);
        // Saving a demo skin in the FREE edition stores nothing.
        list.saveSettings();
        assertNull(prefs.getCurrentSkinFile());
        list.skinList.setSelectedIndex(0);
        list.saveSettings();
        assertEquals(plain.getPath(), prefs.getCurrentSkinFile());
        list.skinList.clearSelection();
        // Reload selects the stored Plain skin again after the selection was cleared.
        list.reloadSettings();
        assertEquals(0, list.skinList.getSelectedIndex());
    }
}
