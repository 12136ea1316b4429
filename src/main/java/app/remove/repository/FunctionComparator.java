/*
 * Adapts a two-argument function that returns a Number into a java.util.Comparator, so the
 * case-insensitive album order can be handed to APIs that take a Comparator.
 */
package app.remove.repository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import di.k_2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(AlbumNameComparator comparator) {
        this.function = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        Function2 function = this.function;
        k_2.f(function, "$tmp0");
        // The result is read through Number.intValue, so the function may return any Number
        // subtype.
        return ((Number) function.invoke(left, right)).intValue();
    }
}
