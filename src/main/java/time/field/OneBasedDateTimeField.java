package time.field;

/**
 * Wraps another field so that a zero value reads as one more than the
 * wrapped field's maximum.
 */
public final class OneBasedDateTimeField extends d_2 {

    public OneBasedDateTimeField(i_2 field, ij.d_2.a_2 type) {
        super(field, type);
    }

    @Override
    public final int b(long l) {
        // A wrapped value of 0 reads as the top value. For example, a wrapped range of 0 to 23
        // reads as 1 to 24.
        int inf = d.b(l);
        return (inf == 0) ? j() : inf;
    }

    @Override
    public final long r(long l) {
        return d.r(l);
    }

    @Override
    public final long s(long l) {
        return d.s(l);
    }

    @Override
    public final long a(int i, long l) {
        return d.a(i, l);
    }

    @Override
    public final boolean o(long l) {
        return d.o(l);
    }

    @Override
    public final int k() {
        return 1;
    }

    @Override
    public final int j() {
        return d.j() + 1;
    }

    @Override
    public final ij.h_2 h() {
        return d.h();
    }

    /**
     * This is the reverse of the read mapping: the top value is stored in the wrapped field as 0,
     * and other values pass through unchanged.
     */
    @Override
    public final long t(int rot, long l) {
        int max = j();
        com.google.android.gms.internal.ads.e_2.k(this, rot, 1, max);
        return d.t((rot == max ? 0 : rot), l);
    }
}
