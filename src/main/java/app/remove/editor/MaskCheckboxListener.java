/*
 * Reacts to a mask's checkbox being ticked or cleared: it logs a select or deselect event with the
 * session id and numeric mask id, flips that mask's membership in the drawing view's selected-id
 * list, redraws the canvas and asks the activity to update its remove section. Its Kotlin
 * two-argument function shape lets it be passed wherever a (String, Boolean) -> Unit callback is
 * expected.
 */
package app.remove.editor;

import android.os.Bundle;

import java.util.ArrayList;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import analytics.AnalyticsHub;
import databinding.EditorCanvasBinding;
import databinding.RemoveObjectBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskCheckboxListener extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public final RemoveObjectActivity activity;

    public MaskCheckboxListener(RemoveObjectActivity removeObjectActivity) {
        // 2 is the function's arity for the Kotlin Lambda base class.
        super(2);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke(String mask, Boolean checked) {
        String maskKey = mask;
        boolean selected = checked;
        Intrinsics.checkNotNullParameter(maskKey, "maskId");
        RemoveObjectActivity removeObjectActivity = this.activity;
        if (selected) {
            String sessionId = removeObjectActivity.getSessionId();
            // The mask key must be decimal integer text, e.g. "12" is logged as 12; anything else
            // throws NumberFormatException here, before the selection list is touched.
            int maskId = Integer.parseInt(maskKey);
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskId);
            AnalyticsHub.getInstance().client.logEvent(null, "EDITOR_OBJECT_SELECT_CHECKBOX", bundle, false);
        } else {
            String sessionId = removeObjectActivity.getSessionId();
            int maskId = Integer.parseInt(maskKey);
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskId);
            AnalyticsHub.getInstance().client.logEvent(null, "EDITOR_OBJECT_DESELECT_CHECKBOX", bundle, false);
        }
        RemoveObjectBinding binding = removeObjectActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        IxveLioPadView padView = binding.padView;
        EditorCanvasBinding canvasBinding = padView.binding;
        if (canvasBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView drawingView = canvasBinding.drawingView;
        // getClass() throws NullPointerException if drawingView is null, before its list is read.
        drawingView.getClass();
        // The toggle follows the list's current contents, not the checked flag, so a mask already
        // in the list is removed even when checked is true; adding only when absent keeps each key
        // in the list at most once.
        ArrayList arrayList = drawingView.maskSelectedIds;
        // Toggle the mask in the drawing view's selection
        if (arrayList.contains(maskKey)) {
            arrayList.remove(maskKey);
        } else {
            arrayList.add(maskKey);
        }
        // invalidate schedules a redraw of the canvas with the changed list.
        drawingView.invalidate();
        removeObjectActivity.updateRemoveSection();
        return Unit.INSTANCE;
    }
}
