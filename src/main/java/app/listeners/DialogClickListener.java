/*
 * Handles clicks for eleven dialog and screen actions chosen by the integer kind, casting the
 * stored target to what each branch needs. Several branches log an analytics event through
 * AnalyticsHub before acting, adding session or product ids to the bundle where the target
 * supplies them. The actions include dismissing sheets and dialogs around their callbacks,
 * starting anime processing, and asking for confirmation before reverting or resetting an editor.
 * Others toggle the album list in the image picker, start a subscription purchase, delegate to
 * background and back-press handlers, or open the rating dialog from settings.
 */
package app.listeners;

import analytics.AnalyticsHub;
import android.os.Bundle;
import android.view.View;


import anime.result.AnimeProcessingAdCheck;

import app.remove.base.BaseActivity;

import app.billing.SubscriptionProduct;

import databinding.ActivityImagePickerBinding;


import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import app.dialogs.DownloadQualitySheet;
import app.dialogs.RatingDialogFragment;
import app.dialogs.SaveImageDialogFragment;

import app.remove.editor.RevertCancelListener;
import app.remove.editor.RevertConfirmAction;

import kotlin.jvm.functions.Function0;

import premium.popup.PremiumPlanFragment;

import app.premium.PremiumPlanViewModel;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.setting.SettingActivity;

import app.editor.tasks.NoOpAction;
import app.editor.tasks.ResetEditorAction;


