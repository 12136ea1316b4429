/*
 * Checked exception that keeps both a message and the underlying exception as its cause.
 */
package app.exceptions;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class WrappedException extends Exception {
    public WrappedException(String msg, Exception cause) {
        super(msg, cause);
        k_2.f(msg, "msg");
    }
}
