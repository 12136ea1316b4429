/*
 * Handles brush-size slider events for the editor. The boolean says whether the preview should be
 * shown, and the number gives the size. While it is shown, the same size goes to the preview's
 * layout and to the edit pad's brush. A named event is also sent with a bundle built from the
 * session id.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BrushSizeListener extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RemoveObjectActivity activity;

    public BrushSizeListener(RemoveObjectActivity removeObjectActivity) {
        super(2);
        activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke(Object object, Object object2) {
        // Unboxing throws a NullPointerException if either argument is null.
        boolean booleanValue = (Boolean) object;
        int intValue = ((Number) object2).intValue();
        if (booleanValue) {
            // 0 is View.VISIBLE.
            activity.binding.brushPreview.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = activity.binding.brushPreview.getLayoutParams();
            // Width and height take the same value, so the preview is square; a size of 40 gives a
            // 40 by 40 preview.
            layoutParams.width = intValue;
            layoutParams.height = intValue;
            activity.binding.brushPreview.setLayoutParams(layoutParams);
            activity.binding.brushPreview.invalidate();
            activity.binding.editPadView.setBrushSize(intValue);
            Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", activity.getSessionId());
            jc.a_2.a().a.b(null, "EDITOR_MANUAL_BRUSH_CLICK_SLIDER", bundle, false);
        } else {
            // 8 is View.GONE, so the hidden preview takes no layout space.
            activity.binding.brushPreview.setVisibility(8);
        }
        return qh.l_2.a;
    }
}
