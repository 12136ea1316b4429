/*
 * Shared zero-argument function that SkyBackgroundItemView uses to supply its loadingAnimation
 * value, which that view reads as a RotateAnimation.
 */
package ixvelio.app.remove.screen.skywizard;

import androidx.datastore.preferences.protobuf.k1_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoadingAnimationFactory extends Lambda implements Function0 {
    /**
     * A single instance, reused by every item view.
     */
    public static final LoadingAnimationFactory INSTANCE = new LoadingAnimationFactory();
    public LoadingAnimationFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return k1_2.g();
    }
}
