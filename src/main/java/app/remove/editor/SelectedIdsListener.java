/*
 * Kotlin two-argument callback that applies a selected or deselected state to a batch of mask ids
 * on the snap pad view and then calls the activity's refreshState. Unlike the single-mask
 * listeners it logs no analytics event.
 */
package app.remove.editor;

import java.util.List;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.RemoveObjectBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedIdsListener extends Lambda<Unit> implements Function2<List<? extends String>, Boolean, Unit> {
    public final RemoveObjectActivity activity;

    public SelectedIdsListener(RemoveObjectActivity removeObjectActivity) {
        super(2);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke(List<? extends String> list, Boolean checked) {
        List<? extends String> ids = list;
        boolean selected = checked;
        // A null list throws NullPointerException here; an empty list is still passed on and
        // refreshState still runs.
        Intrinsics.checkNotNullParameter(ids, "ids");
        RemoveObjectActivity removeObjectActivity = this.activity;
        RemoveObjectBinding binding = removeObjectActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.vSnapPad.updateSelectedMasks((List<String>) ids, selected);
        removeObjectActivity.refreshState();
        return Unit.INSTANCE;
    }
}
