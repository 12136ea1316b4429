package libversion;

import libversion.d_2;

/**
 * Value type for a library name and version. equals accepts any d_2 and compares through a() and
 * b().
 */
public final class LibraryVersion extends d_2 {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Both fields reject null, so equals, hashCode and toString never need null checks.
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
  public final String a() {
    return libraryName;
  }

  @Override
  public final String b() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof d_2) {
      d_2 that = (d_2) o;
      return this.libraryName.equals(that.a())
          && this.version.equals(that.b());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Name is mixed in before version, so swapping the two strings usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }
}
