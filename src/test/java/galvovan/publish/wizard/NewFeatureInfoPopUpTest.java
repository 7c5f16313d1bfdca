/*
 * Checks that a real Escape key press hides a NewFeatureInfoPopUp. The test shows a non-modal
 * owner dialog, waits for it to gain focus, then shows the popup over it and waits for the popup's
 * focus. It then sends Escape through Robot and polls until the popup is hidden.
 */
package galvovan.publish.wizard;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import se.pelrabex.mt.ui.dialog.UIDialog;

public class NewFeatureInfoPopUpTest {

    private UIDialog dialog;
    private NewFeatureInfoPopUp popUp;

    @Test
    public void escapeHidesThePopUp() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            dialog = new UIDialog(new JFrame(), false);
            dialog.setSize(400, 300);
            dialog.setVisible(true);
        });
        // The popup is shown once its dialog has the focus, so the dialog can't take it back.
        for (int i = 0; i < 100 && !dialog.isFocused(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> {
            popUp = new NewFeatureInfoPopUp(dialog, "New feature");
            popUp.pack();
            popUp.setLocationRelativeTo(dialog);
            popUp.setVisible(true);
        });
        // Robot sends keys to whichever window has focus, so without this wait Escape could reach
        // the dialog instead.
        for (int i = 0; i < 100 && !popUp.isFocused(); i++) {
            Thread.sleep(100);
        }
        assertTrue(popUp.isFocused());

        Robot robot = new Robot();
        robot.keyPress(KeyEvent.VK_ESCAPE);
        robot.keyRelease(KeyEvent.VK_ESCAPE);
        // Each wait polls every 100 ms for at most 100 tries, about ten seconds, and the assertion
        // after it catches a timeout.
        for (int i = 0; i < 100 && popUp.isVisible(); i++) {
            Thread.sleep(100);
        }
        assertFalse(popUp.isVisible());
    }
}
