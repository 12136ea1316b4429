/*
 * Component factory that builds a LibraryVersion on each create call. It takes the Context from
 * the container, passes it to the extractor and pairs the result with the fixed libraryName. The
 * extractor runs again on every create call.
 */
package libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates a {@link LibraryVersion} whose version is extracted from the container's context.
 */
public final class LibraryVersionRegistrar implements ComponentFactory {
  public final LibraryVersionComponents.VersionExtractor<Context> extractor;
  public final String libraryName;

  public LibraryVersionRegistrar(
      String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }

  @Override
  public final Object create(ComponentContainer container) {

    Context context = container.get(Context.class);

    String version = extractor.extractVersion(context);
    // A null name or a null extracted version makes the LibraryVersion constructor throw
    // NullPointerException.
    return new LibraryVersion(libraryName, version);
  }
}
