/*
 * Shows a description as white text in a popup tied to a parent dialog, with the popup background,
 * its border and the inner panel all in one fixed colour. The confirm, cancel and hide callbacks
 * are empty, so they add no behaviour.
 */
package galvovan.publish.wizard;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import se.pelrabex.mt.ui.dialog.UIDialog;
import se.pelrabex.mt.ui.dialog.UIPopup;

public class NewFeatureInfoPopUp extends UIPopup {

    /**
     * Used for the popup background, its border and the label's panel so the text sits on one
     * uniform colour; an alpha of 255 makes it fully opaque.
     */
    private final Color BACKGROUND_COLOR = new Color(0, 121, 129, 255);

    public NewFeatureInfoPopUp(UIDialog parentDialog, String description) {
        super(parentDialog, false, true);

        // MigLayout reads insets as top, left, bottom, right, so the right margin (34) is the
        // widest and the bottom margin (14) the narrowest.
        setLayout(new MigLayout("insets 24 24 14 34"));
        setBackgroundColor(BACKGROUND_COLOR);
        setBorderColor(BACKGROUND_COLOR);

        JPanel panel = new JPanel();
        JLabel label = new JLabel(description);
        label.setForeground(Color.WHITE);
        panel.setBackground(BACKGROUND_COLOR);
        panel.add(label);

        add(panel);
    }

    @Override
    protected void onConfirm() {
    }

    protected void onCancel() {
    }

    protected void onHide() {
    }
}
