/*
 * Compares two album names as strings, ignoring letter case, and returns the result boxed;
 * FunctionComparator wraps it so it can be used as a java.util.Comparator.
 */
package app.remove.repository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;
import ci.p;
import di.l_2;

public final class AlbumNameComparator extends l_2 implements p {
    public static final AlbumNameComparator ALBUM_NAME_ORDER = new AlbumNameComparator();

    public AlbumNameComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String album1 = (String) first;
        String album2 = (String) second;
        k_2.e(album1, "album1");
        k_2.e(album2, "album2");
        // Example: "beach" against "Beach" gives 0, and "apple" against "Zoo" gives a negative
        // value.
        return album1.compareToIgnoreCase(album2);
    }
}
