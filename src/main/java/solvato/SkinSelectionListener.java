package solvato;

import java.awt.Image;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SkinSelectionListener implements ListSelectionListener {
    private SkinTable table;

    SkinSelectionListener(SkinTable table) {
        this.table = table;
    }

    public final void valueChanged(ListSelectionEvent listSelectionEvent) {
        SkinInfo skininfo = table.getSelectedSkin();
        // Skips refreshing the details when the same skin is reselected; equals here is identity
        // as inherited from JComponent.
        if (skininfo != null && !skininfo.equals(table.owner.selectedSkin)) {
            table.owner.loadSkinButton.setEnabled(true);

            // Any edition rule that matches disables loading while the details are still shown.
            if ((Edition.blocksDemoSkins() && skininfo.isDemo)
                    || (Edition.blocksDemoAndIncompatibleSkins() && (skininfo.isDemo || skininfo.isIncompatible))
                    || (Edition.allowsOnlySupportedSkins() && !skininfo.isSupported)) {
                table.owner.loadSkinButton.setEnabled(false);
            }

            // update skin info panel
            table.owner.selectedSkin = skininfo;
            // A width of 150 with a height of -1 scales the preview while keeping its aspect
            // ratio; a skin without a preview address (no image, or its read failed) shows none.
            table.owner.previewLabel.setIcon(skininfo.imageUrl == null ? null : new ImageIcon((new ImageIcon(skininfo.imageUrl)).getImage().getScaledInstance(150, -1, Image.SCALE_SMOOTH)));
            table.owner.nameField.setText(skininfo.name);
            table.owner.authorField.setText(skininfo.author);
            table.owner.licenceField.setText(skininfo.licence);
            table.owner.titleField.setText(skininfo.title);
            table.owner.descriptionField.setText(skininfo.description);
            table.owner.versionField.setText(skininfo.version);
            table.owner.sizeField.setText(skininfo.size);
            // The variants vector is null when the read failed: the combo box is then empty.
            table.owner.variantComboBox.setModel(skininfo.variants == null ? new DefaultComboBoxModel() : new DefaultComboBoxModel(skininfo.variants));
        }
    }
}
