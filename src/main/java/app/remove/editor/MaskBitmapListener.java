package app.remove.editor;

import android.graphics.Bitmap;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class MaskBitmapListener extends di.l_2 implements ci.l_2 {
    public final RemoveObjectActivity activity;

    public MaskBitmapListener(RemoveObjectActivity removeObjectActivity) {
        super(1);
        activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object object) {
        Bitmap bitmap = (Bitmap) object;
        // Erases using the received bitmap together with whatever ids and object types are
        // selected in the pad at the moment of the call.
        activity.getViewModel().erase(activity.binding.editPadView.getSelectedIds(), activity.binding.editPadView.getSelectedObjectTypes(), bitmap);
        return qh.l_2.a;
    }
}
