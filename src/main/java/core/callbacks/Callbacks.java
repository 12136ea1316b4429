/*
 * A generic holder with one onClose field that is always null, since neither constructor assigns
 * it. Its hashCode is therefore always 0 and toString always gives "Callbacks(onClose=null)";
 * equals is true for the same object, false for anything not a Callbacks, and otherwise compares
 * the two onClose fields through k_2.a.
 */
package core.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class Callbacks<T> {
    /**
     * Final and initialised to null, so no instance ever holds a callback.
     */
    public final Function1<T, kotlin.Unit> onClose = null;

    /**
     * Delegates to the one-argument constructor with null.
     */
    public Callbacks() {
        this(null);
    }

    // The argument is not stored; onClose always stays null.
    public Callbacks(Object onClose) {}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        return k_2.a(this.onClose, ((Callbacks) other).onClose);
    }

    @Override
    public final int hashCode() {
        Function1<T, kotlin.Unit> onClose = this.onClose;
        // The field is always null, so this branch always returns 0.
        if (onClose == null) {
            return 0;
        }
        return onClose.hashCode();
    }

    @Override
    public final String toString() {
        return "Callbacks(onClose=" + this.onClose + ")";
    }
}
