package solvato;

/**
 * Told a control's mode: 1 on or playing, 2 off or stopped, 3 paused.
 */
interface ButtonModeListener {
	/**
	 * mode is one of the three values listed above.
	 */
	void buttonModeChanged(int mode);
}
