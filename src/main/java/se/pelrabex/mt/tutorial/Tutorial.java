/*
 * Identifies the one-time guides whose seen state Tutorials stores as flag files.
 */
package se.pelrabex.mt.tutorial;

public enum Tutorial {
    RELEASE_NOTES,
    NEW_WEB_PROFILE;
}
