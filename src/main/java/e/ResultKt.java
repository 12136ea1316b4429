package e;

/** Kotlin's Result check under the name the decompiled code calls it by. */
public final class ResultKt {
    private ResultKt() {
    }

    /** Rethrows the failure a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
