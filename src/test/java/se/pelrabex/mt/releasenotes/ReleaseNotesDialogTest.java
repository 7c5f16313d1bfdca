package se.pelrabex.mt.releasenotes;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.layout.VBox;
import javafx.scene.web.WebView;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ReleaseNotesDialogTest {

    @TempDir
    Path appData;

    private ReleaseNotesDialog dialog;

    @Test
    public void skipOnTheShownPageClosesItAndCountsAsShown() throws Exception {
        System.setProperty("2c8.appdata.local", appData.toString());
        SwingUtilities.invokeAndWait(() -> dialog = new ReleaseNotesDialog(new JFrame()));
        assertFalse(dialog.hasBeenShown());

        dialog.showReleaseNotes();
        for (int i = 0; i < 300 && !dialog.isVisible(); i++) {
            Thread.sleep(100);
        }
        assertTrue(dialog.isVisible());
        assertTrue(dialog.getWidth() >= 700 && dialog.getHeight() >= 500);

        JFXPanel content = (JFXPanel) dialog.getContentPane().getComponent(0);
        WebView webView = (WebView) ((VBox) content.getScene().getRoot()).getChildren().get(0);
        Platform.runLater(() -> webView.getEngine().executeScript("document.getElementById('skip').click()"));
        for (int i = 0; i < 300 && !dialog.hasBeenShown(); i++) {
            Thread.sleep(100);
        }
        assertFalse(dialog.isVisible());
        assertTrue(dialog.hasBeenShown());
    }
}
