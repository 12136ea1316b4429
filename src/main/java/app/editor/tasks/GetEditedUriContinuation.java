/*
 * Holds the resume state for EditorActivity.exportCurrentBitmapUri: n stores the value it is
 * resumed with and calls that method again, passing this object.
 */
package app.editor.tasks;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;

@wh.e_2(c = "ixvelio.app.remove.screen.photoeditor.EditorActivity", f = "EditorActivity.kt", l = {436}, m = "getEditedUriOrNull")
public final class GetEditedUriContinuation extends wh.c_2 {
    public final /* synthetic */ EditorActivity activity;
    public EditorActivity editorRef;
    public /* synthetic */ Object result;
    public int label;

    public GetEditedUriContinuation(EditorActivity editorActivity, uh.d_2<? super GetEditedUriContinuation> continuation) {
        super((uh.d_2) continuation);
        this.activity = editorActivity;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit of label and leaves its lower 31 bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return EditorActivity.exportCurrentBitmapUri(this.activity, this);
    }
}