/**
 * Each listener is fixed to one branch by its kind; the target's runtime class must match that
 * branch's cast or the click throws ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 select their own case; every other value reaches the settings rate branch.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A click of the player library's own controls, which this app never builds; the
                // library handles those clicks itself.
                throw new UnsupportedOperationException("player controls click");

            case 1:
                final DownloadQualitySheet sheetFragment = (DownloadQualitySheet) this.target;
                int defaultValue = DownloadQualitySheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");

                // A null session id is sent as an empty string, so the session_id key is always
                // present in the bundle.
                String sessionId = (String) sheetFragment.sessionId.getValue();

                new Bundle();
                Bundle emptyBundle = new Bundle();
                emptyBundle.putString("session_id", sessionId != null ? sessionId : "");
                // The tier and service mode are constants here, so every tap on this control
                // reports the high tier for object removal.
                emptyBundle.putAll(androidx.core.os.BundleKt.bundleOf(
                        new Pair<>("tier", "high"),
                        new Pair<>("service_mode", "remove_object")
                ));

                AnalyticsHub.getInstance().client.logEvent(null, "POPUP_SELECT_TIER_TAP", emptyBundle, false);

                // The upgrade callback runs before dismiss() is called on the sheet, and only if a
                // callback was set.
                Function0<Unit> callback = sheetFragment.onUpgradeCallback;
                if (callback != null) {
                    callback.invoke();
                }

                sheetFragment.dismiss();
                return;

            case 2:
                SaveImageDialogFragment dialogFragment = (SaveImageDialogFragment) this.target;
                int saveDialogDefault = SaveImageDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");

                dialogFragment.dismiss();

                // dismiss() is called on the dialog before the dismiss callback runs.
                Function0<Unit> dismissCallback = dialogFragment.onDismissCallback;
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                return;

            case 3:
                AnimeResultActivity activity = (AnimeResultActivity) this.target;
                int animeDefault = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // launchWhenResumed runs the ad check only while the activity is at least resumed
                // and suspends it otherwise; startProcessing is called right after scheduling and
                // does not wait for that block.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new AnimeProcessingAdCheck(activity));
                activity.getViewModel().startProcessing();
                return;

            case 4:
                RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) this.target;
                int removeFlag = RemoveObjectActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");

                // 1. Log the revert tap
                String sessionIdForRevert = removeObjectActivity.getSessionId();
                Bundle revertTapBundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", sessionIdForRevert);
                AnalyticsHub.getInstance().client.logEvent(null, "EDITOR_CLICK_REVERT", revertTapBundle, false);

                // The confirmation only appears when the undo/redo controller reports changes;
                // with none, the click logs the tap and does nothing more.
                if (removeObjectActivity.getViewModel().undoRedoController.hasChanges()) {
                    // 2. Log the popup launch
                    String sessionIdForPopup = removeObjectActivity.getSessionId();
                    Bundle popupBundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", sessionIdForPopup);
                    AnalyticsHub.getInstance().client.logEvent(null, "POPUP_REVERT_LAUNCH", popupBundle, false);

                    String title = removeObjectActivity.getString(R.string.popup_revert_title);
                    // Each string lookup is checked for null, and a failed check throws before any
                    // dialog is built.
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.popup_revert_title)");
                    String message = removeObjectActivity.getString(R.string.popup_revert_body);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.popup_revert_body)");
                    String positiveButtonText = removeObjectActivity.getString(R.string.popup_revert_button);
                    Intrinsics.checkNotNullExpressionValue(positiveButtonText, "getString(R.string.popup_revert_button)");

                    // The cancel text comes before the positive text; RevertConfirmAction runs on
                    // confirm and RevertCancelListener on cancel, both holding the activity.
                    BaseActivity.showConfirmDialog(
                            removeObjectActivity,
                            title,
                            message,
                            removeObjectActivity.getString(R.string.common_cancel),
                            positiveButtonText,
                            new RevertConfirmAction(removeObjectActivity),
                            new RevertCancelListener(removeObjectActivity)
                    );
                }
                return;

            case 5:
                EditorActivity editorActivity = (EditorActivity) this.target;
                int defaultFlags = EditorActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");

                Bundle resetBundle = new Bundle();
                // Unlike the revert branch, the reset dialog is shown on every click without
                // checking for changes, and it reuses the revert strings.
                AnalyticsHub.getInstance().client.logEvent(null, "LOCAL_EDITOR_CLICK_RESET", resetBundle, false);

                String resetTitle = editorActivity.getString(R.string.popup_revert_title);
                Intrinsics.checkNotNullExpressionValue(resetTitle, "getString(R.string.popup_revert_title)");
                String resetMessage = editorActivity.getString(R.string.popup_revert_body);
                Intrinsics.checkNotNullExpressionValue(resetMessage, "getString(R.string.popup_revert_body)");
                String positiveText = editorActivity.getString(R.string.popup_revert_button);
                Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.popup_revert_button)");

                // ResetEditorAction runs on confirm, while the cancel slot gets the shared
                // NoOpAction.INSTANCE.
                BaseActivity.showConfirmDialog(
                        editorActivity,
                        resetTitle,
                        resetMessage,
                        editorActivity.getString(R.string.common_cancel),
                        positiveText,
                        new ResetEditorAction(editorActivity),
                        NoOpAction.INSTANCE
                );
                return;

            case 6:
                ImagePickerActivity imagePicker = (ImagePickerActivity) this.target;
                int sentinel = ImagePickerActivity.SENTINEL_FLAG; // unused
                Intrinsics.checkNotNullParameter(imagePicker, "this$0");

                ActivityImagePickerBinding pickerBinding = imagePicker.binding;
                // Throws when the picker's binding is null, before any visibility is read.
                Intrinsics.checkNotNull(pickerBinding);

                View albumLayout = pickerBinding.layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(albumLayout, "binding.layoutAlbum");

                // 0 is View.VISIBLE, so a visible album list is hidden and an invisible or gone
                // one is shown.
                final boolean isVisible = albumLayout.getVisibility() == 0;
                imagePicker.setAlbumVisible(!isVisible);
                return;

            case 7:
                PremiumPlanFragment premiumFragment = (PremiumPlanFragment) this.target;
                int premiumFlags = PremiumPlanFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(premiumFragment, "this$0");

                SubscriptionProduct selectedPlan = premiumFragment.getPlanInfo();
                // The product id of the plan from getPlanInfo is logged before the purchase
                // starts, so the tap is recorded even if billing fails.
                String productId = selectedPlan.productId;

                Bundle subscriptionBundle = new Bundle();
                subscriptionBundle.putAll(androidx.core.os.BundleKt.bundleOf(
                        new Pair<>("product_id", productId)
                ));

                AnalyticsHub.getInstance().client.logEvent(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", subscriptionBundle, false);

                PremiumPlanViewModel viewModel = premiumFragment.getViewModel();
                // requireActivity throws if the fragment is not attached; the billing flow is
                // launched from the hosting activity.
                viewModel.launchBillingFlow(premiumFragment.requireActivity(), selectedPlan);
                return;

            case 8:
                // The controller handles the clear itself and also receives the clicked view;
                // break here ends onClick just as return does.
                BackgroundSelectionController.onColorClearClick((BackgroundSelectionController) this.target, view);
                break;

            case 9:
                RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) this.target;
                int defaultValueBg = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // Back navigation is left to the fragment's own handler rather than the
                // activity's.
                editorFragment.handleBackPress();
                break;

            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int defaultValueSetting = SettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");

                Bundle rateBundle = new Bundle();
                // Logged before the dialog is shown.
                AnalyticsHub.getInstance().client.logEvent(null, "SETTING_CLICK_RATE", rateBundle, false);

                RatingDialogFragment ratingDialog = new RatingDialogFragment();
                // A new RatingDialogFragment is created on each click and shown under the tag
                // RatingDialogFragment.
                ratingDialog.show(settingActivity.getSupportFragmentManager(), "RatingDialogFragment");
                return;
        }
    }
}
