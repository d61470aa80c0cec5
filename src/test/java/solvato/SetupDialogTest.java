/*
 * Opens the SetupDialog instance on the event thread and drives it as a user would. Tests click
 * navigation and action buttons found by their translated text, type keys through the window's key
 * bindings and edit the option controls. They check which card opens and is remembered, how apply,
 * ok, cancel, Escape and Enter save or reload, and that audio and MIDI settings reach the mixer
 * and the application console. A last test checks that no shown text is blank. close disposes the
 * dialog and clears SetupDialog.instance after each test and before each open. edt and waitFor are
 * shared with other tests.
 */
package solvato;

import static org.junit.Assert.*;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.CellRendererPane;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicArrowButton;

import org.jdesktop.swingx.JXTaskPane;
import org.junit.After;
import org.junit.Test;

public class SetupDialogTest {
    private final SystemPreferences prefs = SystemPreferences.getInstance();
    private final Translator translator = Translator.getInstance();
    private SetupDialog dialog;

    static void edt(Runnable job) throws Exception {
        // invokeAndWait runs job on the event thread and blocks the caller until it finishes. An
        // exception thrown by job comes back wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(job);
    }

    // polls on the event thread for at most five seconds
    static void waitFor(BooleanSupplier condition) throws Exception {
        // A one-element array lets the lambda write its result back, because a captured local must
        // be effectively final.
        boolean[] met = new boolean[1];
        // 250 rounds of a 20 ms sleep make up the five seconds. The condition is evaluated on the
        // event thread, so it reads Swing state on the thread that changes it.
        for (int i = 0; i < 250 && !met[0]; i++) {
            Thread.sleep(20);
            edt(() -> met[0] = condition.getAsBoolean());
        }
        // Fails if the condition never held within the 250 rounds.
        assertTrue(met[0]);
    }

    @After
    public void close() throws Exception {
        edt(() -> {
            // Runs after each test and from open, so it must cope with no dialog having been built
            // yet.
            if (SetupDialog.instance != null) {
                SetupDialog.instance.dispose();
            }
            SetupDialog.instance = null;
        });
    }

    private String nav(String id) {
        // Looks up a navigation button's text by id through the translator. click then searches
        // for that same text.
        return translator.getText("setup/navigation/button[@id='" + id + "']/text");
    }

    // a new dialog, opening on the stored card
    private void open(String card) throws Exception {
        // The card is stored before the dialog is built, so the new dialog reads it when it opens.
        prefs.setSetupCard(card);
        close();
        edt(() -> {
            dialog = SetupDialog.getInstance();
            dialog.setVisible(true);
        });
    }

