/*
 * Keeps one shared instance per ij.i_2 type in a static map, created on first request by ofType.
 * Its arithmetic methods throw UnsupportedOperationException naming the type. Deserialization goes
 * through readResolve back to ofType, so an object read back is replaced by the cached instance
 * for its type. Equality and hashing use only the type's c value.
 */
package time.field;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Duration field that is unsupported.
 */
public final class UnsupportedDurationField extends ij.h_2
        implements Serializable {

    /**
     * Starts null and is created on the first ofType call with initial capacity 7; every read and
     * write in this class goes through the synchronized ofType.
     */
    public static HashMap<ij.i_2, UnsupportedDurationField> instances;

    /**
     * Synchronized on the class, so two threads asking for the same new type at once both receive
     * one instance.
     */
    public static synchronized UnsupportedDurationField ofType(ij.i_2 type) {
        HashMap<ij.i_2, UnsupportedDurationField> map = instances;
        UnsupportedDurationField field = null;
        if (map == null) {
            instances = new HashMap<ij.i_2, UnsupportedDurationField>(7);
        } else {
            field = map.get(type);
        }
        // On the very first call the map was just created and field is still null, so the first
        // type is built and stored here too.
        if (field == null) {
            field = new UnsupportedDurationField(type);
            instances.put(type, field);
        }
        return field;
    }

    public final ij.i_2 type;

    public UnsupportedDurationField(ij.i_2 type) {
        super();
        this.type = type;
    }

    private Object readResolve() {
        return ofType(type);
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final boolean i() {
        return false;
    }

    @Override
    public final long g() {
        return 0L;
    }

    @Override
    public final ij.i_2 f() {
        return type;
    }

    @Override
    public final long a(int value, long instant) {
        throw unsupportedException();
    }

    @Override
    public final long b(long instant, long value) {
        throw unsupportedException();
    }

    @Override
    public final long e(long instant, long value) {
        throw unsupportedException();
    }

    @Override
    public final int d(long minuendInstant, long subtrahendInstant) {
        throw unsupportedException();
    }

    /**
     * Returning 0 makes this field compare equal to any duration field it is compared with.
     */
    @Override
    public final int compareTo(ij.h_2 durationField) {
        return 0;
    }

    public final UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException(type + " field is unsupported");
    }

    @Override
    public final String toString() {
        return "UnsupportedDurationField[" + type.c + ']';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnsupportedDurationField) {
            UnsupportedDurationField other = (UnsupportedDurationField) obj;
            return type.c == null
                    ? other.type.c == null : type.c.equals(other.type.c);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return type.c.hashCode();
    }
}
