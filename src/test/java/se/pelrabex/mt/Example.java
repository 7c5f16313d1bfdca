package se.pelrabex.mt;

import galvovan.publish.wizard.NewFeatureInfoPopUp;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import se.pelrabex.mt.releasenotes.ReleaseNotesDialog;
import se.pelrabex.mt.tutorial.Tutorial;
import se.pelrabex.mt.tutorial.Tutorials;
import se.pelrabex.mt.ui.dialog.UIDialog;

/**
 * Does the host app's part for the release notes and the publish wizard's part for the new-feature
 * popup. The app-data folder comes from the system property 2c8.appdata.local, the popup's
 * description from the first argument.
 */
public class Example {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(1100, 780);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);

            // Above the release notes, which are centered over the frame, so both can be seen.
            UIDialog wizard = new UIDialog(frame, false);
            wizard.setTitle("Publish wizard");
            wizard.setBounds(frame.getX() + 20, frame.getY() + 10, 700, 120);
            wizard.setVisible(true);
            Tutorials tutorials = new Tutorials();
            if (!tutorials.hasBeenShown(Tutorial.NEW_WEB_PROFILE)) {
                NewFeatureInfoPopUp popUp = new NewFeatureInfoPopUp(wizard, args[0]);
                popUp.pack();
                popUp.setLocationRelativeTo(wizard);
                popUp.setVisible(true);
                tutorials.setBeenShown(Tutorial.NEW_WEB_PROFILE, true);
            }

            ReleaseNotesDialog releaseNotes = new ReleaseNotesDialog(frame);
            boolean shown = releaseNotes.hasBeenShown();
            System.out.println("Release notes shown before: " + shown);
            if (!shown) {
                releaseNotes.showReleaseNotes();
            }
        });
    }
}
