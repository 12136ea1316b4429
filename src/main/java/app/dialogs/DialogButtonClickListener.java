/*
 * Handles eight kinds of button click, plus a default, in one listener by branching on the integer
 * kind and casting target to the screen each branch needs; a kind and target that do not match
 * throw ClassCastException on click. Several branches pass an event name and a Bundle to the same
 * jc.a_2 call before or after their work. Two branches update a MutableStateFlow with a read, copy
 * and compareAndSet loop: one steps the anime result screen to the next result, and the other
 * restores the previous edit-background history entry. The remaining branches close dialogs, hide
 * tutorials, start billing for the selected plan, launch a crop coroutine, or switch a restoration
 * tab.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.canhub.cropper.CropImageView;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import anime.result.AnimeImageResultFragment;
import anime.result.AnimeMediaResult;
import anime.result.AnimeResultUiModel;
import anime.result.AnimeResultViewModel;

import app.billing.SubscriptionProduct;

import databinding.CropImageBinding;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.crop.CropBitmapCoroutine;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.removebg.crop.CropViewModel;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSection;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;
import ixvelio.app.remove.screen.restore.RestorationActivity;

import app.premium.SubscriptionAdapter;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch: 0 to 7 have cases, and any other value runs the restoration tab branch.
     */
    public final int kind;
    /**
     * Object the branch casts and acts on; its type must match kind.
     */
    public final Object target;

    public DialogButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                int ratingValue = RatingDialogFragment.defaultRating;
                di.k_2.f(ratingDialog, "this$0");
                Bundle rateCloseParams = new Bundle();
                jc.a_2.a().a.b(null, "POPUP_RATE_APP_CLICK_CLOSE", rateCloseParams, false);
                ratingDialog.dismiss();
                return;
            case 1:
                ShareDialogFragment shareDialog = (ShareDialogFragment) target;
                int shareStyle = ShareDialogFragment.DEFAULT_STYLE;
                di.k_2.f(shareDialog, "this$0");
                Bundle shareCloseParams = new Bundle();
                jc.a_2.a().a.b(null, "POPUP_SHARE_APP_CLICK_CLOSE", shareCloseParams, false);
                // Logs the event and, like case 0, dismisses the dialog.
                shareDialog.dismiss();
                return;
            case 2:
                AnimeImageResultFragment animeResultFragment = (AnimeImageResultFragment) target;
                int animeResultValue = AnimeImageResultFragment.DEFAULT_VALUE;
                di.k_2.f(animeResultFragment, "this$0");
                MutableStateFlow stateFlow = ((AnimeResultViewModel) animeResultFragment.viewModel$delegate.getValue()).stateFlow;
                AnimeMediaResult currentResult = ((AnimeResultUiModel) stateFlow.getValue()).currentResult;
                // With no current result, nothing changes.
                if (currentResult != null) {
                    List<AnimeMediaResult> results = ((AnimeResultUiModel) stateFlow.getValue()).results;
                    // indexOf compares with equals, so the step only happens when the current
                    // result is an element of results.
                    int indexOf = results.indexOf(currentResult);
                    // Switch to the next result, if there is one after the current
                    if (indexOf != -1 && indexOf + 1 <= results.size() - 1) {
                        // With results [r0, r1, r2] and r1 current, indexOf is 1 and 2 <= 2, so r2
                        // is chosen. With r2 current, 3 <= 2 fails and nothing changes.
                        AnimeMediaResult nextResult = results.get(indexOf + 1);
                        Object state;
                        // Each try re-reads the latest value and swaps only if it is still that
                        // value. If another writer changes the state between the read and the
                        // write, the loop retries on top of that change instead of losing it.
                        do {
                            state = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(state, AnimeResultUiModel.copy((AnimeResultUiModel) state, null, nextResult, null, null, null, false, false, 0, false, false, false, null, 4093)));
                    }
                }
                return;
            case 3:
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) target;
                int enhanceValue = EnhanceImageActivity.ZERO_VALUE;
                di.k_2.f(enhanceActivity, "this$0");
                // The overlay is hidden before the spotlight event name is passed on.
                enhanceActivity.hideTutorialOverlay();
                Bundle spotlightParams = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", spotlightParams, false);
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) target;
                int homeState = HomeActivity.DEFAULT_STATE;
                di.k_2.f(homeActivity, "this$0");
                Bundle dismissParams = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", dismissParams, false);
                homeActivity.hideTutorialView();
                // After hiding the view, the branch first records through the view model that the
                // tutorial was shown, then asks the view model to refresh.
                homeActivity.getViewModel().markTutorialShown();
                homeActivity.getViewModel().refreshTutorial();
                return;
            case 5:
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) target;
                int premiumValue = PremiumPlanActivity.DEFAULT_VALUE;
                di.k_2.f(premiumActivity, "this$0");
                SubscriptionAdapter subscriptionAdapter = premiumActivity.adapter;
                // A missing adapter ends in a throw, so the code after this check always has an
                // adapter.
                if (subscriptionAdapter == null) {
                    di.k_2.l("adapter");
                    throw null;
                }
                SubscriptionProduct product = subscriptionAdapter.selectedProduct;
                // With no plan selected, the click does nothing, and the event call is skipped
                // too.
                if (product != null) {
                    String productId = product.productId;
                    Bundle subscribeParams = new Bundle();
                    // The Bundle carries the selected product's id under product_id.
                    subscribeParams.putAll(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("product_id", productId)));
                    jc.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", subscribeParams, false);
                    // Billing starts after the event call, with this activity and the selected
                    // product.
                    premiumActivity.getViewModel().launchBillingFlow(premiumActivity, product);
                    return;
                }
                return;
            case 6:
                CropImageFragment cropFragment = (CropImageFragment) target;
                int cropValue = CropImageFragment.DEFAULT_VALUE;
                di.k_2.f(cropFragment, "this$0");
                CropImageBinding cropImageBinding = cropFragment.binding;
                di.k_2.c(cropImageBinding);
                // The crop rectangle is read from the view at click time, so later moves of the
                // crop frame do not affect this crop.
                Rect cropRect = ((CropImageView) cropImageBinding.cropImageView).getCropRect();
                CropViewModel cropViewModel = cropFragment.getViewModel();
                cropViewModel.getClass();
                // The crop runs as a coroutine in the view model's scope, which is cancelled when
                // the view model is cleared. launch returns without waiting, so the event call
                // below does not wait for the crop to finish.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(cropViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CropBitmapCoroutine(cropRect, cropViewModel));
                Bundle cropDoneParams = new Bundle();
                jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CROP_CLICK_DONE", cropDoneParams, false);
                return;
            case 7:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) target;
                int editBackgroundValue = EditBackgroundFragment.DEFAULT_VALUE;
                di.k_2.f(editBackgroundFragment, "this$0");
                EditBackgroundViewModel editBackgroundViewModel = editBackgroundFragment.getViewModel();
                Stack undoStack = editBackgroundViewModel.undoStack;
                // At least two entries are needed so that one remains to restore after the pop.
                // Undo [s0, s1] moves s1 to redo and restores s0, while undo [s0] alone changes
                // nothing.
                if (undoStack.size() > 1) {
                    ((AbstractCollection) editBackgroundViewModel.redoStack).add(undoStack.pop());
                    EditBackgroundViewModel.HistoryParams historyParams = (EditBackgroundViewModel.HistoryParams) undoStack.peek();
                    MutableStateFlow uiState;
                    Object value;
                    EditBackgroundUiModel editBackgroundUiModel;
                    int selectedIndex;
                    // Restore the previous entry; its background type is selected when listed, else the first one
                    do {
                        uiState = editBackgroundViewModel.uiState;
                        value = uiState.getValue();
                        editBackgroundUiModel = (EditBackgroundUiModel) value;
                        List<BackgroundSection> backgroundTypes = ((EditBackgroundUiModel) uiState.getValue()).backgroundTypes;
                        selectedIndex = 0;
                        if (backgroundTypes != null) {
                            kotlin.Pair selection = historyParams.getSelectedItemId();
                            // A null selection, or a section that is not in the list, gives -1,
                            // which keeps index 0.
                            int index = backgroundTypes.indexOf(selection != null ? (BackgroundSection) selection.getFirst() : null);
                            if (index != -1) {
                                selectedIndex = index;
                            }
                        }
                    } while (!uiState.compareAndSet(value, EditBackgroundUiModel.copy$default(editBackgroundUiModel, null, null, selectedIndex, historyParams.getSelectedItemId(), historyParams.getOpacity(), historyParams.getBlur(), null, null, false, historyParams.getObjectInfo(), historyParams.getBackgroundInfo(), 451)));
                }
                // This part runs even when the stack was too short to undo.
                Bundle undoParams = new Bundle();
                jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_CLICK_UNDO", undoParams, false);
                return;
            default:
                // Any kind outside 0 to 7 lands here and selects tab 1 in the restoration view
                // model.
                RestorationActivity restorationActivity = (RestorationActivity) target;
                int restorationState = RestorationActivity.DEFAULT_STATE;
                di.k_2.f(restorationActivity, "this$0");
                restorationActivity.getViewModel().selectTab(1);
                return;
        }
    }
}
