/*
 * Handles a tap on one of the enhancement model buttons. When faces are known and nothing is
 * loading, it re-enables every model button and disables the tapped one to mark it as current. It
 * then logs an analytics event with the model number and passes the new model to the view model
 * and the faces controller.
 */
package app.enhance.coroutines;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import analytics.AnalyticsHub;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

public final class ModelClickListener implements View.OnClickListener {

    public final EnhanceImageActivity activity;

    public final int model;

    public ModelClickListener(EnhanceImageActivity enhanceImageActivity, int model) {
        this.activity = enhanceImageActivity;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        int zeroValue = EnhanceImageActivity.ZERO_VALUE;
        EnhanceImageActivity enhanceImageActivity = this.activity;
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        // A model can only be picked once faces are known and nothing is loading
        if (!((EnhanceImageViewModel.AdditionalFaceState) enhanceImageActivity.getViewModel().additionalFaceStateFlowView.getValue()).faces.isEmpty() && !((Boolean) enhanceImageActivity.getViewModel().loadingStateFlow.getValue()).booleanValue()) {
            for (TextView textView : enhanceImageActivity.modelButtons) {
                textView.setEnabled(true);
            }
            // Enabling all the buttons first and then disabling only this view leaves the tapped
            // button as the disabled one.
            view.setEnabled(false);
            Bundle bundle = new Bundle();
            int selectedModel = this.model;
            bundle.putAll(BundleKt.bundleOf(new Pair("model", Integer.valueOf(selectedModel))));
            AnalyticsHub.getInstance().tracker.logEvent(null, "EDITOR_ENHANCE_CLICK_MODEL", bundle, false);
            enhanceImageActivity.getViewModel().changeModel(selectedModel);
            FacesController facesController = enhanceImageActivity.faceController;
            if (facesController != null) {
                facesController.setSelectedModel(selectedModel);
            } else {
                // faceController must be set before any tap that passes the checks; otherwise this
                // throws instead of skipping the controller update.
                Intrinsics.throwUninitializedPropertyAccessException("faceController");
                throw null;
            }
        }
    }
}
