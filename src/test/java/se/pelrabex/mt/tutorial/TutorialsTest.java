/*
 * Checks Tutorials against the folder named by 2c8.appdata.local. A flag set for one tutorial
 * reads back, leaves another unset and can be cleared, and a path that is a regular file makes
 * construction throw.
 */
package se.pelrabex.mt.tutorial;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TutorialsTest {

    @TempDir
    Path appData;

    @Test
    public void flagIsSetAndCleared() {
        System.setProperty("2c8.appdata.local", appData.toString());
        Tutorials tutorials = new Tutorials();

        tutorials.setBeenShown(Tutorial.NEW_WEB_PROFILE, true);
        assertTrue(tutorials.hasBeenShown(Tutorial.NEW_WEB_PROFILE));
        assertFalse(tutorials.hasBeenShown(Tutorial.RELEASE_NOTES));

        tutorials.setBeenShown(Tutorial.NEW_WEB_PROFILE, false);
        assertFalse(tutorials.hasBeenShown(Tutorial.NEW_WEB_PROFILE));
    }

    @Test
    public void throwsWhenFolderCannotBeMade() throws IOException {
        // With a plain file already at this path, no folder can be made there, which is the
        // failure asserted below.
        System.setProperty("2c8.appdata.local", Files.createFile(appData.resolve("plain")).toString());
        assertThrows(RuntimeException.class, Tutorials::new);
    }
}
