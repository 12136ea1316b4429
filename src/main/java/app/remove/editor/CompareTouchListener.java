/*
 * Shows the canvas's compareView while the compare button is held and hides it when the press
 * ends. On a press it also marks the button pressed and passes an EDITOR_CLICK_COMPARE event with
 * the session and image ids to jc.a_2.a().a.b. On release or cancel it hides the view again and
 * clears the pressed state. Every view is reached through the activity's binding and then the
 * editor view's binding, so both must be set before a touch arrives.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import databinding.EditorCanvasBinding;
import databinding.RemoveObjectBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import di.k_2;

public final class CompareTouchListener implements View.OnTouchListener {
    public final RemoveObjectActivity activity;

    public CompareTouchListener(RemoveObjectActivity removeObjectActivity) {
        this.activity = removeObjectActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RemoveObjectActivity.W;
        k_2.f(this.activity, "this$0");
        // Masking with 255 keeps only the action code and drops the pointer-index bits, so DOWN
        // reads as 0, UP as 1 and CANCEL as 3 even in multi-touch events.
        int action = motionEvent.getAction() & 255;
        if (action == 0) {
            String sessionId = this.activity.getSessionId();
            String imageId = this.activity.getViewModel().getImageId();
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId);
            bundle.putString("image_id", imageId);
            // Only a press sends an event; releases and cancels change the views but report
            // nothing.
            jc.a_2.a().a.b(null, "EDITOR_CLICK_COMPARE", bundle, false);
            RemoveObjectBinding removeObjectBinding = this.activity.binding;
            if (removeObjectBinding != null) {
                EditorCanvasBinding editorCanvasBinding = removeObjectBinding.editorView.binding;
                if (editorCanvasBinding != null) {
                    editorCanvasBinding.compareView.setVisibility(View.VISIBLE);
                    RemoveObjectBinding removeObjectBinding2 = this.activity.binding;
                    if (removeObjectBinding2 != null) {
                        removeObjectBinding2.compareButton.setPressed(true);
                    } else {
                        k_2.l("binding");
                        throw null;
                    }
                } else {
                    k_2.l("binding");
                    throw null;
                }
            } else {
                k_2.l("binding");
                throw null;
            }
        } else if (action == 1 || action == 3) {
            RemoveObjectBinding removeObjectBinding3 = this.activity.binding;
            if (removeObjectBinding3 != null) {
                EditorCanvasBinding editorCanvasBinding2 = removeObjectBinding3.editorView.binding;
                if (editorCanvasBinding2 != null) {
                    editorCanvasBinding2.compareView.setVisibility(View.GONE);
                    RemoveObjectBinding removeObjectBinding4 = this.activity.binding;
                    if (removeObjectBinding4 != null) {
                        removeObjectBinding4.compareButton.setPressed(false);
                    } else {
                        k_2.l("binding");
                        throw null;
                    }
                } else {
                    k_2.l("binding");
                    throw null;
                }
            } else {
                k_2.l("binding");
                throw null;
            }
        }
        // Returning true for every action, including moves, claims the whole gesture, so the UP or
        // CANCEL that follows a DOWN is still delivered to this listener.
        return true;
    }
}
