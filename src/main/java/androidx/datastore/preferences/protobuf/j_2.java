/*
 * Each call builds a fresh Bundle with the given key and value, so nothing is shared between
 * calls.
 */
package androidx.datastore.preferences.protobuf;

import android.os.Bundle;

/**
 * The app's helper for analytics parameters: a Bundle holding one string.
 */
public final class j_2 {
    private j_2() {
    }

    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
