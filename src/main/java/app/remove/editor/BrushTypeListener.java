package app.remove.editor;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class BrushTypeListener extends di.l_2 implements ci.l_2 {
    public final RemoveObjectActivity activity;

    public BrushTypeListener(RemoveObjectActivity removeObjectActivity) {
        super(1);
        activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object object) {
        SnapDrawingView.BrushType type = (SnapDrawingView.BrushType) object;
        di.k_2.f(type, "brushType");
        // Sets the drawing view's field directly; no redraw is requested here.
        activity.binding.editPadView.binding.drawingView.brushType = type;
        return qh.l_2.a;
    }
}
