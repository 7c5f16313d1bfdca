package se.pelrabex.mt.ui.dialog;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Base of the app's dialogs.
 */
public class UIDialog extends JDialog {

    public UIDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }
}
