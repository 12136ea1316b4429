/*
 * When a mask bitmap arrives, asks the activity's view model to erase. It passes the edit pad's
 * selected IDs and selected object types together with that bitmap.
 */
package app.remove.editor;

import android.graphics.Bitmap;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MaskBitmapListener extends Lambda implements Function1 {
    public final RemoveObjectActivity activity;

    public MaskBitmapListener(RemoveObjectActivity removeObjectActivity) {
        super(1);
        activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Bitmap bitmap = (Bitmap) object;
        // The selection is read at the moment the bitmap arrives, not when the mask was drawn.
        activity.getViewModel().erase(activity.binding.editPadView.getSelectedIds(), activity.binding.editPadView.getSelectedObjectTypes(), bitmap);
        return qh.l_2.a;
    }
}
