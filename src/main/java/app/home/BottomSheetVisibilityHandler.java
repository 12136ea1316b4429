/*
 * Handles a boolean toggle from the home screen. When the value is true it toggles the tools
 * bottom sheet: a visible sheet is hidden, and a hidden one is made visible and shown through its
 * sheet controller. When the value is false it launches the floating action button rotation
 * routine in the activity's lifecycle scope. The true path requires the activity's view binding to
 * be assigned, or an uninitialized-property error is thrown.
 */
package app.home;

import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import databinding.HomeBinding;
import app.remove.ui.BottomSheetLayoutListener;
import app.remove.ui.SheetController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.home.HomeActivity;
import androidx.datastore.preferences.protobuf.k1_2;

public final class BottomSheetVisibilityHandler extends Lambda implements Function1 {
    public final HomeActivity activity;

    public BottomSheetVisibilityHandler(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value that is not a Boolean throws ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            HomeActivity homeActivity = this.activity;
            HomeBinding binding = homeActivity.binding;
            if (binding != null) {
                BottomSheetToolsView toolsView = binding.toolsView;
                Intrinsics.checkNotNullExpressionValue(toolsView, "binding.toolsView");
                // The visibility test compares the sheet's visibility with View.VISIBLE, which is
                // 0.
                if (k1_2.e(toolsView.getVisibility() == 0)) {
                    HomeBinding currentBinding = homeActivity.binding;
                    if (currentBinding != null) {
                        currentBinding.toolsView.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    HomeBinding currentBinding = homeActivity.binding;
                    if (currentBinding != null) {
                        BottomSheetToolsView sheetView = currentBinding.toolsView;
                        // The view is made VISIBLE before showing, so it can take part in layout
                        // if it has not been laid out yet.
                        sheetView.setVisibility(0);
                        // If the view is already laid out and no layout is pending, the sheet is
                        // shown right away. Otherwise a layout-change listener is added, so
                        // showing waits until layout has run for the now-visible view.
                        if (ViewCompat.isLaidOut(sheetView) && !sheetView.isLayoutRequested()) {
                            DecelerateInterpolator interpolator = SheetController.INTERPOLATOR;
                            sheetView.sheetController.show(null, true);
                        } else {
                            sheetView.addOnLayoutChangeListener(new BottomSheetLayoutListener(sheetView));
                        }
                        Bundle bundle = new Bundle();
                        // Only the opening path passes this launch event name; the hiding path
                        // passes nothing.
                        jc.a_2.a().a.b(null, "POPUP_SERVICE_SELECTOR_LAUNCH", bundle, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // launchWhenStarted suspends the rotation routine while the activity is below the
            // started state.
            LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted((scope, continuation) -> FabRotationCoroutineKt.fabRotationCoroutine(this.activity, continuation));
        }
        return Unit.INSTANCE;
    }
}
