/*
 * Commits the layer's position after a gesture on it: start and move only check their argument,
 * and completion launches TouchCompleteCoroutine in the fragment's lifecycle scope.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;

public final class LayerTouchListener implements SnapLayerImageView.TouchListener {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView view;

    public LayerTouchListener(EditBackgroundFragment editBackgroundFragment, SnapLayerImageView view) {
        this.fragment = editBackgroundFragment;
        this.view = view;
    }

    @Override
    public final void onTouchStart(SnapLayerImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onTouchMove(SnapLayerImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onTouchComplete() {
        EditBackgroundFragment fragment = this.fragment;
        // Passes the view given to the constructor, not one from the callback; the coroutine is
        // cancelled along with the fragment's lifecycle scope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TouchCompleteCoroutine(fragment, view, null));
    }
}
