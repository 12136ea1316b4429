/*
 * One-shot layout listener for the mini map: on the first layout of the view it is attached to, it
 * unregisters itself and sets the stored mini map to View.GONE (8).
 */
package ixvelio.app.remove.customview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MiniMapHideListener implements View.OnLayoutChangeListener {
    public final MiniMapImageView miniMapView;

    public MiniMapHideListener(MiniMapImageView miniMapView) {
        this.miniMapView = miniMapView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.removeOnLayoutChangeListener(this);
        miniMapView.setVisibility(8);
    }
}
