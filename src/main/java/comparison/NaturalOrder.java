/*
 * Compares two objects by their own compareTo. reversed hands back the ReverseOrder singleton.
 */
package comparison;

import java.util.Comparator;

/**
 * A comparator that imposes the natural ordering of elements.
 */
public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object a, Object b) {
        // A non-Comparable argument fails here with ClassCastException. A null a throws when
        // compareTo is called on it.
        @SuppressWarnings("unchecked")
        Comparable<Object> ca = (Comparable<Object>) a;
        @SuppressWarnings("unchecked")
        Comparable<Object> cb = (Comparable<Object>) b;
        return ca.compareTo(cb);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        // Reversing twice gives NaturalOrder.INSTANCE again, with no new comparator allocated.
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.INSTANCE;
    }
}
