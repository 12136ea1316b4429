/*
 * Reacts to a mask being selected or deselected in the objects view: it logs
 * EDITOR_OBJECT_SELECT_MASK or EDITOR_OBJECT_DESELECT_MASK with the session id and numeric mask
 * id, applies the checked flag to that single mask in objectsView, updates the activity's remove
 * section and clears the view model's suggestions. Unlike MaskCheckboxListener it sets the state
 * from the flag instead of toggling it.
 */
package app.remove.editor;

import android.os.Bundle;

import java.util.Set;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import analytics.AnalyticsHub;
import databinding.RemoveObjectBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskSelectListener extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public final RemoveObjectActivity activity;

    public MaskSelectListener(RemoveObjectActivity removeObjectActivity) {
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
            // A non-numeric mask key, e.g. "a1", throws NumberFormatException here, so nothing is
            // logged or selected.
            int maskId = Integer.parseInt(maskKey);
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskId);
            AnalyticsHub.getInstance().client.logEvent(null, "EDITOR_OBJECT_SELECT_MASK", bundle, false);
        } else {
            String sessionId = removeObjectActivity.getSessionId();
            int maskId = Integer.parseInt(maskKey);
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putInt("mask_id", maskId);
            AnalyticsHub.getInstance().client.logEvent(null, "EDITOR_OBJECT_DESELECT_MASK", bundle, false);
        }
        RemoveObjectBinding binding = removeObjectActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setMasksSelected takes a set, so the one key is wrapped in a single-element set.
        Set maskIds = kotlin.collections.SetsKt.setOf(maskKey);
        binding.objectsView.setMasksSelected(maskIds, selected);
        removeObjectActivity.updateRemoveSection();
        // Suggestions are cleared on both select and deselect.
        removeObjectActivity.getViewModel().clearSuggestions();
        return Unit.INSTANCE;
    }
}
