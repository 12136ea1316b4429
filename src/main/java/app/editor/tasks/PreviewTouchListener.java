/*
 * Lets the user hold the preview to compare it with the original. Pressing shows the original
 * image, presses the compare button and passes LOCAL_EDITOR_CLICK_PREVIEW_ORIGIN with an empty
 * Bundle to jc.a_2; lifting or cancelling the touch reverts both.
 */
package app.editor.tasks;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsHub;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import di.k_2;

public final class PreviewTouchListener implements View.OnTouchListener {
    public final /* synthetic */ EditorActivity editor;

    public PreviewTouchListener(EditorActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditorActivity editorActivity = this.editor;
        int flags = EditorActivity.DEFAULT_FLAGS;
        k_2.f(editorActivity, "this$0");
        // Masking with 255 keeps only the action code, so 0 is ACTION_DOWN, 1 is ACTION_UP and 3
        // is ACTION_CANCEL; moves and other codes change nothing.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            if (action == 1 || action == 3) {
                editorActivity.setOriginalImageVisible(false);
                editorActivity.getBinding2().btnCompare.setPressed(false);
            }
        } else {
            editorActivity.setOriginalImageVisible(true);
            editorActivity.getBinding2().btnCompare.setPressed(true);
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "LOCAL_EDITOR_CLICK_PREVIEW_ORIGIN", bundle, false);
        }
        // Returning true on the down event is what keeps the gesture's later events, including the
        // up, coming to this listener.
        return true;
    }
}
