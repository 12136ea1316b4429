/*
 * Routes a click to one of ten actions, chosen by the kind given at construction, and casts the
 * stored target to the type that case expects. Kinds 0 to 8 have their own case, and every other
 * value reaches the last. The cases rotate the floating action button and forward its click, close
 * the rating dialog, pick the standard tier, jump to the first enhance result from the tutorial,
 * dismiss the home tutorial, go back from the premium and crop screens, redo a background edit,
 * switch the restoration tab, or close the share screen. Most of them log an analytics event
 * before or after acting.
 */
package app.remove.ui;

import analytics.AnalyticsHub;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Stack;

import databinding.EnhanceImageBinding;
import app.dialogs.RatingDialogFragment;
import app.dialogs.TierSelectionSheet;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSection;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

public final class NavClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavClickHandler(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_FLAG = this.kind;
        Object obj = this.target;
        switch (DEFAULT_FLAG) {
            case 0: {
                RotationFloatingActionButton button = (RotationFloatingActionButton) obj;
                // Clicks during an ongoing rotation are dropped entirely, including the forwarded
                // listener call.
                if (!button.rotating) {
                    // Step 1 turns 45 degrees forward to step 2, and any other step turns 45
                    // degrees back to step 1, so repeated clicks alternate.
                    if (button.rotationStep == 1) {
                        button.rotationStep = 2;
                        button.rotateBy(45.0f);
                    }
                    else {
                        button.rotationStep = 1;
                        button.rotateBy(-45.0f);
                    }
                    View.OnClickListener view$OnClickListener0 = button.clickListener;
                    if (view$OnClickListener0 != null) {
                        // The button's own listener is called after the rotation starts, with the
                        // button as the clicked view.
                        view$OnClickListener0.onClick(button);
                    }
                }
                return;
            }
            case 1: {
                RatingDialogFragment ratingDialog = (RatingDialogFragment) obj;
                Bundle bundle0 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "POPUP_RATE_APP_CLICK_CLOSE", bundle0, false);
                // Only logs and runs the exit callback; the dialog is not dismissed here.
                Function0<Unit> function00 = ratingDialog.onExitListener;
                if (function00 != null) {
                    function00.invoke();
                }
                return;
            }
            case 2: {
                TierSelectionSheet tierSelectionSheet = (TierSelectionSheet) obj;
                String serviceMode = tierSelectionSheet.getServiceMode();
                Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", "");
                // The tier is always standard for this button, while service_mode comes from the
                // sheet.
                bundle.putAll(androidx.core.os.BundleKt.bundleOf(new Pair<>("tier", "standard"), new Pair<>("service_mode", serviceMode)));
                AnalyticsHub.get().client.logEvent(null, "POPUP_SELECT_TIER_TAP", bundle, false);
                TierSelectionSheet.TierSelectionListener tierSelectionSheet$TierSelectionListener0 = tierSelectionSheet.listener;
                if (tierSelectionSheet$TierSelectionListener0 != null) {
                    // The listener is told about dismissal before the sheet is actually dismissed.
                    tierSelectionSheet$TierSelectionListener0.onDismissRequested();
                }
                tierSelectionSheet.dismiss();
                return;
            }
            case 3: {
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) obj;
                EnhanceImageBinding enhanceBinding = enhanceActivity.binding;
                Intrinsics.checkNotNull(enhanceBinding);
                // Simulates a tap on the first result, so its own click handling runs before the
                // overlay hides.
                enhanceBinding.tvResult1.performClick();
                Bundle bundle1 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle1, false);
                enhanceActivity.hideTutorialOverlay();
                return;
            }
            case 4: {
                HomeActivity homeActivity = (HomeActivity) obj;
                homeActivity.hideTutorialView();
                Bundle bundle2 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", bundle2, false);
                homeActivity.getViewModel().dismissAddPhotoTutorial();
                return;
            }
            case 5: {
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) obj;
                premiumActivity.onBackPressed();
                return;
            }
            case 6: {
                CropImageFragment cropFragment = (CropImageFragment) obj;
                // Pops the crop screen off the navigation back stack, then logs the close.
                androidx.navigation.fragment.NavHostFragment.findNavController(cropFragment).popBackStack();
                Bundle bundle3 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "REMOVEBG_RESULT_CROP_CLICK_CLOSE", bundle3, false);
                return;
            }
            case 7: {
                EditBackgroundFragment editFragment = (EditBackgroundFragment) obj;
                EditBackgroundViewModel viewModel = editFragment.getViewModel();
                Stack redoStack = viewModel.redoStack;
                // With an empty redo stack nothing changes, but the redo event below is still
                // logged.
                if (!redoStack.isEmpty()) {
                    Stack undoStack = viewModel.undoStack;
                    undoStack.add(redoStack.pop());
                    // Moves the newest redone entry onto the undo stack; peek then returns that
                    // same entry as the state to show.
                    EditBackgroundViewModel.HistoryParams historyParams = (EditBackgroundViewModel.HistoryParams) undoStack.peek();
                    MutableStateFlow uiState;
                    Object expected;
                    EditBackgroundUiModel currentState;
                    int selectedIndex;
                    // Restore the redone entry into the UI state; the selected background index falls back to 0.
                    do {
                        // Each pass re-reads the state, so a failed compareAndSet retries against
                        // the latest value and recomputes the index.
                        uiState = viewModel.uiState;
                        Object value;
                        expected = value = uiState.getValue();
                        currentState = (EditBackgroundUiModel) value;
                        List<BackgroundSection> backgroundTypes = ((EditBackgroundUiModel) uiState.getValue()).backgroundTypes;
                        if (backgroundTypes != null) {
                            Pair selection = historyParams.getSelectedItemId();
                            // Looks up the section in the first slot of the saved selection pair.
                            // A null pair looks up null, which yields -1 unless the list holds
                            // null.
                            Integer index = backgroundTypes.indexOf(selection != null
                                    ? (BackgroundSection) selection.getFirst() : null);
                            // With sections [S0, S1, S2] and a saved S2, indexOf gives 2 and that
                            // index is kept.
                            if (index.intValue() == -1) {
                                index = null;
                            }
                            if (index != null) {
                                selectedIndex = index;
                                // continue in a do-while jumps straight to the compareAndSet test,
                                // so the found index skips the reset to 0.
                                continue;
                            }
                        }
                        // Reached when the list is missing or the section is not found, so the
                        // first background type is selected.
                        selectedIndex = 0;
                    } while (!uiState.compareAndSet(expected,
                            EditBackgroundUiModel.copy$default(currentState, null, null, selectedIndex, historyParams.getSelectedItemId(),
                            historyParams.getOpacity(), historyParams.getBlur(), null, null, false, historyParams.getObjectInfo(), historyParams.getBackgroundInfo(), 451)));
                }
                Bundle bundle4 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "REMOVEBG_EDITBG_CLICK_REDO", bundle4, false);
                return;
            }
            case 8: {
                RestorationActivity restorationActivity = (RestorationActivity) obj;
                // Selects tab 2 in the restoration view model.
                restorationActivity.getViewModel().selectTab(2);
                return;
            }
            default: {
                ShareImageToIxveLioActivity shareActivity = (ShareImageToIxveLioActivity) obj;
                Bundle bundle5 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "SHARE_IMAGE_TO_SNAP_CLICK_BACK", bundle5, false);
                // Logs the back tap first, then closes the share screen.
                shareActivity.finish();
                return;
            }
        }
    }
}
