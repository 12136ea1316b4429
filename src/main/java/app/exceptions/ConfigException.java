package app.exceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checked exception for configuration problems; it carries only a message and no cause.
 */
public final class ConfigException extends Exception {
    public ConfigException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
