/*
 * Immutable name and version pair that stands in for the Firebase LibraryVersion type. Both
 * strings are checked for null in the constructor, so equals, hashCode and toString can use them
 * without further checks.
 */
package libversion;

/**
 * Value type for a library name and version. equals accepts any Firebase LibraryVersion and
 * compares through getLibraryName() and getVersion().
 */
public final class LibraryVersion extends com.google.firebase.platforminfo.LibraryVersion {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Rejecting null here keeps the unchecked libraryName.equals and hashCode calls below from
    // throwing later.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LibraryVersion subtype with the same two strings counts as equal, not only this class.
    if (o instanceof com.google.firebase.platforminfo.LibraryVersion) {
      com.google.firebase.platforminfo.LibraryVersion that = (com.google.firebase.platforminfo.LibraryVersion) o;
      return this.libraryName.equals(that.getLibraryName())
          && this.version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor mix over the two strings in a fixed order. Swapping the name and the
    // version gives a different hash. Int overflow just wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // For example, name "a" and version "1" give LibraryVersion{libraryName=a, version=1}.
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }
}
