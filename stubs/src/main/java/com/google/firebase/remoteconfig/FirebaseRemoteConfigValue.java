// Stand-in for Firebase Remote Config's value type: one value read from the app's defaults.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    long asLong();

    double asDouble();

    boolean asBoolean();

    /** FirebaseRemoteConfig.VALUE_SOURCE_STATIC or VALUE_SOURCE_DEFAULT; never REMOTE here. */
    int getSource();
}
