/*
 * Paints the setup dialog's navigation strip. It first fills the whole panel with the theme's
 * navigation background colour, then draws the given image unscaled at the top-left corner.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

final class BackgroundPanel extends JPanel {
    private Image image;

    BackgroundPanel(SetupDialog dialog, Image image) {
        super();
        this.image = image;
    }

    @Override
    public final void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        // With a null image neither the fill nor the image is drawn, and only the default panel
        // painting remains.
        if (image != null) {
            graphics.setColor(Theme.navigationBackground);
            graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
            graphics.drawImage(image, 0, 0, null);
        }
    }
}
