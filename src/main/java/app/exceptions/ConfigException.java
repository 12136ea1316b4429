/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package app.exceptions;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class ConfigException extends Exception {
    public ConfigException(String msg) {
        super(msg);
        k_2.f(msg, "msg");
    }
}
