package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.io.File;
import java.net.MalformedURLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * The skin card: the skin table and the details of the selected skin, which the Load button (or a
 * double click) makes the current skin.
 */
final class Um25SkinningOptionsPanel extends SettingsPanelBase {
    SkinInfo selectedSkin;
    ConfigButton loadSkinButton;
    LabelField previewLabel;
    LabelField nameField;
    LabelField authorField;
    LabelField licenceField;
    LabelField titleField;
    LabelField descriptionField;
    LabelField versionField;
    LabelField sizeField;
    ComboBoxField variantComboBox;
    SkinTable table;
    private Translator translator = Translator.getInstance();
    private SystemPreferences settings = SystemPreferences.getInstance();
    private Logger logger = Logger.getLogger(this.getClass().getName());

    Um25SkinningOptionsPanel() {
        initialize();
    }

    @Override
    protected final void buildLayout() {
        // Columns: preview (150 wide, as scaled), gap, detail label, gap, detail value. Rows: the
        // table, a gap, eight detail rows, a gap and the Load button.
        double size[][] = {{150, 10, TableLayout.PREFERRED, 10, TableLayout.FILL},
            {180, 10, -2, -2, -2, -2, -2, -2, -2, -2, 10, -2}};
        // Each -2 row takes the preferred height of its content, as TableLayout.PREFERRED does.
        setLayout(new TableLayout(size));
        table = new SkinTable(this);
        // Every finished scan selects the current skin again.
        table.getModel().addTableModelListener(new SkinListReloadListener(this));
        // "0,0,4,0" spans columns 0 to 4 of row 0.
        add(new JScrollPane(table), "0,0,4,0");
        previewLabel = new LabelField();
        previewLabel.setVerticalAlignment(SwingConstants.TOP);
        // The preview fills column 0 from row 2 down to the Load row 11.
        add(previewLabel, "0,2,0,11");
        nameField = addDetail("name", 2);
        titleField = addDetail("title", 3);
        authorField = addDetail("author", 4);
        licenceField = addDetail("licence", 5);
        versionField = addDetail("version", 6);
        sizeField = addDetail("size", 7);
        descriptionField = addDetail("description", 8);
        LabelField variantLabel = new LabelField();
        translator.localize(variantLabel, "setup/skinning/jlabel[@id='variant']");
        add(variantLabel, "2,9");
        variantComboBox = new ComboBoxField();
        add(variantComboBox, "4,9");
        loadSkinButton = translator.createButton("setup/skinning/jbutton[@id='load']");
        loadSkinButton.addActionListener(new LoadSkinListener(this));
        // enabled by the selection of a skin the edition allows
        loadSkinButton.setEnabled(false);
        add(loadSkinButton, "2,11");
    }

    // a translated label and its value field in the given row
    private LabelField addDetail(String id, int row) {
        LabelField label = new LabelField();
        translator.localize(label, "setup/skinning/jlabel[@id='" + id + "']");
        add(label, "2," + row);
        LabelField field = new LabelField();
        add(field, "4," + row);
        return field;
    }

    // Makes the selected skin and variant current; skins the edition blocks (Load disabled) stay
    // unloaded, also on a double click.
    final void loadSelectedSkin() {
        if (selectedSkin == null || !loadSkinButton.isEnabled()) {
            return;
        }
        try {
            // The preferences change only after a successful read, so an unreadable file keeps the
            // old current skin.
            if (SkinReader.getInstance().load(selectedSkin.file.toURI().toURL(), false) == 1) {
                settings.setCurrentSkinFile(selectedSkin.file.getPath());
                settings.setCurrentSkinVariant((String) variantComboBox.getSelectedItem());
            }
        } catch (MalformedURLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    // The Load button makes a skin current; nothing is left to save.
    @Override
    public final void saveSettings() {
    }

    // selects the current skin's row and its stored variant
    @Override
    public final void reloadSettings() {
        String current = settings.getCurrentSkinFile();
        // With no stored skin, the selection is left as it is.
        if (current == null) {
            return;
        }
        for (int i = 0; i < table.model.getRowCount(); i++) {
            // Comparing absolute files lets a stored relative path match the scanned file.
            if (table.model.getSkinAt(i).file.getAbsoluteFile().equals(new File(current).getAbsoluteFile())) {
                // Model rows are converted to view rows, so a sorted table still selects the right
                // skin.
                table.selectRow(table.convertRowIndexToView(i));
                // The loop does not stop at a match, so with duplicates the last match stays
                // selected.
                variantComboBox.setSelectedItem(settings.getCurrentSkinVariant());
            }
        }
    }

    // scans the skin folder again
    @Override
    public final void refresh() {
        // The loader is not kept; when its scan ends, the table listener selects the current skin.
        new SkinTableLoader(table.model);
    }
}
