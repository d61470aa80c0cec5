/*
 * Holds four fader controls, each created with the mixer and never replaced.
 */
package solvato;

final class Mixer {
	final FaderControl fader = new FaderControl();
	final FaderControl masterVolume = new FaderControl();
	final FaderControl pflMix = new FaderControl();
	final FaderControl scroll = new FaderControl();
}
