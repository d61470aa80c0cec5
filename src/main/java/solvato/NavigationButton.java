package solvato;

import javax.swing.JToggleButton;

// a setup dialog tab; its name is its text
final class NavigationButton extends JToggleButton {
    NavigationButton(String text) {
        super(text);
        // The name is set to the text, so getName() returns the translated label.
        setName(text);
    }
}
