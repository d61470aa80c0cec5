/*
 * Shows the settings as a non-modal window: a navigation strip of grouped buttons on the left, a
 * card area on the right and an Apply, OK and Cancel bar below the cards. A navigation click
 * stores the clicked button's name in SystemPreferences, builds that tab's options panel on first
 * use, wraps it in an OptionsCard added under a fixed key, and shows that card. The panel fields
 * are package-visible so the button, Escape and window-close handlers can apply or revert
 * whichever panels exist. The constructor ends by reopening the last stored tab.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class SetupDialog extends JDialog implements ActionListener {
    /**
     * getInstance assigns this only while it is null, so every later call returns the same dialog
     * along with the panels it has already built.
     */
    public static SetupDialog instance;

    private JButton okButton;
    private JPanel buttonPanel;

    /**
     * Each panel field stays null until its tab is first clicked, which is why the apply and
     * cancel handlers test for null. skinningOptions has the base type because actionPerformed
     * stores either of two skinning panel classes in it.
     */
    SettingsPanelBase skinningOptions;
    AudioOptionsPanel audioOptions;
    GuiOptionsPanel guiOptions;
    KeymapOptionsPanel keymapOptions;
    MidiOptionsPanel midiOptions;
    TalkOverOptionsPanel talkOverOptions;
    MixingSettingsPanel mixingOptions;
    LightOptionsPanel lightOptions;
    ExtrasOptionsPanel extrasOptions;

    /**
     * actionPerformed compares the event source with these fields, and openLastSetupCard compares
     * their names with the stored tab.
     */
    private NavigationButton userInterfaceButton, skinningButton, audioButton, mixingButton, talkOverButton,
            keymapButton, lightButton, extrasButton;
    public NavigationButton midiButton;

    private Translator uiBuilder;
    private JPanel navigationPanel;
    private JPanel cardPanel;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    public static SetupDialog getInstance() {
        if (instance == null) {
            instance = new SetupDialog();
        }
        return instance;
    }

    private SetupDialog() {
        super(MainWindow.getInstance());
        uiBuilder = Translator.getInstance();
        this.setTitle(uiBuilder.getText("setup/frame/title"));
        this.setSize(730, 640);
        // The layout has two columns: a 145-pixel navigation column and a card column that takes
        // the rest. It has two rows: a card row that takes the rest, above a row sized to the
        // button bar's minimum height.
        double size[][] = {{145, TableLayout.FILL}, {TableLayout.FILL, TableLayout.MINIMUM}};
        JPanel panel = new JPanel();
        this.getContentPane().add(panel);
        panel.setLayout(new TableLayout(size));
        // This one key ties the Escape stroke in the input map to the CancelAction in the action
        // map, so the two must match.
        String actionKey = "cancel";
        // WHEN_IN_FOCUSED_WINDOW binds Escape while any component of the dialog holds focus.
        InputMap inputMap = panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        inputMap.put(key, actionKey);
        ActionMap actionMap = panel.getActionMap();
        Action closeAction = new CancelAction(this);
        actionMap.put(actionKey, closeAction);
        this.navigationPanel = this.createNavigationPanel();
        // The constraint places the strip in column 0 from row 0 to row 1, so it runs the full
        // height beside both the cards and the button bar.
        panel.add(navigationPanel, "0,0,0,1");
        this.cardPanel = this.createCardPanel();
        panel.add(cardPanel, "1,0");
        this.buttonPanel = this.createButtonPanel();
        panel.add(buttonPanel, "1,1");
        this.setLocationRelativeTo(MainWindow.getInstance());
        // Non-modal, so the main window stays usable while the dialog is open.
        this.setModal(false);
        // The title-bar close button also reverts the panels. openLastSetupCard must come after
        // createNavigationPanel, because it clicks the buttons that method creates.
        this.addWindowListener(new SetupWindowCloseListener(this));

        // select the last activated tab
        openLastSetupCard();
    }

    // Enter presses OK. Set on every showing once the button bar is built, because dispose
    // clears the default button (JButton.removeNotify) and the dialog is shown again later.
    @Override
    public void addNotify() {
        super.addNotify();
        this.getRootPane().setDefaultButton(okButton);
    }

    // restore last open card
    private void openLastSetupCard() {
        // The stored value is the name of the navigation button clicked last, which
        // actionPerformed writes on every click; null means no tab has been stored yet.
        String setupCard = SystemPreferences.getInstance().getSetupCard();

        // default is User Interface tab
        if (setupCard == null || userInterfaceButton.getName().equals(setupCard)) {
            // doClick runs actionPerformed just as a real click would, so it builds and shows the
            // panel and writes the same name back to the preferences.
            userInterfaceButton.doClick();

        } else if (audioButton.getName().equals(setupCard)) {
            audioButton.doClick();

        } else if (mixingButton.getName().equals(setupCard)) {
            mixingButton.doClick();

        } else if (talkOverButton.getName().equals(setupCard)) {
            talkOverButton.doClick();

        } else if (skinningButton.getName().equals(setupCard)) {
            skinningButton.doClick();

        } else if (lightButton.getName().equals(setupCard)) {
            lightButton.doClick();

        } else if (keymapButton.getName().equals(setupCard)) {
            keymapButton.doClick();

        } else if (midiButton.getName().equals(setupCard)) {
            midiButton.doClick();

        } else if (extrasButton.getName().equals(setupCard)) {
            extrasButton.doClick();

        } else {
            // A stored name that matches no button falls back to the user interface tab.
            userInterfaceButton.doClick();
        }
    }

    // creates the ok, apply and cancel buttons
    private JPanel createButtonPanel() {
        ButtonBarPanel buttonBarPanel = new ButtonBarPanel();
        // The columns are filler, Apply, OK, a 30-pixel gap, Cancel and filler. The two fillers
        // share the spare width, which centres the buttons and leaves Cancel 30 pixels to the
        // right of OK.
        double size[][] = {{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED, 30, TableLayout.PREFERRED, TableLayout.FILL},
            {TableLayout.PREFERRED}};

        buttonBarPanel.setLayout(new TableLayout(size));
        ConfigButton apply = uiBuilder.createButton("general/jbutton[@id='apply']");
        apply.addActionListener(new ApplyListener(this));
        buttonBarPanel.add(apply, "1,0");
        // Kept in a field because addNotify makes it the root pane's default button each time the
        // dialog is shown.
        okButton = uiBuilder.createButton("general/jbutton[@id='ok']");
        okButton.addActionListener(new OkListener(this));
        buttonBarPanel.add(okButton, "2,0");
        ConfigButton cancelButton = uiBuilder.createButton("general/jbutton[@id='cancel']");
        cancelButton.addActionListener(new CancelListener(this));
        buttonBarPanel.add(cancelButton, "4,0");
        return buttonBarPanel;
    }

    // creates the panel where all settings cards are shown
    private JPanel createCardPanel() {
        JPanel panel = new JPanel();
        // Cards are added later by actionPerformed, one per tab. Gaps of 10 leave a 10-pixel
        // margin around the card being shown.
        CardLayout cardLayout = new CardLayout();
        cardLayout.setHgap(10);
        cardLayout.setVgap(10);
        panel.setLayout(cardLayout);
        return panel;
    }

    // create navigation buttons
    private JPanel createNavigationPanel() {
        // Toolkit.createImage returns before the pixels have loaded, which is why the MediaTracker
        // waits below.
        Image image = Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/res/pics/setup/bg_leftPanel.png"));
        JPanel panel = new BackgroundPanel(this, image);
        panel.setOpaque(true);
        // There is one column. The rows are a 90-pixel top band, nine 30-pixel button rows
        // (numbered 1 to 9 in the constraints below), and a last row that takes the rest, so the
        // buttons fill 270 pixels starting 90 pixels down.
        double[][] size = {{TableLayout.FILL,/*width*/}, /*height*/{90, 30, 30, 30, 30, 30, 30, 30, 30, 30, TableLayout.FILL}};
        panel.setLayout(new TableLayout(size));

        // wait until the background image is loaded
        MediaTracker mediaTracker = new MediaTracker(panel);
        mediaTracker.addImage(image, 0);
        try {
            // Blocks until image 0 has finished loading or has failed, so the first paint already
            // has its pixels.
            mediaTracker.waitForID(0);
        } catch (InterruptedException ex) {
            // An interrupt is only logged; construction goes on, and the image may still be
            // loading.
            logger.log(Level.WARNING, "", ex);
        }
        panel.setPreferredSize(new Dimension(145, 457));
        ButtonGroup buttonGroup = new ButtonGroup();

        // create and set label of each tab button
        userInterfaceButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='userinterface']/text"));
        // Every navigation button reports to this dialog's actionPerformed. Their order in the
        // strip need not match the order of checks in openLastSetupCard, because only their names
        // are compared there.
        userInterfaceButton.addActionListener(this);
        panel.add(userInterfaceButton, "0,1");
        buttonGroup.add(userInterfaceButton);

        audioButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='audio']/text"));
        audioButton.addActionListener(this);
        panel.add(audioButton, "0,2");
        buttonGroup.add(audioButton);

        mixingButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='mixing']/text"));
        mixingButton.addActionListener(this);
        panel.add(mixingButton, "0,3");
        buttonGroup.add(mixingButton);

        skinningButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='skinning']/text"));
        skinningButton.addActionListener(this);
        panel.add(skinningButton, "0,4");
        buttonGroup.add(skinningButton);

        talkOverButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='talkover']/text"));
        talkOverButton.addActionListener(this);
        panel.add(talkOverButton, "0,5");
        buttonGroup.add(talkOverButton);

        keymapButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='keymap']/text"));
        keymapButton.addActionListener(this);
        panel.add(keymapButton, "0,6");
        buttonGroup.add(keymapButton);

        midiButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='midicontroller']/text"));
        midiButton.addActionListener(this);
        panel.add(midiButton, "0,7");
        buttonGroup.add(midiButton);

        lightButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='lightcontroller']/text"));
        lightButton.addActionListener(this);
        panel.add(lightButton, "0,8");
        buttonGroup.add(lightButton);

        extrasButton = new NavigationButton(uiBuilder.getText("setup/navigation/button[@id='extras']/text"));
        extrasButton.addActionListener(this);
        panel.add(extrasButton, "0,9");
        buttonGroup.add(extrasButton);

        return panel;
    }

    // when a navigation button is clicked
    public final void actionPerformed(ActionEvent actionEvent) {
        // The cast holds because createNavigationPanel adds this listener to navigation buttons
        // only.
        NavigationButton button = (NavigationButton) actionEvent.getSource();
        // The name is saved on every click, including the doClick from openLastSetupCard, and this
        // is what lets the next opening return to this tab.
        SystemPreferences.getInstance().setSetupCard(button.getName());

        // Each branch builds its panel and card once and reuses them on later clicks. The key
        // given to cardPanel.add must equal the one given to show; CardLayout ignores an unknown
        // name and leaves the previous card showing.
        if (skinningButton.equals(button)) {
            if (skinningOptions == null) {

                // SystemPreferences.isUM25 picks the skinning panel class only at the first
                // skinning click; later clicks keep the panel already built.
                if (SystemPreferences.getInstance().isUM25()) {
                    skinningOptions = new Um25SkinningOptionsPanel();
                } else {
                    skinningOptions = new LegacySkinningOptionsPanel();
                }

                OptionsCard optionsCard = new OptionsCard(skinningOptions);
                cardPanel.add(optionsCard, "skinningOptions");
            } else {
                // Skinning and mixing are the only tabs that run a call again on later visits.
                // Here refreshList runs on the existing panel.
                skinningOptions.refreshList();
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "skinningOptions");

        } else if (audioButton.equals(button)) {
            if (audioOptions == null) {
                audioOptions = new AudioOptionsPanel();
                OptionsCard optionsCard = new OptionsCard(audioOptions);
                cardPanel.add(optionsCard, "audioOptions");
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "audioOptions");

        } else if (mixingButton.equals(button)) {
            if (mixingOptions == null) {
                mixingOptions = new MixingSettingsPanel();
                OptionsCard optionsCard = new OptionsCard(mixingOptions);
                cardPanel.add(optionsCard, "mixingOptions");
            } else {
                // Later visits call reloadSettings, the same call the cancel handlers use to
                // revert this panel.
                mixingOptions.reloadSettings();
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "mixingOptions");

        } else if (talkOverButton.equals(button)) {
            if (talkOverOptions == null) {
                talkOverOptions = new TalkOverOptionsPanel();
                OptionsCard optionsCard = new OptionsCard(talkOverOptions);
                cardPanel.add(optionsCard, "talkOverOptionsPanel");
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "talkOverOptionsPanel");

        } else if (userInterfaceButton.equals(button)) {
            if (guiOptions == null) {
                guiOptions = new GuiOptionsPanel();
                OptionsCard optionsCard = new OptionsCard(guiOptions);
                cardPanel.add(optionsCard, "guiOptions");
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "guiOptions");

        } else if (keymapButton.equals(button)) {
            if (keymapOptions == null) {
                keymapOptions = new KeymapOptionsPanel();
                OptionsCard optionsCard = new OptionsCard(keymapOptions);
                cardPanel.add(optionsCard, "card.keymapOptions");
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "card.keymapOptions");

        } else if (midiButton.equals(button)) {
            if (midiOptions == null) {
                midiOptions = new MidiOptionsPanel();
                OptionsCard optionsCard = new OptionsCard(midiOptions);
                cardPanel.add(optionsCard, "midiOptionsPanel");
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "midiOptionsPanel");

        } else if (lightButton.equals(button)) {
            if (lightOptions == null) {
                lightOptions = new LightOptionsPanel();
                OptionsCard optionsCard = new OptionsCard(lightOptions);
                cardPanel.add(optionsCard, "lightOptionsPanel");
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "lightOptionsPanel");

        } else if (extrasButton.equals(button)) {
            if (extrasOptions == null) {
                extrasOptions = new ExtrasOptionsPanel();
                OptionsCard optionsCard = new OptionsCard(extrasOptions);
                cardPanel.add(optionsCard, "extraOptions");
            }
            ((CardLayout) cardPanel.getLayout()).show(cardPanel, "extraOptions");
        }
    }
}
