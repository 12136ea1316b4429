/*
 * Routes touch events from a view to one of three screens, chosen by the mode given at
 * construction, and casts the stored target to that screen's type. Mode 0 hands the event to the
 * editor view's static handler. Mode 1 drives a press-and-hold compare between the result and the
 * original image. Any other mode toggles the sky wizard's filter layout when it is showing.
 */
package app.brush;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsHub;

import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

import databinding.RemoveBackgroundBinding;
import databinding.SkyWizardBinding;

public final class TouchHandler implements View.OnTouchListener {
    // Selects the target kind: 0 editor view, 1 remove-background fragment, otherwise sky wizard activity.
    public final int mode;
    /**
     * Must be an instance of the type the mode selects, or onTouch throws a ClassCastException at
     * the cast.
     */
    public final Object target;

    public TouchHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                RemoveBackgroundEditorView editorView = (RemoveBackgroundEditorView)target;
                RemoveBackgroundEditorView.handleTouch(editorView, motionEvent);
                // Returning false leaves the event unconsumed, so other handling of it still runs.
                return false;
            }
            case 1: {
                RemoveBackgroundMainEditorFragment editorView = (RemoveBackgroundMainEditorFragment)target;
                int action = motionEvent.getAction();
                // Masking with 0xff strips the pointer index and leaves the action: 0 is
                // ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Other actions change
                // nothing.
                switch (action & 0xff) {
                    case 0: {
                        RemoveBackgroundBinding binding = editorView.binding;
                        binding.previewLayout.compareLayout.originalImage.setVisibility(View.VISIBLE);
                        RemoveBackgroundBinding binding2 = editorView.binding;
                        binding2.compareButton.setPressed(true);
                        Bundle bundle = new Bundle();
                        AnalyticsHub.get().tracker.logEvent((String)null, "REMOVEBG_RESULT_CLICK_COMPARE", bundle, false);
                        break;
                    }
                    case 1:
                    // Cancel is treated like up, so the original image is hidden even when the
                    // gesture is interrupted.
                    case 3: {
                        RemoveBackgroundBinding binding3 = editorView.binding;
                        binding3.previewLayout.compareLayout.originalImage.setVisibility(View.GONE);
                        RemoveBackgroundBinding binding4 = editorView.binding;
                        binding4.compareButton.setPressed(false);
                        break;
                    }
                }
                // Consuming every event in this mode keeps the gesture routed here, so the
                // matching up or cancel arrives.
                return true;
            }
            default: {
                SkyWizardActivity activity = (SkyWizardActivity)target;
                SkyWizardBinding binding = activity.binding;
                View filterLayout = binding.filterLayout;
                boolean visible = filterLayout.getVisibility() == View.VISIBLE;
                if (visible) {
                    activity.toggleFilterLayout();
                }

                return false;
            }
        }
    }
}
