/*
 * Static forwarders to Timber.Forest through the shared field a: a(message, args) passes args to
 * Timber as format arguments, and g(t) logs only the throwable, with no message.
 */
package km;

import timber.log.Timber;

/**
 * Timber under the name the decompiled code logs through: {@code a} is the log (Timber.Forest),
 * {@code a(message)} a debug line and {@code g(t)} an error.
 */
public final class a_2 {
    public static final a_3 a = new a_3();

    private a_2() {
    }

    public static final class a_3 {
        public void a(String message, Object... args) {
            Timber.Forest.d(message, args);
        }

        public void g(Throwable t) {
            Timber.Forest.e(t);
        }
    }
}
