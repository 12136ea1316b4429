/*
 * Reacts to a ratio picked in the picker. It first applies the ratio to the fragment, then builds
 * a bundle whose "ratio" entry names the choice. The bundle is passed on with the event name
 * REMOVEBG_RESULT_CROP_CLICK_RATIO.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class RatioClickListener implements RatioEpoxyController.Callbacks {
    public final CropImageFragment fragment;

    public RatioClickListener(CropImageFragment cropImageFragment) {
        this.fragment = cropImageFragment;
    }

    @Override
    public final void onRatioSelected(Ratio ratio) {
        String ratioName;
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        int defaultValue = CropImageFragment.DEFAULT_VALUE;
        CropImageFragment cropImageFragment = this.fragment;
        cropImageFragment.applyRatio(ratio);
        if (ratio instanceof Ratio.FixedRatio) {
            // A fixed ratio is named "X:Y", so 16:9 gives "16:9". Free gives "free" and Original
            // gives "org".
            ratioName = ((Ratio.FixedRatio) ratio).aspectRatioX + ":" + ((Ratio.FixedRatio) ratio).aspectRatioY;
        } else {
            ratioName = Intrinsics.areEqual(ratio, Ratio.Free.INSTANCE) ? "free" : Intrinsics.areEqual(ratio, Ratio.Original.INSTANCE) ? "org" : null;
            if (ratioName == null) {
                // Reached only for a Ratio that is neither fixed nor one of the two shared
                // instances. By then the ratio has already been applied.
                throw new NoWhenBranchMatchedException();
            }
        }
        Bundle bundle = b2.m_2.b(new Pair<>("ratio", ratioName));
        jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CROP_CLICK_RATIO", bundle, false);
    }
}
