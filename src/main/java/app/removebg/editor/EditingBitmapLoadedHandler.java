/*
 * Receives a loaded editing bitmap and starts GenerateEditBitmapCoroutine for it in the editor
 * view model's scope. A null bitmap starts nothing.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class EditingBitmapLoadedHandler extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public EditingBitmapLoadedHandler(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(1);
        this.editorFragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj) {

        final Bitmap bitmap = (Bitmap) obj;

        if (bitmap != null) {
            final RemoveBackgroundEditorViewModel editorViewModel = this.editorFragment.getEditorViewModel();
            // Runs in viewModelScope, so the work is cancelled when the view model is cleared, not
            // when the fragment's view goes. EmptyCoroutineContext adds nothing to the scope's
            // context, DEFAULT schedules it at once, and invoke returns without waiting.
            BuildersKt.launch(ViewModelKt.getViewModelScope(editorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateEditBitmapCoroutine(editorViewModel, bitmap));
        }

        return Unit.INSTANCE;
    }
}
