package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks ({@link Intrinsics}) under the name the decompiled code calls them by; each
 * member hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
