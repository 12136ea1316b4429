package ixvelio.app.remove;

/**
 * Written by hand in place of the one Gradle generates: the build constants the code reads.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "4.5.0";
}
