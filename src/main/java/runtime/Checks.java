/*
 * Static null and equality checks for Java callers, each a one-line forward with no logic of its
 * own. checkParameter and checkExpression are plain aliases of the two longer names, so the two
 * names in each pair fail the same way.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks ({@link Intrinsics}) under the name the decompiled code calls them by; each
 * member hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Same call as checkNotNullParameter; it throws only when value is null, and the message
     * carries paramName.
     */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Null-aware: two nulls compare equal, a null against a non-null is false, and equals is never
     * called on a null first argument.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws; the message names propertyName, so the call never returns normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
