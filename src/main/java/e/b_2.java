/*
 * Does nothing for a successful Result value; for a failed one, throws its exception.
 */
package e;

import kotlin.ResultKt;

/** Kotlin's Result check under the name the decompiled code calls it by. */
public final class b_2 {
    private b_2() {
    }

    /** Rethrows the failure a coroutine was resumed with. */
    public static void v(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
