/*
 * Reads and writes the program's settings in the user preferences node "solvato", with each value
 * under one key and its default given at the getter. Getters read the store on every call, so a
 * value saved anywhere is seen by the next read. Setters write to the node; the nullable string
 * settings go through putOrRemove, so null brings back the default. Listeners added here hear
 * every put or remove on the node.
 */
package com.solvato.preferences;

import java.io.File;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

/**
 * The program's stored settings, one user preferences node; every value has one key and a default.
 */
public final class SystemPreferences {
	/**
	 * Stays null until the first getInstance call.
	 */
	private static SystemPreferences instance;

	/**
	 * Every getter and setter below goes through this one node.
	 */
	private final Preferences prefs = Preferences.userRoot().node("solvato");

	/**
	 * Synchronized, so concurrent first calls still build only one instance.
	 */
	public static synchronized SystemPreferences getInstance() {
		if (instance == null) {
			instance = new SystemPreferences();
		}
		return instance;
	}

	// folder of the user's logs, created when missing
	public static String getUMUserDirectory() {
		// mkdirs does nothing when the folder already exists, and its result is not checked, so
		// the path is returned either way.
		File dir = new File(System.getProperty("user.home"), ".solvato");
		dir.mkdirs();
		return dir.getPath();
	}

	public void addPreferencesChangeListener(PreferenceChangeListener listener) {
		// The listener hears every key put or removed through this class, and Preferences may call
		// it on a thread other than the setter's.
		prefs.addPreferenceChangeListener(listener);
	}

	// a null value removes the key, so its getter gives the default again
	private void putOrRemove(String key, String value) {
		// Example: setCurrentSkinFile(null) removes "skin.current_file", so getCurrentSkinFile
		// then returns its default, null.
		if (value == null) {
			prefs.remove(key);
		} else {
			prefs.put(key, value);
		}
	}

	// setup dialog and user interface
	public String getSetupCard() { return prefs.get("gui.setup_card", null); }
	/**
	 * Goes straight to put rather than putOrRemove, so a null card makes Preferences throw
	 * NullPointerException.
	 */
	public void setSetupCard(String card) { prefs.put("gui.setup_card", card); }
	/**
	 * Defaults to true until a value is stored.
	 */
	public boolean isUM25() { return prefs.getBoolean("gui.um25", true); }
	public void setUM25(boolean um25) { prefs.putBoolean("gui.um25", um25); }

	// skins
	public String getSkinDefaultDirectory() { return System.getProperty("skin.directory", "skins"); }
	public String getCurrentSkinFile() { return prefs.get("skin.current_file", null); }
	public void setCurrentSkinFile(String file) { putOrRemove("skin.current_file", file); }
	public String getCurrentSkinVariant() { return prefs.get("skin.current_variant", null); }
	public void setCurrentSkinVariant(String variant) { putOrRemove("skin.current_variant", variant); }

	// MIDI: 0 no controller, 1 generic console, 2 TotalControl
	public int getMidiController() { return prefs.getInt("midi.controller", 0); }
	/**
	 * Any number is stored as given; Application.connectConsole stops on 0, builds a TotalControl
	 * surface for 2 and a plain MixerConsole for any other value.
	 */
	public void setMidiController(int controller) { prefs.putInt("midi.controller", controller); }
	/**
	 * Application matches this against device names exactly; null, the default, matches no device.
	 */
	public String getMidiInDevice() { return prefs.get("midi.in_device", null); }
	public void setMidiInDevice(String name) { putOrRemove("midi.in_device", name); }
	public String getMidiOutDevice() { return prefs.get("midi.out_device", null); }
	public void setMidiOutDevice(String name) { putOrRemove("midi.out_device", name); }

	// audio
	public double getFadingDurationDouble() { return prefs.getDouble("mixer.fading_duration", 2.0); }
	public void setFadingDuration(double seconds) { prefs.putDouble("mixer.fading_duration", seconds); }
	/**
	 * With the defaults, the major pitch step of 0.5 is ten minor steps of 0.05 within a range of
	 * 8.
	 */
	public int getPitchRange() { return prefs.getInt("audio.pitch_range", 8); }
	public void setPitchRange(int range) { prefs.putInt("audio.pitch_range", range); }
	public double getPitchMajorIncrement() { return prefs.getDouble("audio.pitch_majorincrement", 0.5); }
	public void setPitchMajorIncrement(double increment) { prefs.putDouble("audio.pitch_majorincrement", increment); }
	public double getPitchMinorIncrement() { return prefs.getDouble("audio.pitch_minorincrement", 0.05); }
	public void setPitchMinorIncrement(double increment) { prefs.putDouble("audio.pitch_minorincrement", increment); }
	public boolean audio_isUseSilenceDetection() { return prefs.getBoolean("audio.silence_detection", false); }
	public void audio_setUseSilenceDetection(boolean on) { prefs.putBoolean("audio.silence_detection", on); }

