/*
 * Opens a ReleaseNotesDialog against a temporary app-data folder and reaches into its embedded
 * JavaFX web view. Each test then triggers a close path from the JavaFX thread. It checks that the
 * dialog hid, counted as shown, and was never disposed off the Swing event thread.
 */
package se.pelrabex.mt.releasenotes;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.layout.VBox;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ReleaseNotesDialogTest {

    @TempDir
    Path appData;

    private ReleaseNotesDialog dialog;
    /**
     * Volatile because the override may run on another thread while the test thread reads it. The
     * |= keeps an off-thread call recorded even if later calls are on the event thread.
     */
    private volatile boolean disposedOffEventThread;

    private WebEngine showDialog() throws Exception {
        System.setProperty("2c8.appdata.local", appData.toString());
        // Closing one test's dialog must not stop JavaFX for the next one.
        Platform.setImplicitExit(false);
        SwingUtilities.invokeAndWait(() -> dialog = new ReleaseNotesDialog(new JFrame()) {
            @Override
            public void dispose() {
                disposedOffEventThread |= !SwingUtilities.isEventDispatchThread();
                super.dispose();
            }
        });
        assertFalse(dialog.hasBeenShown());

        dialog.showReleaseNotes();
        // Showing may finish later, so this polls up to 300 times at 100 ms, about thirty seconds.
        for (int i = 0; i < 300 && !dialog.isVisible(); i++) {
            Thread.sleep(100);
        }
        assertTrue(dialog.isVisible());
        assertTrue(dialog.getWidth() >= 700 && dialog.getHeight() >= 500);

        // Expects the content pane's first child to be a JFXPanel whose scene root is a VBox
        // holding the WebView first; another layout breaks these casts.
        JFXPanel content = (JFXPanel) dialog.getContentPane().getComponent(0);
        return ((WebView) ((VBox) content.getScene().getRoot()).getChildren().get(0)).getEngine();
    }

    private void assertClosedOnEventThread() throws Exception {
        for (int i = 0; i < 300 && !dialog.hasBeenShown(); i++) {
            Thread.sleep(100);
        }
        assertFalse(dialog.isVisible());
        assertTrue(dialog.hasBeenShown());
        assertFalse(disposedOffEventThread);
    }

    @Test
    public void skipOnTheShownPageClosesItAndCountsAsShown() throws Exception {
        WebEngine engine = showDialog();
        // A WebEngine may only be used on the JavaFX application thread, hence runLater.
        Platform.runLater(() -> engine.executeScript("document.getElementById('skip').click()"));
        assertClosedOnEventThread();
    }

    @Test
    public void aPageThatFailsToLoadClosesTheDialog() throws Exception {
        WebEngine engine = showDialog();
        Platform.runLater(() -> engine.load(appData.resolve("missing.html").toUri().toString()));
        assertClosedOnEventThread();
    }
}
