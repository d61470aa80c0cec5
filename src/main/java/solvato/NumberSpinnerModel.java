/*
 * Passes SpinnerNumberModel's four-argument constructor through unchanged; a null minimum or
 * maximum means that side is unbounded.
 */
package solvato;

import javax.swing.SpinnerNumberModel;

final class NumberSpinnerModel extends SpinnerNumberModel {
    NumberSpinnerModel(Number value, Comparable minimum, Comparable maximum, Number stepSize) {
        super(value, minimum, maximum, stepSize);
    }
}
