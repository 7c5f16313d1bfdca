/*
 * Records which tutorials have been seen as empty marker files in a tutorials folder under the
 * local app-data directory named by a system property. A tutorial counts as seen exactly when its
 * file exists; marking it shown creates the file and clearing it deletes the file.
 */
package se.pelrabex.mt.tutorial;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Tutorials {

    private final static Logger LOG = Logger.getLogger(Tutorials.class.getName());

    private final Path tutorialFlagDir;

    /**
     * The folder is created up front so that later createFile calls have a parent directory; if
     * that fails, construction itself fails with an unchecked exception.
     */
    public Tutorials() {
        try {
            Path localDir = Paths.get(System.getProperty("2c8.appdata.local"));
            tutorialFlagDir = localDir.resolve("tutorials");
            if (!Files.exists(tutorialFlagDir)) {
                Files.createDirectories(tutorialFlagDir);
            }
        } catch (IOException ex) {
            throw new RuntimeException("Failed to create directory for tutorials", ex);
        }
    }

    public boolean hasBeenShown(Tutorial tutorial) {
        return Files.exists(getSeenFile(tutorial));
    }

    /**
     * Each existence check skips work when the file is already in the wanted state, so repeated
     * calls are harmless; I/O errors are logged rather than thrown, so the flag may stay
     * unchanged.
     */
    public void setBeenShown(Tutorial tutorial, boolean shown) {
        try {
            Path seenFlagFile = getSeenFile(tutorial);
            if (shown) {
                if (!Files.exists(seenFlagFile)) {
                    Files.createFile(seenFlagFile);
                }
            } else {
                if (Files.exists(seenFlagFile)) {
                    Files.delete(seenFlagFile);
                }
            }
        } catch (IOException ex) {
            LOG.log(Level.SEVERE, "Failed to change " + tutorial + " to " + shown, ex);
        }
    }

    private Path getSeenFile(Tutorial tutorial) {
        // For example, RELEASE_NOTES maps to release_notes.seen.
        return tutorialFlagDir.resolve(String.format("%s.seen", tutorial.name().toLowerCase()));
    }

}
