/*
 * Holds the program's fixed colours as static constants and one bold 11-point sans-serif header
 * font, reached through the single eagerly created instance.
 */
package solvato;

import java.awt.Color;
import java.awt.Font;

// the program's colours and fonts
public final class Theme {
    private static final Theme instance = new Theme();

    public static final Color navigationBackground = new Color(44, 48, 56);
    public static final Color rowBackground = Color.white;
    public static final Color alternateRowBackground = new Color(237, 241, 247);
    public static final Color headerBackground = new Color(60, 66, 78);
    public static final Color headerForeground = Color.white;

    /**
     * The font is an instance field, unlike the colours, so it is read through getInstance().
     */
    public final Font headerFont = new Font(Font.SANS_SERIF, Font.BOLD, 11);

    public static Theme getInstance() {
        return instance;
    }
}
