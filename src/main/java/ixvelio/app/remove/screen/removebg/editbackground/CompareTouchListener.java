/*
 * Shows the image without its transparency backdrop while the compare button is held. On press,
 * the edit view's transparent background is hidden and the button is drawn pressed; on release or
 * cancel, both are restored.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsHub;
import databinding.EditBackgroundBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CompareTouchListener implements View.OnTouchListener {
    public final EditBackgroundFragment fragment;

    public CompareTouchListener(EditBackgroundFragment editBackgroundFragment) {
        fragment = editBackgroundFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The mask keeps only the action code: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
        // ACTION_CANCEL; moves and other actions change nothing.
        switch(event.getAction() & 255) {
            case 0:
                EditBackgroundBinding binding = fragment.binding;
                // The binding exists only while the fragment's view does; a null binding throws
                // here.
                Intrinsics.checkNotNull(binding);
                View transparentBackground = binding.editView.getTransparentBackground();
                Intrinsics.checkNotNullExpressionValue(transparentBackground, "binding.transparentBackground");
                transparentBackground.setVisibility(View.GONE);
                EditBackgroundBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.compareButton.setPressed(true);

                Bundle bundle = new Bundle();
                // Logged once per press, on the down event only.
                AnalyticsHub.getInstance().logEvent("REMOVEBG_EDITBG_CLICK_COMPARE", bundle);
                break;
            case 1:
            // Cancel is handled like up, so the backdrop comes back even when the gesture is taken
            // away.
            case 3:
                EditBackgroundBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                View transparentBackground2 = binding3.editView.getTransparentBackground();
                Intrinsics.checkNotNullExpressionValue(transparentBackground2, "binding.transparentBackground");
                transparentBackground2.setVisibility(View.VISIBLE);
                EditBackgroundBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.compareButton.setPressed(false);
                break;
        }
        // Consuming every event keeps the later up or cancel coming to this listener.
        return true;
    }
}
