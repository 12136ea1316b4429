/*
 * Builds a Bundle from key/value pairs through bundleOf, which throws IllegalArgumentException for
 * a value type a Bundle can't hold.
 */
package b2;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** AndroidX's bundleOf under the name the decompiled code calls it by. */
public final class m_2 {
    private m_2() {
    }

    public static Bundle b(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
