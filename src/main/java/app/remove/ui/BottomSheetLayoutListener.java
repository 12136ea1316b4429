/*
 * Waits for the tool sheet's next layout pass, then unregisters itself and calls slideTo on the
 * sheet's controller with true, the same visible flag LazyViewStub passes, so the slide runs
 * against measured sizes.
 */
package app.remove.ui;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ixvelio.app.remove.customview.BottomSheetToolsView;

public final class BottomSheetLayoutListener implements View.OnLayoutChangeListener {
    public final BottomSheetToolsView bottomSheet;

    public BottomSheetLayoutListener(BottomSheetToolsView bottomSheetToolsView) {
        this.bottomSheet = bottomSheetToolsView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        di.k_2.f(view, "view");
        // Removing itself first makes the listener one-shot, so later layout passes do not slide
        // the sheet again.
        view.removeOnLayoutChangeListener(this);
        SheetController controller = this.bottomSheet.sheetController;
        DecelerateInterpolator interpolator = SheetController.INTERPOLATOR;
        controller.slideTo(null, true);
    }
}
