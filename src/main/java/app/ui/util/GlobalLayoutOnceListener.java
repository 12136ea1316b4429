/*
 * Used by RenderTypeSelectionSheet to run SheetMeasureListener; layouts where width or height is
 * still zero leave the listener registered for the next pass.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;

// Calls the callback once, after the view has a non-zero measured size.
public final class GlobalLayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final kotlin.jvm.functions.Function1<View, Unit> onMeasured;

    public GlobalLayoutOnceListener(View view, kotlin.jvm.functions.Function1<View, Unit> onMeasured) {
        this.view = view;
        this.onMeasured = onMeasured;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;

        if(view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            // Unregistering before the callback keeps a layout triggered inside the callback from
            // running it again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.onMeasured.invoke(view);
        }
    }
}
