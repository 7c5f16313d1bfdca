/*
 * Loads a language-specific HTML release-notes page from the classpath into a JavaFX WebView
 * embedded in a Swing dialog, and shows the dialog only after the page has loaded.
 * showReleaseNotes moves the work to the JavaFX thread. When the load succeeds, the listener
 * exposes a JavaConnector to page scripts and then uses the Swing event thread to size, show and
 * mark the dialog as seen through Tutorials. If the load fails, the dialog is disposed instead.
 * Page scripts call the connector to close the dialog or to open links in the system browser.
 */
package se.pelrabex.mt.releasenotes;

import galvovan.language.Babel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.layout.VBox;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

import se.pelrabex.mt.tutorial.Tutorial;
import se.pelrabex.mt.tutorial.Tutorials;
import se.pelrabex.mt.ui.dialog.UIDialog;

public class ReleaseNotesDialog extends UIDialog {

    private final Frame parent;
    private JavaConnector javaCon;
    private final JFXPanel content = new JFXPanel();
    private final Dimension releaseNotesSize = new Dimension(700, 500);
    private final File localDir = new File(System.getProperty("2c8.appdata.local"));
    private final URL releaseNotesURLDir = getClass().getResource("/release-notes/");
    /**
     * The index page name comes from the current language bundle, so each language can point at
     * its own HTML file in the same directory.
     */
    private final String indexHTML = Babel.getInstance().getLanguageBundle().getString("ReleaseNotes.IndexHTML");
    private final String releaseNotesFileName = "release-notes";
    private final Tutorials tutorials;

    public ReleaseNotesDialog(Frame parent) {
        super(parent, true);
        this.parent = parent;
        tutorials = new Tutorials();
    }

    /**
     * This is true only once a previous successful load has created the RELEASE_NOTES flag file.
     */
    public boolean hasBeenShown() {
        return tutorials.hasBeenShown(Tutorial.RELEASE_NOTES);
    }

    public void showReleaseNotes() {
        // The WebView, its engine and the scene must be created on the JavaFX application thread,
        // so the whole load is queued there.
        Platform.runLater(() -> loadContentAndShow(releaseNotesURLDir, parent));
    }

    private void markAsShown() {
        tutorials.setBeenShown(Tutorial.RELEASE_NOTES, true);
    }

    private void loadContentAndShow(URL dir, Component parent) {

        WebView webView = new WebView();
        WebEngine engine = webView.getEngine();
        content.setLayout(new BorderLayout());
        javaCon = new JavaConnector();

        // The listener is attached before load() is called so that the SUCCEEDED or FAILED
        // transition cannot be missed.
        engine.getLoadWorker().stateProperty()
                .addListener((observableValue, oldState, newState) -> {
                    if (newState == Worker.State.SUCCEEDED) {
                        // Expose the connector to the page's scripts as "app"
                        JSObject win = (JSObject) engine.executeScript("window");
                        // The connector must be set after the page has loaded so that it is
                        // attached to that page's window object.
                        win.setMember("app", javaCon);

                        // Swing components may only be changed on the event dispatch thread; the
                        // seen flag is written only after setVisible, so a failed load never marks
                        // the notes as seen.
                        SwingUtilities.invokeLater(() -> {
                            add(content, BorderLayout.CENTER);
                            getRootPane().setWindowDecorationStyle(JRootPane.NONE);
                            // With a 700 by 500 minimum, pack() cannot shrink the dialog below
                            // that size, even if the JFXPanel reports a smaller preferred size.
                            setMinimumSize(releaseNotesSize);
                            setLocationRelativeTo(parent);
                            pack();
                            setVisible(true);
                            markAsShown();
                        });
                    } else if (newState == Worker.State.FAILED) {
                        SwingUtilities.invokeLater(() -> {
                            setVisible(false);
                            dispose();
                        });
                        Logger.getLogger(getClass().getName()).log(Level.WARNING, "Worker State: Failed\n");
                    }
                });

        VBox vBox = new VBox(webView);
        Scene scene = new Scene(vBox);
        content.setScene(scene);

        // The bundle value is appended directly to the directory URL; for example, a value of
        // index.html gives the directory URL followed by index.html.
        engine.load(dir.toString() + indexHTML);
    }

    /**
     * The page sees an instance of this class as window.app, and its public methods are the calls
     * page JavaScript can make.
     */
    public class JavaConnector {

        /**
         * skip and start both hide and dispose the dialog on the event thread, so they behave the
         * same.
         */
        public void skip() {
            SwingUtilities.invokeLater(() -> {
                ReleaseNotesDialog.this.setVisible(false);
                ReleaseNotesDialog.this.dispose();
            });
        }

        public void start() {
            SwingUtilities.invokeLater(() -> {
                ReleaseNotesDialog.this.setVisible(false);
                ReleaseNotesDialog.this.dispose();
            });
        }

        public void openLink(String href) {
            // Handed to the event dispatch thread: browse() blocks for good on the JavaFX thread.
            SwingUtilities.invokeLater(() -> {
                try {
                    Desktop.getDesktop().browse(new URI(href));
                } catch (URISyntaxException | IOException ex) {
                    Logger.getLogger(getClass().getName()).log(Level.WARNING, "Could not open link :" + href, ex);
                }
            });
        }
    }
}
