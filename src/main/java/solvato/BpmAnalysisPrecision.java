/*
 * Three BPM analysis precisions, each carrying a stored number from 1 to 3.
 */
package solvato;

enum BpmAnalysisPrecision {
    LOW(1), MEDIUM(2), HIGH(3);

    final int value;

    BpmAnalysisPrecision(int value) {
        this.value = value;
    }
}
