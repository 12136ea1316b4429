package libversion;

import android.content.Context;

import lc.b_2;
import lc.l_2;

import libversion.d_2;

/**
 * Components that provide library versions.
 */
public final class LibraryVersionComponents  {

    /**
     * Component for a constant version of the library.
     *
     * @param name The library name
     * @param version The version number
     */
    public static b_2<?> createFromStrings(String name, String version) {
        // One LibraryVersion is built eagerly here and shared by the factory, so the version never
        // changes afterwards.
        final LibraryVersion libraryVersion = new LibraryVersion(name, version);
        b_2.a_2 builder = b_2.a(d_2.class);
        builder.e = 1;
        builder.f = new lc.a_2(libraryVersion);
        return builder.b();
    }

    /**
     * Component for a version of a library that's dynamically extracted from context.
     *
     * @param name The library name
     * @param extractor The extractor used to get the version number
     */
    public static b_2<?> createFromExtractor(
        String name, VersionExtractor<Context> extractor) {
        b_2.a_2 builder = b_2.a(d_2.class);
        builder.e = 1;
        // Pairs with the container.a(Context.class) lookup in LibraryVersionRegistrar. Keep the
        // two in step.
        builder.a(l_2.b(Context.class));
        builder.f = new LibraryVersionRegistrar(name, extractor);
        return builder.b();
    }

    /**
     * Functional interface for a version extractor.
     */
    public interface VersionExtractor<T> {
        /**
         * Returns the library version.
         */
        String extractVersion(Context p0);
    }
}
