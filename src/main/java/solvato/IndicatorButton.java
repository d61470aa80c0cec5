/*
 * A SelectableControl built from its text, adding no behaviour.
 */
package solvato;

final class IndicatorButton extends SelectableControl {
	IndicatorButton(String text) {
		super(text);
	}
}
