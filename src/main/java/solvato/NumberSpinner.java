package solvato;

import java.text.ParseException;

import javax.swing.JSpinner;

final class NumberSpinner extends JSpinner {
    NumberSpinner() {
        super();
    }

    // commits the typed text; null when it is no number
    Integer getIntegerValue() {
        try {
            // This parses the editor text first; without it getValue returns the last committed
            // value.
            commitEdit();
        } catch (ParseException ex) {
            return null;
        }
        return ((Number) getValue()).intValue();
    }

    // commits the typed text; throws when it is no number
    double getDoubleValue() throws ParseException {
        commitEdit();
        return ((Number) getValue()).doubleValue();
    }
}
