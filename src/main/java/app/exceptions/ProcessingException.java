package app.exceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checked exception that carries only a message and never a cause.
 */
public final class ProcessingException extends Exception {
    public ProcessingException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
