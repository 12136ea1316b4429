/*
 * Routes one click to one of eight screen or dialog handlers, chosen by the action code fixed at
 * construction. The stored target is cast to the type that code expects, so a target and code that
 * disagree throw ClassCastException on the first click. Codes 0 to 6 have their own cases, and
 * every other value, including negative ones, falls into the default branch, which treats the
 * target as a RemoveBackgroundMainEditorFragment. RatingDialogFragment builds this listener with
 * code 0 for its first star.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import databinding.RemoveBackgroundBinding;

import app.removebg.editor.EditingBitmapLoadedHandler;
import app.remove.repository.RemoteConfigRepository;
import anime.result.SavingAdCoroutine;

public final class ControlClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and never changes after construction.
     */
    public final int action;

    /**
     * Receiver of the chosen branch; its runtime type must be the one that branch casts to.
     */
    public final Object target;

    public ControlClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            // Code 0 is the rating dialog's first star: rating 1 highlights only that star.
            case 0: {
                RatingDialogFragment fragment = (RatingDialogFragment) target;

                fragment.setRating(1);
                return;
            }

            // Code 1 runs the dialog's secondary option with the current Dialog, or does nothing
            // when no secondary option is set.
            case 1: {
                CommonDialogFragment fragment = (CommonDialogFragment) target;

                DialogOption secondaryAction = fragment.secondaryAction;
                if (secondaryAction != null) {
                    secondaryAction.onSelected(fragment.getDialog());
                }
                return;
            }

            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) target;

                // Without ads the download starts at once; with ads a SavingAdCoroutine is
                // launched in the activity's lifecycle scope, where launchWhenResumed runs it only
                // while the activity is resumed.
                if (!RemoteConfigRepository.isAdsEnabled()) {
                    activity.getViewModel().download();
                } else {
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new SavingAdCoroutine(activity));
                }
                return;
            }

            case 3: {
                DeveloperActivity activity = (DeveloperActivity) target;

                activity.finish();
                return;
            }

            case 4: {
                RemoveObjectActivity activity = (RemoveObjectActivity) target;

                activity.getViewModel().dismissMagicFillMessage();

                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "REMOVE_OBJECT_MAGIC_FILL_MESSAGE_CLICK_CLOSE", bundle, false);
                return;
            }

            case 5: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;

                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", bundle, false);
                activity.hideTutorialOverlay();
                return;
            }

            case 6: {
                EditBackgroundView view2 = (EditBackgroundView) target;

                SnapLayerImageView snapLayerImageView = view2.getObjectLayerView();

                // 8 is View.GONE, so the selection view also gives up its layout space.
                snapLayerImageView.selectionView.setVisibility(8);
                return;
            }

            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;

                // The fragment's binding must already exist here, because layerView is reached
                // through it.
                RemoveBackgroundBinding binding = fragment.binding;

                EditingBitmapLoadedHandler listener = new EditingBitmapLoadedHandler(fragment);
                binding.layerView.loadEditingBitmap(listener);

                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_EDITBG", bundle, false);
                return;
            }
        }
    }
}
