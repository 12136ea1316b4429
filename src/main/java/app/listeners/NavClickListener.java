/*
 * Runs one of ten screen actions on a click, choosing by the action number given at construction
 * and casting the stored target to the class that case needs. Cases 0 to 8 have their own branch;
 * any other number runs the default, which calls onBackPressed on a SkyWizardActivity. Several
 * branches leave the screen: they open the premium plan activity, either directly or through the
 * activity's premiumLauncher, or open a web page from a string resource. Analytics events go
 * through the shared AnalyticsHub tracker.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsHub;
import app.editor.tasks.CropNavigationJob;
import app.enhance.coroutines.EnhanceImageCoroutine;
import app.enhance.coroutines.EnhanceImageViewModel;
import databinding.EnhanceImageBinding;
import premium.popup.PremiumPlanFragment;
import app.render.selection.RenderTypeSelectionSheet;
import app.ui.util.IsProUserCoroutine;


import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

/* Shared click listener; actionType selects which screen action runs on target. */
public final class NavClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values outside 0 to 8 run the default back-press branch.
     */
    public final int actionType;
    /**
     * The object the chosen branch acts on, cast in onClick to the class that branch expects.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not match the number fails with a
     * ClassCastException on click.
     */
    public NavClickListener(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionType;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // A click of the player library's own controls, which this app never builds; the
                // library handles those clicks itself.
                throw new UnsupportedOperationException("player controls click");
            }
            case 1: {
                RenderTypeSelectionSheet this$0 = (RenderTypeSelectionSheet) obj;
                int defaultCode = RenderTypeSelectionSheet.defaultCode;
                // onDismiss runs before the sheet closes. When it is null, the sheet still closes.
                kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this$0.onDismiss;
                if (function0 != null) {
                    function0.invoke();
                }
                this$0.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                EnhanceImageActivity this$02 = (EnhanceImageActivity) obj;
                int defaultFlag = EnhanceImageActivity.ZERO_VALUE;
                // Users who are not pro go to the plan screen through premiumLauncher, tagged
                // "select_enhance_quality", and no enhancement starts. Only pro users get the 4x
                // run and the zoom event.
                if (!app.ui.util.IsProUserCoroutineKt.isProUserBlocking()) {
                    Intent intent = new Intent(this$02, PremiumPlanActivity.class);
                    intent.putExtra("source", "select_enhance_quality");
                    intent.putExtra("enable_popup", false);
                    this$02.premiumLauncher.launch(intent);
                } else {
                    EnhanceImageBinding enhanceImageBinding = this$02.binding;
                    // The 4X preset is switched off and 2X on before the job is launched.
                    enhanceImageBinding.tvPreset4X.setEnabled(false);
                    EnhanceImageBinding enhanceImageBinding2 = this$02.binding;
                    enhanceImageBinding2.tvPreset2X.setEnabled(true);
                    EnhanceImageViewModel viewModel = this$02.getViewModel();
                    // Runs EnhanceImageCoroutine with factor 4 on the IO dispatcher in the view
                    // model's scope, so the work follows the view model's lifetime. The click
                    // returns without waiting.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new EnhanceImageCoroutine(viewModel, 4, false).enhanceImage(continuation));
                    Bundle bundle = new Bundle();
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    // zoom_factor is logged as the string "4", the same factor passed to the job
                    // above.
                    String zoomFactor = String.valueOf(4);
                    pairs[0] = new kotlin.Pair<>("zoom_factor", zoomFactor);
                    bundle.putAll(androidx.core.os.BundleKt.bundleOf(pairs));
                    AnalyticsHub.getInstance().tracker.logEvent(null, "EDITOR_ENHANCE_CLICK_ZOOM", bundle, false);
                }
                return;
            }
            case 3: {
                Context this$03 = (HomeActivity) obj;
                int defaultState = HomeActivity.DEFAULT_STATE;
                // Starts the plan screen with startActivity rather than a result launcher, so no
                // result returns to the home screen. Unlike ViewClickListener case 7, this branch
                // logs no event.
                Intent intent2 = new Intent(this$03, PremiumPlanActivity.class);
                intent2.putExtra("source", "home_pro_icon");
                intent2.putExtra("enable_popup", false);
                this$03.startActivity(intent2);
                return;
            }
            case 4: {
                EditorActivity this$04 = (EditorActivity) obj;
                int defaultFlags = EditorActivity.DEFAULT_FLAGS;
                // CropNavigationJob runs in the activity's lifecycle scope. The crop-apply event
                // is logged right away, before the job finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$04), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CropNavigationJob(this$04, null));
                Bundle bundle2 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "LOCAL_EDITOR_CLICK_CROP_APPLY", bundle2, false);
                return;
            }
            case 5: {
                Fragment this$05 = (PremiumPlanFragment) obj;
                int defaultMode = PremiumPlanFragment.DEFAULT_VALUE;
                Bundle bundle3 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle3, false);
                // If no app can handle the VIEW intent, the exception is handed to km.a_2.a.g and
                // the click ends without leaving the screen. The event has already been logged by
                // then.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(this$05.getString(R.string.terms_and_policy_url)));
                try {
                    this$05.startActivity(intent3);
                } catch (Exception e) {
                    km.a_2.a.g(e);
                }
                return;
            }
            case 6: {
                EditBackgroundFragment this$06 = (EditBackgroundFragment) obj;
                int defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
                // The return value of popBackStack is ignored, so the back event is logged even
                // when there was nothing to pop.
                androidx.navigation.fragment.NavHostFragment.findNavController(this$06).popBackStack();
                Bundle bundle4 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "REMOVEBG_EDITBG_CLICK_BACK", bundle4, false);
                return;
            }
            case 7: {
                RestorationActivity this$07 = (RestorationActivity) obj;
                int defaultState2 = RestorationActivity.DEFAULT_STATE;
                this$07.getViewModel().clearErrorState();
                return;
            }
            case 8: {
                Context this$08 = (SettingActivity) obj;
                int defaultValue2 = SettingActivity.DEFAULT_VALUE;
                Bundle bundle5 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "SETTING_CLICK_TOS", bundle5, false);
                // Any exception from startActivity is swallowed. Without an app to open the link,
                // the tap only logs.
                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(this$08.getString(R.string.terms_of_service_url)));
                try {
                    this$08.startActivity(intent4);
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                SkyWizardActivity this$09 = (SkyWizardActivity) obj;
                int defaultValue3 = SkyWizardActivity.DEFAULT_VALUE;
                // Every action number without its own case lands here, so the target must be a
                // SkyWizardActivity.
                this$09.onBackPressed();
                return;
            }
        }
    }
}
