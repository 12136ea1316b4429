/*
 * Runs with the sheet's root view after its first measured layout and finds the Material
 * bottom-sheet container inside the sheet's dialog. It does nothing when the dialog or the
 * container is missing.
 */
package app.render.selection;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;
import di.l_2;

/**
 * Expands the bottom sheet once its content has been measured.
 */
public final class SheetMeasureListener extends l_2 implements ci.l_2 {
    public final RenderTypeSelectionSheet sheet;

    public SheetMeasureListener(RenderTypeSelectionSheet sheet) {
        super(1);

        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object o) {
        View measuredView = (View) o;
        k_2.f(measuredView, "$this$afterMeasured");

        Dialog dialog = sheet.getDialog();

        if(dialog != null) {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);

            if(bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // 3 is BottomSheetBehavior.STATE_EXPANDED; a peek height equal to the content
                // height lets even the collapsed state show all of it, so a 900 px root peeks at
                // 900 px.
                behavior.setState(3);
                behavior.setPeekHeight(measuredView.getMeasuredHeight());
            }
        }

        return qh.l_2.a;
    }
}
