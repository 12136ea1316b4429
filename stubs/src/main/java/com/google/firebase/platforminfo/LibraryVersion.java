// Stand-in for firebase-common's com.google.firebase.platforminfo.LibraryVersion (Firebase is not
// served here): a library's name and version, as the app's own libversion.LibraryVersion gives them.
package com.google.firebase.platforminfo;

public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
