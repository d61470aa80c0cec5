/*
 * Lazily creates one shared translator that parses the English language resource once, in its
 * constructor, and answers XPath queries against its root element. translate is the single lookup.
 * getString, getText, the localize overloads and createButton all go through it, and the last
 * three append "/label" to the path.
 */
package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * Looks up the user interface texts in the language document res/lang/english.xml by XPath.
 */
public final class Translator {
    private static Translator instance;

    private Document document;
    private final XPath xpath = XPathFactory.newInstance().newXPath();
    private final Logger logger = Logger.getLogger(this.getClass().getName());

    public static synchronized Translator getInstance() {
        if (instance == null) {
            instance = new Translator();
        }
        return instance;
    }

    // loads the language document once
    public static void initialize() {
        getInstance();
    }

    private Translator() {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(getClass().getResourceAsStream("/res/lang/english.xml"));
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "language file unreadable", ex);
        }
    }

    // the text at the path below the document's root element
    public String translate(String path) {
        try {
            // evaluate returns the string value of the first matching node, or an empty string
            // when nothing matches. A syntactically bad path is logged and also gives an empty
            // string.
            return xpath.evaluate(path, document.getDocumentElement());
        } catch (XPathExpressionException ex) {
            logger.log(Level.WARNING, path, ex);
            return "";
        }
    }

    public String getString(String path) {
        return translate(path);
    }

    public String getText(String path) {
        return translate(path);
    }

    public void localize(CheckBoxField checkBox, String path) {
        checkBox.setText(translate(path + "/label"));
    }

    public void localize(LabelField label, String path) {
        label.setText(translate(path + "/label"));
    }

    public ConfigButton createButton(String path) {
        return new ConfigButton(translate(path + "/label"));
    }
}
