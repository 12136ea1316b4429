/*
 * Compares two objects by their own compareTo with the arguments swapped. reversed hands back the
 * NaturalOrder singleton.
 */
package comparison;

import java.util.Comparator;

/**
 * A comparator that reverses the natural ordering of elements.
 */
public final class ReverseOrder implements Comparator {
    public static final ReverseOrder INSTANCE = new ReverseOrder();

    @Override
    public int compare(Object a, Object b) {
        @SuppressWarnings("unchecked")
        Comparable<Object> ca = (Comparable<Object>) a;
        @SuppressWarnings("unchecked")
        Comparable<Object> cb = (Comparable<Object>) b;
        // The swap flips the sign. For example, compare(1, 2) evaluates 2.compareTo(1), which is
        // positive, so 2 sorts before 1.
        return cb.compareTo(ca);
    }

    @Override
    public Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.INSTANCE;
    }
}
