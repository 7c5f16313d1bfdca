/*
 * Keys are bound on the root pane for the focused window, so they work wherever focus sits inside
 * the popup. Every hide goes through a component listener, so onHide follows onConfirm or onCancel
 * and also runs when other code hides the window.
 */
package se.pelrabex.mt.ui.dialog;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * A popup window owned by a dialog. Enter confirms and Escape cancels, each then hides the popup;
 * hiding it calls onHide().
 */
public abstract class UIPopup extends JDialog {

    public UIPopup(UIDialog parentDialog, boolean modal, boolean undecorated) {
        super(parentDialog, modal);
        setUndecorated(undecorated);
        // The hook runs before the window is hidden, so the hidden event and onHide come after it.
        getRootPane().registerKeyboardAction(e -> {
            onConfirm();
            setVisible(false);
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().registerKeyboardAction(e -> {
            onCancel();
            setVisible(false);
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent e) {
                onHide();
            }
        });
    }

    public void setBackgroundColor(Color color) {
        getContentPane().setBackground(color);
    }

    /**
     * Replaces any border the root pane had with a one-pixel line border.
     */
    public void setBorderColor(Color color) {
        getRootPane().setBorder(BorderFactory.createLineBorder(color));
    }

    protected abstract void onConfirm();

    protected abstract void onCancel();

    protected abstract void onHide();
}
