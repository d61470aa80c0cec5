package solvato;

import java.awt.Font;

import javax.swing.JTable;

final class TableStyler {
    private TableStyler() {
    }

    // sets the font size and a row height that fits it
    static void apply(JTable table, int fontSize) {
        Font font = table.getFont().deriveFont((float) fontSize);
        table.setFont(font);
        // Example: a font 15 pixels high gives rows 19 pixels high, with 4 pixels of padding.
        table.setRowHeight(table.getFontMetrics(font).getHeight() + 4);
    }
}
