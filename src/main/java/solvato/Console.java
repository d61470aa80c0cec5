package solvato;

/**
 * One player's mixer controls: K, L, M kill the high, mid and low EQ, N and P search forward and
 * backward, O loops, Q skips to the next track, U, V, W switch cutoff, resonance and flanger; faders
 * A volume, B gain, C jog, D, E, F the cutoff, flanger and resonance amounts.
 */
final class Console {
	/**
	 * Each string matches its field's letter.
	 */
	private final SelectableControl buttonK = new SelectableControl("K");
	private final SelectableControl buttonL = new SelectableControl("L");
	private final SelectableControl buttonM = new SelectableControl("M");
	private final SelectableControl buttonN = new SelectableControl("N");
	private final SelectableControl buttonO = new SelectableControl("O");
	private final SelectableControl buttonP = new SelectableControl("P");
	private final SelectableControl buttonQ = new SelectableControl("Q");
	private final SelectableControl buttonU = new SelectableControl("U");
	private final SelectableControl buttonV = new SelectableControl("V");
	private final SelectableControl buttonW = new SelectableControl("W");
	private final FaderControl faderA = new FaderControl();
	private final FaderControl faderB = new FaderControl();
	private final FaderControl faderC = new FaderControl();
	private final FaderControl faderD = new FaderControl();
	private final FaderControl faderE = new FaderControl();
	private final FaderControl faderF = new FaderControl();
	/**
	 * Each console has its own crossfader. CrossfaderKnobAction keeps console 1's crossfader at
	 * 127 minus console 2's.
	 */
	private final FaderControl crossFader = new FaderControl();

	/**
	 * The getters always return the same instances, so every MIDI handler and view changes shared
	 * state.
	 */
	SelectableControl getButtonK() { return buttonK; }
	SelectableControl getButtonL() { return buttonL; }
	SelectableControl getButtonM() { return buttonM; }
	SelectableControl getButtonN() { return buttonN; }
	SelectableControl getButtonO() { return buttonO; }
	SelectableControl getButtonP() { return buttonP; }
	SelectableControl getButtonQ() { return buttonQ; }
	SelectableControl getButtonU() { return buttonU; }
	SelectableControl getButtonV() { return buttonV; }
	SelectableControl getButtonW() { return buttonW; }
	FaderControl getFaderA() { return faderA; }
	FaderControl getFaderB() { return faderB; }
	FaderControl getFaderC() { return faderC; }
	FaderControl getFaderD() { return faderD; }
	FaderControl getFaderE() { return faderE; }
	FaderControl getFaderF() { return faderF; }
	FaderControl getCrossFader() { return crossFader; }
}
