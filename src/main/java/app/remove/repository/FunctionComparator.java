package app.remove.repository;

import ci.p;
import di.k_2;

import java.util.Comparator;

/**
 * Turns a two-argument function into a Comparator by reading its Number result as an int.
 */
public final class FunctionComparator implements Comparator {
    public final p function;

    public FunctionComparator(AlbumNameComparator comparator) {
        this.function = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        p function = this.function;
        k_2.f(function, "$tmp0");
        return ((Number) function.k(left, right)).intValue();
    }
}
