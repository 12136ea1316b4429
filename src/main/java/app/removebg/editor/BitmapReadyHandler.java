/*
 * Receives a Bitmap and, when it is non-null, starts a CropActionCoroutine with the editor
 * ViewModel and that bitmap in the ViewModel's scope. Returns qh.l_2.a in either case.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapReadyHandler extends di.l_2 implements ci.l_2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BitmapReadyHandler(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        // Arity 1, for the single bitmap argument.
        super(1);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap is ignored and nothing is launched.
        if (bitmap != null) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            int defaultValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
            RemoveBackgroundEditorViewModel editorViewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
            // Launched in viewModelScope, so the work is tied to the ViewModel rather than to the
            // fragment's view.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editorViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CropActionCoroutine(editorViewModel, bitmap));
        }
        return qh.l_2.a;
    }
}
