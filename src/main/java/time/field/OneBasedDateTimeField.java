/*
 * A Joda-Time field decorator that reads the wrapped field's zero as its top value and shifts the
 * range to 1..max+1. Rounding, adding, leap checks and the leap duration field pass straight
 * through to the wrapped field. For example, wrapping a 0..23 hour gives 1..24: get reads 0 as 24,
 * and set(24) stores 0 in the wrapped field.
 */
package time.field;

/**
 * Wraps another field so that a zero value reads as one more than the
 * wrapped field's maximum.
 */
public final class OneBasedDateTimeField extends org.joda.time.field.DecoratedDateTimeField {

    public OneBasedDateTimeField(org.joda.time.DateTimeField field, org.joda.time.DateTimeFieldType type) {
        super(field, type);
    }

    @Override
    public final int get(long l) {
        int inf = getWrappedField().get(l);
        return (inf == 0) ? getMaximumValue() : inf;
    }

    @Override
    public final long roundFloor(long l) {
        return getWrappedField().roundFloor(l);
    }

    @Override
    public final long roundCeiling(long l) {
        return getWrappedField().roundCeiling(l);
    }

    @Override
    public final long add(long l, int i) {
        return getWrappedField().add(l, i);
    }

    @Override
    public final boolean isLeap(long l) {
        return getWrappedField().isLeap(l);
    }

    @Override
    public final int getMinimumValue() {
        return 1;
    }

    @Override
    public final int getMaximumValue() {
        return getWrappedField().getMaximumValue() + 1;
    }

    @Override
    public final org.joda.time.DurationField getLeapDurationField() {
        return getWrappedField().getLeapDurationField();
    }

    @Override
    public final long set(long l, int rot) {
        int max = getMaximumValue();
        // Values outside 1..max throw IllegalFieldValueException, so 0 itself cannot be set.
        org.joda.time.field.FieldUtils.verifyValueBounds(this, rot, 1, max);
        return getWrappedField().set(l, (rot == max ? 0 : rot));
    }
}