    /**
     * Searches depth first for the first button whose text equals text, and descends into every
     * container, buttons included. It returns null when nothing matches, and click then throws a
     * NullPointerException on the event thread.
     */
    static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            AbstractButton found = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) ? (AbstractButton) c
                    : c instanceof Container ? button((Container) c, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(String text) throws Exception {
        edt(() -> button(dialog.getContentPane(), text).doClick());
    }

    private void press(String id) throws Exception {
        // Action buttons are found by their translated label under general/jbutton.
        click(translator.translate("general/jbutton[@id='" + id + "']/label"));
    }

    @Test
    public void opensTheStoredCardAndRemembersTheLastOne() throws Exception {
        // Opening on audio leaves guiOptions null, so a card that was never shown has not been
        // built.
        open(nav("audio"));
        assertTrue(dialog.audioOptions.isShowing());
        assertNull(dialog.guiOptions);
        click(nav("midicontroller"));
        assertTrue(dialog.midiOptions.isShowing());
        // Switching cards stores the card's text as the setup card.
        assertEquals(nav("midicontroller"), prefs.getSetupCard());
        // Reopening from the stored value shows midi and leaves audio unbuilt. An unknown card
        // falls back to the user interface card.
        open(prefs.getSetupCard());
        assertTrue(dialog.midiOptions.isShowing());
        assertNull(dialog.audioOptions);
        open("no such card");
        assertTrue(dialog.guiOptions.isShowing());
    }

    @Test
    public void applySavesOkSavesAndClosesCancelReloadsAndCloses() throws Exception {
        // The flag is stored as true and the box is then unticked. Apply saves false and keeps the
        // dialog open. Cancel brings back the saved value and disposes the dialog. Ok saves true
        // and disposes.
        prefs.setUM25(true);
        open(nav("userinterface"));
        CheckBoxField box = dialog.guiOptions.um25CheckBox;
        edt(() -> box.setSelected(false));
        press("apply");
        assertFalse(prefs.isUM25());
        assertTrue(dialog.isDisplayable());
        edt(() -> box.setSelected(true));
        press("cancel");
        // Cancel restored the saved false, not the unsaved true.
        assertFalse(box.isSelected());
        assertFalse(dialog.isDisplayable());
        edt(() -> {
            dialog.setVisible(true);
            box.setSelected(true);
        });
        press("ok");
        assertTrue(prefs.isUM25());
        assertFalse(dialog.isDisplayable());
    }

    // a key typed on the given control, as the window's key bindings see it
    private static void key(JComponent source, int code) {
        // Feeds a press and then a release through processKeyBindings with source as the event's
        // component. This gives the bindings of the control, its ancestors and its window a chance
        // to act.
        for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED}) {
            SwingUtilities.processKeyBindings(new KeyEvent(source, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
        }
    }

    @Test
    public void escapeCancelsAndEnterPressesOkFromAnyControl() throws Exception {
        prefs.setUM25(true);
        open(nav("userinterface"));
        CheckBoxField box = dialog.guiOptions.um25CheckBox;
        edt(() -> {
            box.setSelected(false);
            // Escape from inside the check box discards the unticked state and closes the dialog.
            key(box, KeyEvent.VK_ESCAPE);
        });
        assertTrue(box.isSelected());
        assertFalse(dialog.isDisplayable());
        edt(() -> {
            dialog.setVisible(true);
            box.setSelected(false);
            // Enter saves the unticked state as ok does, then closes the dialog.
            key(box, KeyEvent.VK_ENTER);
        });
        assertFalse(prefs.isUM25());
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void audioAndMidiCardsReachMixerAndConsole() throws Exception {
        // Seeded values that the test then changes: the fading duration from 2.0 to 3.5 and the
        // controller from 0 to 1.
        prefs.setFadingDuration(2.0);
        prefs.setMidiController(0);
        open(nav("mixing"));
        // Each card is visited so that audioOptions and midiOptions exist before their controls
        // are set.
        click(nav("audio"));
        click(nav("midicontroller"));
        // The name of the JDK's built-in sequencer device, used for both in and out.
        String device = "Real Time Sequencer";
        edt(() -> {
            dialog.audioOptions.fadingDurationSpinner.setValue(3.5);
            dialog.midiOptions.controllerComboBox.setSelectedIndex(1);
            dialog.midiOptions.inDeviceComboBox.setSelectedItem(device);
            dialog.midiOptions.outDeviceComboBox.setSelectedItem(device);
        });
        press("ok");
        assertEquals(1, prefs.getMidiController());
        assertEquals(device, prefs.getMidiInDevice());
        // Once a controller and devices are saved, the application has a console.
        assertNotNull(Application.getInstance().console);
        FaderControl fader = AudioServices.getInstance().mixer.fader;
        // The test polls because the fading duration is only checked until it reads 3.5.
        waitFor(() -> fader.getFadingDuration() == 3.5);
        // a stored device that is not there shows and saves as none
        prefs.setMidiInDevice("gone");
        edt(() -> {
            // Reload and save run on the event thread. The missing device selects index 0, which
            // saves as null and leaves the application without a console.
            dialog.midiOptions.reloadSettings();
            dialog.midiOptions.saveSettings();
        });
        assertEquals(0, dialog.midiOptions.inDeviceComboBox.getSelectedIndex());
        assertNull(prefs.getMidiInDevice());
        assertNull(Application.getInstance().console);
    }

    // every label, button, title and choice of the main window and of every card is translated
    @Test
    public void everyCardShowsItsTexts() throws Exception {
        prefs.setUM25(true);
        open(nav("userinterface"));
        // Every card is clicked so all of them are built before the text walk.
        for (String id : new String[] {"audio", "mixing", "skinning", "talkover", "keymap", "midicontroller", "lightcontroller", "extras"}) {
            click(nav(id));
        }
        Um25SkinningOptionsPanel skins = (Um25SkinningOptionsPanel) dialog.skinningOptions;
        // These fields of the skin card are exempt from the blank-text check.
        List<Component> values = List.of(skins.previewLabel, skins.nameField, skins.authorField, skins.licenceField,
                skins.titleField, skins.descriptionField, skins.versionField, skins.sizeField);
        edt(() -> {
            assertFalse(dialog.getTitle().isEmpty());
            assertFalse(MainWindow.getInstance().getTitle().isEmpty());
            assertTexts(dialog.getContentPane(), values);
            assertTexts(MainWindow.getInstance().getContentPane(), values);
        });
    }

    private static void assertTexts(Component c, List<Component> values) {
        // Finds the shown text of a component: a label's text, the text of a button with no icon
        // that is not an arrow button, a task pane's title, or the first combo box item. Anything
        // else yields null and is not checked.
        String text = c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof AbstractButton && !(c instanceof BasicArrowButton) && ((AbstractButton) c).getIcon() == null ? ((AbstractButton) c).getText()
                : c instanceof JXTaskPane ? ((JXTaskPane) c).getTitle()
                : c instanceof JComboBox && ((JComboBox) c).getItemCount() > 0 ? String.valueOf(((JComboBox) c).getItemAt(0)) : null;
        Border border = c instanceof JComponent ? ((JComponent) c).getBorder() : null;
        // A compound border whose outside part is titled supplies its title instead.
        if (border instanceof CompoundBorder && ((CompoundBorder) border).getOutsideBorder() instanceof TitledBorder) {
            text = ((TitledBorder) ((CompoundBorder) border).getOutsideBorder()).getTitle();
        }
        // Null text passes, but an empty or blank text fails unless the component is in values.
        assertTrue(c + " shows no text", values.contains(c) || text == null || !text.trim().isEmpty());
        // The children of renderer panes, combo boxes and spinners are not walked.
        if (c instanceof Container && !(c instanceof CellRendererPane || c instanceof JComboBox || c instanceof JSpinner)) {
            for (Component child : ((Container) c).getComponents()) {
                assertTexts(child, values);
            }
        }
    }
}
