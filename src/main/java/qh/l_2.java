/*
 * Holds Unit.INSTANCE in the static field a; the private constructor means no instances are made.
 */
package qh;

import kotlin.Unit;

/** Kotlin's Unit under the name the decompiled code reads its value by. */
public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
