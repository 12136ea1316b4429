/*
 * Receives a loaded mask bitmap and passes it to the editor view model's saveMaskedBitmap. A null
 * bitmap causes no call.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class MaskBitmapLoadedHandler extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public MaskBitmapLoadedHandler(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(1);
        this.editorFragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;

        if (bitmap != null) {
            this.editorFragment.getEditorViewModel().saveMaskedBitmap(bitmap);
        }
        // Returns Unit whether or not a bitmap arrived.
        return Unit.INSTANCE;
    }
}
