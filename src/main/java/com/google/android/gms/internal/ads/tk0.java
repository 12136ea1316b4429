/*
 * Creates Kotlin Lazy values: h with the default synchronized mode, g with a mode picked by
 * number.
 */
package com.google.android.gms.internal.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } under the name the decompiled code calls it by. */
public final class tk0 {
    private tk0() {
    }

    /** mode counts LazyThreadSafetyMode from 1: 1 synchronized, 2 publication, 3 none. */
    public static <T> Lazy<T> g(int mode, Function0<? extends T> initializer) {
        // A mode of 0 or above 3 throws ArrayIndexOutOfBoundsException.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    public static <T> Lazy<T> h(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
