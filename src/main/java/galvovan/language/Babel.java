/*
 * Loads the galvovan.language.Babel resource bundle once, when the class initializes, and hands
 * out that same bundle through the single shared instance.
 */
package galvovan.language;

import java.util.ResourceBundle;

/**
 * Holds the app's strings for the default locale.
 */
public class Babel {

    private static final Babel INSTANCE = new Babel();

    private final ResourceBundle languageBundle = ResourceBundle.getBundle("galvovan.language.Babel");

    public static Babel getInstance() {
        return INSTANCE;
    }

    public ResourceBundle getLanguageBundle() {
        return languageBundle;
    }
}
