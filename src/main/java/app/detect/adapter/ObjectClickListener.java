/*
 * Handles a tap on one detected-object row. If the object's mask id is not in the adapter's
 * removed set, it flips that row's selection, applies it through the adapter and passes the mask
 * id and new state to the optional toggle callback.
 */
package app.detect.adapter;

import android.view.View;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.network.model.DetectObjectModel;

public final class ObjectClickListener implements View.OnClickListener {

    public final DetectObjectAdapter adapter;

    public final DetectObjectModel model;
    public final int position;

    public ObjectClickListener(DetectObjectAdapter detectObjectAdapter, DetectObjectModel detectObjectModel, int position) {
        this.adapter = detectObjectAdapter;
        this.model = detectObjectModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DetectObjectAdapter detectObjectAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(detectObjectAdapter, "this$0");
        DetectObjectModel detectObjectModel = this.model;
        Intrinsics.checkNotNullParameter(detectObjectModel, "$obj");
        // Objects that were already removed can no longer be toggled
        if (!detectObjectAdapter.removedIds.contains(detectObjectModel.getRequiredMaskId())) {
            // The current state comes from the adapter's list at the bound position, not from the
            // captured model, and is then inverted; for example, an item that is not selected
            // yields true.
            boolean selected = !((DetectObjectModel) detectObjectAdapter.items.get(this.position)).isSelected();
            detectObjectAdapter.updateSelection(SetsKt.setOf(detectObjectModel.getRequiredMaskId()), selected);
            Function2 function2 = detectObjectAdapter.onItemToggled;
            // The callback is optional; when it is null the selection still changes but nothing
            // else is notified.
            if (function2 != null) {
                function2.invoke(detectObjectModel.getRequiredMaskId(), Boolean.valueOf(selected));
            }
        }
    }
}
