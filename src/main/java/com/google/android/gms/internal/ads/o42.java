/*
 * A checked exception with a fixed message and no cause, made only through the no-argument
 * constructor.
 */
package com.google.android.gms.internal.ads;

/**
 * Logged when the before/after slider is given an after image with nothing to compare it with.
 */
public final class o42 extends Exception {
    public o42() {
        super("Before/after slider has no image to compare");
    }
}
