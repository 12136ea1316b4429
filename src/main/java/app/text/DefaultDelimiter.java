/*
 * A delimiter whose value is always an underscore. toString and getValue both return it, and any
 * two instances are equal and share the same hash.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultDelimiter implements Delimiter {

    public final String value;

    public DefaultDelimiter() {
        this.value = "_";
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Equality needs the same class, so other Delimiter types never match even when they hold
        // the same value.
        if (!(o instanceof DefaultDelimiter)) {
            return false;
        }
        String other = ((DefaultDelimiter) o).getValue();
        return Intrinsics.areEqual(this.value, other);
    }

    @Override
    public String getValue() {
        return value;
    }
}
