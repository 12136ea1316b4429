/*
 * Takes a selected SnapDrawingView.BrushType and writes it straight into the brushType field of
 * the edit pad's drawing view. Nothing else changes and no event is sent.
 */
package app.remove.editor;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrushTypeListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RemoveObjectActivity activity;

    public BrushTypeListener(RemoveObjectActivity removeObjectActivity) {
        super(1);
        activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke(Object object) {
        // The cast throws a ClassCastException if the argument is any other type.
        SnapDrawingView.BrushType type = (SnapDrawingView.BrushType) object;
        di.k_2.f(type, "brushType");
        activity.binding.editPadView.binding.drawingView.brushType = type;
        return qh.l_2.a;
    }
}