	// sound players
	public int getFrameSearchLength() { return prefs.getInt("sp.frame_search_length", 10); }
	public void setFrameSearchLength(int length) { prefs.putInt("sp.frame_search_length", length); }
	public boolean isResetPitchOnLoad() { return prefs.getBoolean("sp.reset_pitch_on_load", false); }
	public void setResetPitchOnLoad(boolean on) { prefs.putBoolean("sp.reset_pitch_on_load", on); }
	public boolean isResetEQOnLoad() { return prefs.getBoolean("sp.reset_eq_on_load", false); }
	public void setResetEQOnLoad(boolean on) { prefs.putBoolean("sp.reset_eq_on_load", on); }
	public boolean isSoundPlayerSongFinishWarningEnabled() { return prefs.getBoolean("sp.song_finish_warning", false); }
	public void setSoundPlayerSongFinishWarningEnabled(boolean on) { prefs.putBoolean("sp.song_finish_warning", on); }
	/**
	 * Stored and read apart from the enabled flag above; the default is 30 seconds.
	 */
	public int getSoundPlayerSongFinishWarningTime() { return prefs.getInt("sp.song_finish_warning_time", 30); }
	public void setSoundPlayerSongFinishWarningTime(int seconds) { prefs.putInt("sp.song_finish_warning_time", seconds); }
	/**
	 * One of the few boolean settings that default to true.
	 */
	public boolean isShowPlayerInterruptConfirmation() { return prefs.getBoolean("sp.interrupt_confirmation", true); }
	public void setShowPlayerInterruptConfirmation(boolean on) { prefs.putBoolean("sp.interrupt_confirmation", on); }
	public boolean sp_isLoadTracksOnlyIfPlayerIsStopped() { return prefs.getBoolean("sp.load_only_if_stopped", false); }
	public void sp_setLoadTracksOnlyIfPlayerIsStopped(boolean on) { prefs.putBoolean("sp.load_only_if_stopped", on); }
	public boolean sp_isStartPlayerOnDoubleClick() { return prefs.getBoolean("sp.start_on_double_click", false); }
	public void sp_setStartPlayerOnDoubleClick(boolean on) { prefs.putBoolean("sp.start_on_double_click", on); }
	public boolean isRemovePlayedFiles() { return prefs.getBoolean("sp.remove_played_files", false); }
	public void setRemovePlayedFiles(boolean on) { prefs.putBoolean("sp.remove_played_files", on); }
	public boolean sp_isLoadNextTrackWhenSongHasFinished() { return prefs.getBoolean("sp.load_next_track", false); }
	public void sp_setLoadNextTrackWhenSongHasFinished(boolean on) { prefs.putBoolean("sp.load_next_track", on); }
	public boolean isReadFromCDDB() { return prefs.getBoolean("sp.read_from_cddb", false); }
	public void setReadFromCDDB(boolean on) { prefs.putBoolean("sp.read_from_cddb", on); }
	public boolean sp_isBrakePlayersOnQuit() { return prefs.getBoolean("sp.brake_on_quit", false); }
	public void sp_setBrakePlayersOnQuit(boolean on) { prefs.putBoolean("sp.brake_on_quit", on); }

	// automix
	public boolean isAutoMixEndlessLoop() { return prefs.getBoolean("automix.endless_loop", false); }
	public void setAutoMixEndlessLoop(boolean on) { prefs.putBoolean("automix.endless_loop", on); }
	/**
	 * The getter and setter have different names but share one key, "automix.move_crossfader".
	 */
	public boolean isMoveCrossfaderOnAutoMixStartStop() { return prefs.getBoolean("automix.move_crossfader", false); }
	public void setMoveCrossfaderOnAutoMix(boolean on) { prefs.putBoolean("automix.move_crossfader", on); }

	// mixer
	public boolean isResetCrossfaderOnQuit() { return prefs.getBoolean("mixer.reset_crossfader_on_quit", false); }
	public void setResetCrossfaderOnQuit(boolean on) { prefs.putBoolean("mixer.reset_crossfader_on_quit", on); }
	public boolean isVolumeNormalization() { return prefs.getBoolean("mixer.volume_normalization", false); }
	public void setVolumeNormalization(boolean on) { prefs.putBoolean("mixer.volume_normalization", on); }
	public boolean isRGSkipAnalysedTracks() { return prefs.getBoolean("mixer.rg_skip_analysed", false); }
	public void setRGSkipAnalysedTracks(boolean on) { prefs.putBoolean("mixer.rg_skip_analysed", on); }
	/**
	 * Defaults to 89.0 when nothing is stored.
	 */
	public double getRGReferenceVolume() { return prefs.getDouble("mixer.rg_reference_volume", 89.0); }
	public void setRGReferenceVolume(double volume) { prefs.putDouble("mixer.rg_reference_volume", volume); }
	/**
	 * Two separate offsets, one with and one without RG, both 0.0 until set.
	 */
	public double getGainOffsetWithRG() { return prefs.getDouble("mixer.gain_offset_rg", 0.0); }
	public void setGainOffsetWithRG(double offset) { prefs.putDouble("mixer.gain_offset_rg", offset); }
	public double getGainOffsetWithoutRG() { return prefs.getDouble("mixer.gain_offset_no_rg", 0.0); }
	public void setGainOffsetWithoutRG(double offset) { prefs.putDouble("mixer.gain_offset_no_rg", offset); }
	public boolean mixer_isBPMCalculationSkipAnalysedTracks() { return prefs.getBoolean("mixer.bpm_skip_analysed", false); }
	public void mixer_setBPMCalculationSkipAnalysedTracks(boolean on) { prefs.putBoolean("mixer.bpm_skip_analysed", on); }
	/**
	 * The default of 3 is the value of BpmAnalysisPrecision.HIGH.
	 */
	public int mixer_getBPMAnalysisPrecision() { return prefs.getInt("mixer.bpm_precision", 3); }
	public void mixer_setBPMAnalysisPrecision(int precision) { prefs.putInt("mixer.bpm_precision", precision); }
}
