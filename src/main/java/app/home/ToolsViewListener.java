/*
 * Dismiss callback for the tools bottom sheet that rotates the home floating action button back.
 * If the button is at rotation step 2, the step is reset to 1 and the button turns by -45 degrees.
 * The activity's binding must already be assigned, or an uninitialized-property error is thrown.
 */
package app.home;

import databinding.HomeBinding;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ToolsViewListener implements BottomSheetToolsView.DismissCallback {
    public final HomeActivity activity;

    public ToolsViewListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        HomeBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RotationFloatingActionButton fabView = binding.fab;

        // instanceof is false for a null reference, so a null fab is skipped rather than
        // dereferenced.
        RotationFloatingActionButton fab =
                (fabView instanceof RotationFloatingActionButton)
                        ? fabView
                        : null;
        // Only step 2 is undone. A second dismiss, or a button already at step 1, causes no
        // further rotation.
        if (fab != null && fab.rotationStep == 2) {
            fab.rotationStep = 1;
            fab.rotateBy(-45.0f);
        }
    }
}
