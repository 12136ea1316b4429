package app.removebg.editor;

import android.graphics.Bitmap;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Single-argument callback: a non-null bitmap starts the crop action, and a null one is ignored.
 */
public final class BitmapReadyHandler extends di.l_2 implements ci.l_2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BitmapReadyHandler(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(1);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            int defaultValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
            RemoveBackgroundEditorViewModel editorViewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
            // Hands the bitmap and the editor view model to CropActionCoroutine. The work is
            // launched here, and this callback returns without waiting for it.
            kotlinx.coroutines.h_2.g(androidx.navigation.fragment.b_2.h(editorViewModel), null, 0, new CropActionCoroutine(editorViewModel, bitmap, null), 3);
        }
        return qh.l_2.a;
    }
}
