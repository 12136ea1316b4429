/*
 * Checked exception holding a message string and no cause, for callers to throw.
 */
package app.exceptions;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class ProcessingException extends Exception {
    public ProcessingException(String msg) {
        super(msg);
        k_2.f(msg, "msg");
    }
}
