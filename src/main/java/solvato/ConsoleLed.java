package solvato;

/**
 * Console LEDs lit by control changes on channel 0; their controllers (88 to 107) are none of the
 * surface's named LED fields.
 */
enum ConsoleLed {
	LED_P1_PLAY(88), LED_P1_PAUSE(89), LED_P1_CUE(90), LED_P2_PLAY(91), LED_P2_CUE(92),
	LED_P1_BUTTON_K(93), LED_P1_BUTTON_L(94), LED_P1_BUTTON_M(95), LED_P1_BUTTON_O(96),
	LED_P1_BUTTON_U(97), LED_P1_BUTTON_V(98), LED_P1_BUTTON_W(99),
	LED_P2_BUTTON_K(100), LED_P2_BUTTON_L(101), LED_P2_BUTTON_M(102), LED_P2_BUTTON_O(103),
	LED_P2_BUTTON_U(104), LED_P2_BUTTON_V(105), LED_P2_BUTTON_W(106), LED_P2_KEYLOCK(107);

	final MidiControlMessage message;

	ConsoleLed(final int controller) {
		// Each LED's message is built once, when the enum loads, and every caller shares it.
		message = new MidiControlMessage(0, MidiCommand.CONTROL, controller);
	}

	static ConsoleLed[] all() {
		// values() returns a new copy on each call, so a caller may change the array without
		// affecting others.
		return values();
	}
}
