/*
 * Routes a click to one of nine actions, picked by the kind given at construction, and casts the
 * stored target to the type that case expects. Kinds 0 to 7 have their own case, and every other
 * value reaches the last. The actions select the draw tool, cancel the permission or share dialog,
 * run a wrapped action behind a tap guard, close a bottom sheet, deliver a typed colour from the
 * picker, dismiss the before/after tutorial, save the restored image, and open the premium plan
 * from settings. A target of the wrong type fails with a ClassCastException only when clicked.
 */
package app.remove.ui;

import analytics.AnalyticsHub;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import colorpicker.ColorPickerDialog;
import app.remove.repository.RemoteConfigRepository;
import databinding.ColorPickerBinding;
import databinding.ManualToolsBinding;
import app.dialogs.PermissionDialogFragment;
import app.dialogs.ShareDialogFragment;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import restore.ShowSavingAdsContinuationKt;
import runnables.ViewActionRunnable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ManualToolsClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ManualToolsClickHandler(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_FLAG = this.kind;
        final boolean z10 = false;
        Object obj = this.target;
        switch (DEFAULT_FLAG) {
            case 0: {
                ManualToolsView manualToolsView = (ManualToolsView) obj;
                ManualToolsBinding binding = manualToolsView.binding;
                ((ImageView) binding.drawButton).setSelected(true);
                ((ImageView) binding.eraseButton).setSelected(false);
                // Mirrors the erase case in ActionClickHandler: the first argument is true for the
                // second tab, and the second is true because the draw button is now selected.
                manualToolsView.dispatchBrushType(((TabLayout) binding.tabLayout).getSelectedTabPosition() == 1 ? true : z10, true);
                return;
            }
            case 1: {
                PermissionDialogFragment permissionDialog = (PermissionDialogFragment) obj;
                Bundle bundle0 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "POPUP_PERMISSION_CLICK_CANCEL", bundle0, false);
                // Only logs and dismisses; unlike the go-settings action, it runs no callback.
                permissionDialog.dismiss();
                return;
            }
            case 2: {
                ShareDialogFragment shareDialog = (ShareDialogFragment) obj;
                Bundle bundle1 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "POPUP_SHARE_APP_CLICK_CLOSE", bundle1, false);
                // Closing neither sets the submitted_sharing flag nor calls onDismissCallback,
                // unlike the share action.
                shareDialog.dismiss();
                return;
            }
            case 3: {
                Function1 action = (Function1) obj;
                // Blocks repeated taps; the view is re-enabled after the delay.
                view.setClickable(false);
                // The action runs synchronously before the delayed runnable is posted, so the view
                // stays unclickable through the action and the 300 ms that follow.
                action.invoke(view);
                view.postDelayed(new ViewActionRunnable(view, 2), 300L);
                return;
            }
            case 4: {
                BottomSheetDialogFragment bottomSheet = (BottomSheetDialogFragment) obj;
                // Dismissing with state loss allowed lets the sheet close even after its host has
                // saved state.
                bottomSheet.dismissAllowingStateLoss();
                return;
            }
            case 5: {
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) obj;
                ColorPickerBinding colorPickerBinding = colorPickerDialog.binding;
                // Throws a NullPointerException if the dialog's binding has already been cleared.
                Intrinsics.checkNotNull(colorPickerBinding);
                String string = colorPickerBinding.colorInput.getText().toString();
                // An emptied field is no colour (the screens' parseColor would throw on it), so
                // nothing is sent and the dialog stays open.
                if (string.isEmpty()) {
                    return;
                }
                // The raw text is sent under bundle_color; only emptiness is checked here.
                Bundle bundle2 = androidx.core.os.BundleKt.bundleOf(new Pair<>("bundle_color", string));
                FragmentManager fragmentManager = colorPickerDialog.getParentFragmentManager();
                // Delivered at once to a started "color_picker" listener, otherwise kept for it.
                fragmentManager.setFragmentResult("color_picker", bundle2);
                // The result is set before dismissal, so it is already delivered or queued when
                // the dialog goes away.
                colorPickerDialog.dismissAllowingStateLoss();
                return;
            }
            case 6: {
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) obj;
                enhanceActivity.hideTutorialOverlay();
                Bundle bundle3 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle3, false);
                return;
            }
            case 7: {
                RestorationActivity restorationActivity = (RestorationActivity) obj;
                // When remote config does not call for saving ads, the view model saves at once.
                if (!RemoteConfigRepository.shouldShowSavingAds()) {
                    restorationActivity.getViewModel().onSaveClicked();
                }
                else {
                    // launchWhenResumed holds the ad flow until the activity is resumed, and this
                    // branch does not call onSaveClicked directly.
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(restorationActivity).launchWhenResumed((scope, continuation) -> ShowSavingAdsContinuationKt.showSavingAds(restorationActivity, continuation));
                }
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) obj;
                Intent intent0 = new Intent(settingActivity, PremiumPlanActivity.class);
                // Passes the source key setting_premium_banner and enable_popup set to false to
                // the premium screen.
                intent0.putExtra("source", "setting_premium_banner");
                intent0.putExtra("enable_popup", false);
                settingActivity.startActivity(intent0);
                return;
            }
        }
    }
}
