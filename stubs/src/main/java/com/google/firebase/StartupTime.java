// Stand-in for firebase-common's com.google.firebase.StartupTime (Firebase is not served here):
// the three clock readings taken when the app started. Only the members the app calls.
package com.google.firebase;

public abstract class StartupTime {
    public abstract long getEpochMillis();

    public abstract long getElapsedRealtime();

    public abstract long getUptimeMillis();
}
