package libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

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
    public static Component<?> createFromStrings(String name, String version) {
        // One LibraryVersion is built eagerly here and shared by the factory, so the version never
        // changes afterwards.
        final LibraryVersion libraryVersion = new LibraryVersion(name, version);
        Component.Builder builder = Component.intoSetBuilder(com.google.firebase.platforminfo.LibraryVersion.class);
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    /**
     * Component for a version of a library that's dynamically extracted from context.
     *
     * @param name The library name
     * @param extractor The extractor used to get the version number
     */
    public static Component<?> createFromExtractor(
        String name, VersionExtractor<Context> extractor) {
        Component.Builder builder = Component.intoSetBuilder(com.google.firebase.platforminfo.LibraryVersion.class);
        // Pairs with the container.get(Context.class) lookup in LibraryVersionRegistrar. Keep the
        // two in step.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionRegistrar(name, extractor));
        return builder.build();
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
