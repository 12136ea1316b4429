/*
 * Dispatches a click to one of nine handlers picked by the action code given at construction,
 * casting the stored target to the type that code expects; a mismatched pair throws
 * ClassCastException when clicked. Codes 0 to 7 have their own cases, and any other value reaches
 * the default restyle-save branch. In RatingDialogFragment, code 0 here is the second star, and
 * code 1 is the primary counterpart of the secondary option that ControlClickListener runs. Only
 * the default branch blocks: it waits on a coroutine to learn whether the user is pro before it
 * saves or shows the tier sheet.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

import app.editor.RestyleViewModel;
import app.ui.util.IsProUserCoroutine;

import kotlin.Pair;

public final class FeatureClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and never changes after construction.
     */
    public final int action;

    /**
     * Receiver of the chosen branch; its runtime type must match that branch's cast.
     */
    public final Object target;

    public FeatureClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            case 0: {
                RatingDialogFragment fragment = (RatingDialogFragment) target;

                // Rating 2 highlights the first two stars.
                fragment.setRating(2);
                return;
            }

            case 1: {
                CommonDialogFragment fragment = (CommonDialogFragment) target;

                DialogOption primaryAction = fragment.primaryAction;
                if (primaryAction != null) {
                    primaryAction.onSelected(fragment.getDialog());
                }
                return;
            }

            case 2: {
                AnimeResultActivity activity = (AnimeResultActivity) target;

                activity.getViewModel().generateVideo();
                return;
            }

            case 3: {
                DeveloperActivity activity = (DeveloperActivity) target;

                // Opens the IronSource mediation test suite for this activity.
                IronSource.launchTestSuite(activity);
                return;
            }

            case 4: {
                RemoveObjectActivity activity = (RemoveObjectActivity) target;

                activity.getViewModel().reset();
                return;
            }

            case 5: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;

                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle, false);
                activity.hideTutorialOverlay();
                return;
            }

            case 6: {
                EditorGraphicView graphicView = (EditorGraphicView) target;

                graphicView.hideBoundaries();
                return;
            }

            case 7: {
                Context context = (PremiumPlanActivity) target;

                // The link is read from the "snap_edit" preferences, opened with mode 0
                // (MODE_PRIVATE), under SUBSCRIPTION_MANAGEMENT_URL.
                String string = IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).getString("SUBSCRIPTION_MANAGEMENT_URL", null);

                // With no stored link, or an empty one, the click does nothing.
                if (string == null || string.isEmpty()) {
                    return;
                }
                Uri parse = Uri.parse(string);
                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            }

            default: {
                RestyleActivity activity = (RestyleActivity) target;

                RestyleViewModel viewModel = activity.getViewModel();
                // The selected style is read from the current UI state and sent under style_id
                // before the pro check decides whether saving is allowed.
                String styleId = ((RestyleViewModel.RestyleUiState) viewModel.uiState.getValue()).selectedStyle;

                Bundle bundle = new Bundle();
                bundle.putAll(androidx.core.os.BundleKt.bundleOf(new Pair<>("style_id", styleId)));
                jc.a_2.a().a.b(null, "EDITOR_RESTYLE_CLICK_SAVE", bundle, false);

                boolean isPro;
                try {
                    // runBlocking runs IsProUserCoroutine on the clicking thread and waits for its
                    // Boolean, so this click handler does not return until that coroutine
                    // finishes.
                    isPro = (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new IsProUserCoroutine(null));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
                // Pro users, and images whose saved flag is already set, go straight to saveImage.
                // A free user whose saved flag is false gets the tier sheet instead.
                if (isPro || viewModel.saved) {
                    viewModel.saveImage();
                    return;
                }

                // The sheet is built for the "restyle" service and added under the fragment tag
                // DownloadEnhanceImageFragment.
                TierSelectionSheet.Factory.newInstance("restyle").show(activity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                return;
            }
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
