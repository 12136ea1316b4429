package libversion;

import android.content.Context;

import lc.e_2;
import lc.w_2;

/**
 * Creates a {@link LibraryVersion} whose version is extracted from the container's context.
 */
public final class LibraryVersionRegistrar implements e_2 {
  public final LibraryVersionComponents.VersionExtractor<Context> extractor;
  public final String libraryName;

  public LibraryVersionRegistrar(
      String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }

  /**
   * Context is resolved from the container on each call. A null from the extractor makes
   * LibraryVersion throw NullPointerException.
   */
  @Override
  public final Object a(w_2 container) {

    Context context = container.a(Context.class);

    String version = extractor.extractVersion(context);
    return new LibraryVersion(libraryName, version);
  }
}
