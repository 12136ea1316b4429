/*
 * Formats a pair of numbers as a small JSON object string, and is shared as a stateless function
 * through the single INSTANCE.
 */
package app.face;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceModelJsonFormatter extends Lambda implements Function1 {
    public static final FaceModelJsonFormatter INSTANCE = new FaceModelJsonFormatter();

    public FaceModelJsonFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        // Both components are truncated by intValue, so Pair(3, 7.9) yields
        // {"face_id":3,"model":7}. A component that is not a Number throws ClassCastException.
        return "{\"face_id\":" + ((Number) pair.getFirst()).intValue() + ",\"model\":" + ((Number) pair.getSecond()).intValue() + "}";
    }
}
