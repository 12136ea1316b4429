/*
 * Runs one of thirteen screen actions on a click, choosing by the action number fixed at
 * construction and casting the stored target to the class that case expects. Cases 0 to 11 have
 * their own branch; any other number runs the default, which opens the FAQ page from a
 * SettingActivity. Premium-related branches either launch the plan activity, tagged with a
 * "source" extra, or show a tier selection sheet, depending on the screen and on remote config.
 * Case 8 is the only branch that uses the clicked view itself.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsHub;
import databinding.EnhanceImageBinding;
import app.dialogs.EnhanceModeBottomSheet;
import app.dialogs.SaveImageDialogFragment;
import app.dialogs.TierSelectionSheet;
import app.premium.PremiumPlanViewModel;
import app.premium.PurchasedQueryJob;
import premium.popup.PremiumPlanFragment;
import app.remove.repository.RemoteConfigRepository;
import app.render.selection.RenderTypeSelectionSheet;


import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorEpoxyController;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.PremiumUpsellListener;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

/* Shared click listener; actionType selects which screen action runs on target. */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 11 have cases, and any other value runs the FAQ branch.
     */
    public final int actionType;

    /**
     * The object the chosen branch acts on, cast in onClick to the class that branch needs.
     */
    public final Object target;

    /**
     * The pairing of target and number is not checked, so a mismatch only fails when the view is
     * clicked.
     */
    public ViewClickListener(Object obj, int i2) {
        this.actionType = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.actionType;
        // Stays null unless case 2 finds an ImagePickerActivity host. It is declared before the
        // switch for that one case.
        ImagePickerActivity imagePickerActivity = null;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                // A click of the player library's own controls, which this app never builds; the
                // library handles those clicks itself.
                throw new UnsupportedOperationException("player controls click");
            }
            case 1: {
                BottomSheetToolsView toolsView = (BottomSheetToolsView) obj;
                int defaultValue = BottomSheetToolsView.DEFAULT_VALUE;
                toolsView.hide();
                return;
            }
            case 2: {
                EnhanceModeBottomSheet enhanceModeBottomSheet = (EnhanceModeBottomSheet) obj;
                int defaultValue = EnhanceModeBottomSheet.DEFAULT_VALUE;
                // dismiss() runs first. The upsell then opens only when the host is an
                // ImagePickerActivity; any other host, or none, ends the click there.
                enhanceModeBottomSheet.dismiss();
                FragmentActivity hostActivity = enhanceModeBottomSheet.getActivity();
                if (hostActivity instanceof ImagePickerActivity) {
                    imagePickerActivity = (ImagePickerActivity) hostActivity;
                }
                if (imagePickerActivity != null) {
                    Intent intent = new Intent(imagePickerActivity, PremiumPlanActivity.class);
                    intent.putExtra("source", "select_enhance_quality");
                    intent.putExtra("enable_popup", false);
                    // The plan screen goes through the picker's premiumLauncher, tagged
                    // "select_enhance_quality", the same source used in NavClickListener case 2.
                    imagePickerActivity.premiumLauncher.launch(intent);
                }
                return;
            }
            case 3: {
                SaveImageDialogFragment this$0 = (SaveImageDialogFragment) obj;
                int defaultValue = SaveImageDialogFragment.DEFAULT_VALUE;
                // onCloseClick is optional. When it is null the button does nothing.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = this$0.onCloseClick;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 4: {
                RenderTypeSelectionSheet this$02 = (RenderTypeSelectionSheet) obj;
                int defaultCode = RenderTypeSelectionSheet.defaultCode;
                // onProceed runs before dismissAllowingStateLoss(), in the same order as onDismiss in NavClickListener.
                kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this$02.onProceed;
                if (function0 != null) {
                    function0.invoke();
                }
                this$02.dismissAllowingStateLoss();
                return;
            }
            case 5: {
                RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) obj;
                int defaultValue = RemoveObjectActivity.DEFAULT_VALUE;
                // Passes null to inflateTutorial and does nothing else.
                removeObjectActivity.inflateTutorial(null);
                return;
            }
            case 6: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) obj;
                int defaultValue = EnhanceImageActivity.ZERO_VALUE;
                EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
                View view2 = enhanceImageBinding.vUnlockPro;
                // A value of 8 is View.GONE, so the unlock view leaves the layout before the plan
                // screen is launched through premiumLauncher.
                view2.setVisibility(8);
                Intent intent2 = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
                intent2.putExtra("source", "image_enhance_more_face_detected");
                intent2.putExtra("enable_popup", false);
                enhanceImageActivity.premiumLauncher.launch(intent2);
                return;
            }
            case 7: {
                Context homeActivity = (HomeActivity) obj;
                int defaultState = HomeActivity.DEFAULT_STATE;
                // Builds the same intent as NavClickListener case 3, but this branch also logs
                // HOMEPAGE_CLICK_PRO_BUTTON after starting the activity.
                Intent intent3 = new Intent(homeActivity, PremiumPlanActivity.class);
                intent3.putExtra("source", "home_pro_icon");
                intent3.putExtra("enable_popup", false);
                homeActivity.startActivity(intent3);
                Bundle bundle = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "HOMEPAGE_CLICK_PRO_BUTTON", bundle, false);
                return;
            }
            case 8:
                // The only branch that passes the clicked view on, handing it to a static handler
                // on the controller together with the target.
                TextColorEpoxyController.onColorClick((TextColorEpoxyController) obj, view);
                return;
            case 9: {
                PremiumPlanFragment premiumPlanFragment = (PremiumPlanFragment) obj;
                int defaultValue = PremiumPlanFragment.DEFAULT_VALUE;
                Bundle bundle2 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle2, false);
                PremiumPlanViewModel premiumPlanViewModel = premiumPlanFragment.getViewModel();
                // Restore purchase is logged first. PurchasedQueryJob then starts in the view
                // model's scope, and the click does not wait for the query.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(premiumPlanViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchasedQueryJob(premiumPlanViewModel));
                return;
            }
            case 10: {
                EditBackgroundFragment this$04 = (EditBackgroundFragment) obj;
                int defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
                Bundle bundle3 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "REMOVEBG_EDITBG_CLICK_SAVE", bundle3, false);
                // With ads enabled, saving is gated by a tier selection sheet in the child
                // fragment manager. It is built by hand with service "remove_background" and a
                // PremiumUpsellListener bound to this fragment. With ads off, the view model saves
                // directly.
                if (RemoteConfigRepository.isAdsEnabled()) {
                    FragmentManager childFragmentManager = this$04.getChildFragmentManager();
                    PremiumUpsellListener listener = new PremiumUpsellListener(this$04);
                    TierSelectionSheet tierSelectionSheet = new TierSelectionSheet();
                    tierSelectionSheet.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("BUNDLE_SERVICE", "remove_background")));
                    tierSelectionSheet.listener = listener;
                    tierSelectionSheet.show(childFragmentManager, "DownloadEnhanceImageFragment");
                } else {
                    this$04.getViewModel().save();
                }
                return;
            }
            case 11: {
                RestorationActivity this$05 = (RestorationActivity) obj;
                int defaultState = RestorationActivity.DEFAULT_STATE;
                // Asks the view model to select tab 1, then logs the switch.
                this$05.getViewModel().selectTab(1);
                Bundle bundle4 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "RESTORATION_SWITCH_IMAGE", bundle4, false);
                return;
            }
            default: {
                Context settingActivity = (SettingActivity) obj;
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                Bundle bundle5 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "SETTING_CLICK_FAQ", bundle5, false);
                // The FAQ link comes from a string resource. Any exception from startActivity is
                // swallowed, so without an app to open it the tap only logs SETTING_CLICK_FAQ.
                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getString(R.string.faq_url)));
                try {
                    settingActivity.startActivity(intent4);
                } catch (Exception unused) {
                }
                return;
            }
        }
    }
}
