/*
 * Serves as a single click listener for many screens. The type code given at construction picks
 * one of eleven actions: codes 0 to 9 each have their own case, and any other value goes to
 * default. In each case, target is cast to the class that case expects, so pairing a code with the
 * wrong target throws ClassCastException on the first click. Most actions update UI or view-model
 * state, then hand an event name and an empty Bundle to jc.a_2.a().a.b.
 */
package sticker;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsHub;

import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.ActivitySettingBinding;
import databinding.EnhanceImageBinding;
import databinding.RemoveBackgroundBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.dialogs.EnhanceAnnouncementDialogFragment;
import app.dialogs.SaveImageDialogFragment;
import app.dialogs.TierSelectionSheet;

import app.enhance.coroutines.EnhanceImageCoroutine;
import app.enhance.coroutines.EnhanceImageViewModel;

import app.home.BottomSheetVisibilityHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.removebg.editor.BitmapReadyHandler;

import app.remove.repository.RemoteConfigRepository;

import app.render.selection.RenderTypeSelectionSheet;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardDownloadListener;
import b2.m_2;
import di.k_2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction. SnapGraphicView.initGestures passes 0 for its close icon.
     */
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                SnapGraphicView target = (SnapGraphicView) this.target;
                k_2.f(target, "this$0");
                // Listener is optional. With none set, tapping close does nothing.
                SnapGraphicView.Listener listener = target.getListener();
                if (listener != null) {
                    listener.onClose(target);
                }
                return;
            }
            case 1: {
                EnhanceAnnouncementDialogFragment target = (EnhanceAnnouncementDialogFragment) this.target;
                int i = EnhanceAnnouncementDialogFragment.DEFAULT_CODE;
                k_2.f(target, "this$0");
                // confirmAction is optional, and the dialog is dismissed whether or not it was set.
                Function0<Unit> function0 = target.confirmAction;
                if (function0 != null) {
                    function0.invoke();
                }
                target.dismiss();
                return;
            }
            case 2: {
                SaveImageDialogFragment target = (SaveImageDialogFragment) this.target;
                int i = SaveImageDialogFragment.DEFAULT_FLAGS;
                k_2.f(target, "this$0");
                int i2 = PremiumPlanActivity.DEFAULT_VALUE;
                // Opens the premium plan screen with source "download_image_banner". The dialog
                // itself is left open.
                target.startActivity(PremiumPlanActivity.IntentFactory.createIntent("download_image_banner", false, target.requireContext()));
                return;
            }
            case 3: {
                EffectSelectionActivity target = (EffectSelectionActivity) this.target;
                int i = EffectSelectionActivity.DEFAULT_INDEX;
                k_2.f(target, "this$0");
                // The tutorial is marked as shown before the event is sent, so the state change
                // does not depend on that call.
                target.getViewModel().markTutorialShown();

                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_BUTTON", bundle, false);
                return;
            }
            case 4: {
                RenderTypeSelectionSheet target = (RenderTypeSelectionSheet) this.target;
                int i = RenderTypeSelectionSheet.defaultCode;
                k_2.f(target, "this$0");
                // The sheet is dismissed before the event is sent.
                target.dismiss();
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle, false);
                return;
            }
            case 5: {
                EnhanceImageActivity target = (EnhanceImageActivity) this.target;
                int i = EnhanceImageActivity.ZERO_VALUE;
                k_2.f(target, "this$0");
                EnhanceImageBinding binding = target.binding;
                k_2.c(binding);
                // Disables the 2X preset and enables 4X, so the preset just chosen can't be picked
                // again while the other stays available.
                binding.tvPreset2X.setEnabled(false);

                binding = target.binding;
                k_2.c(binding);
                binding.tvPreset4X.setEnabled(true);

                EnhanceImageViewModel viewModel = target.getViewModel();
                viewModel.getClass();

                // The enhancement runs on the IO dispatcher inside the view model's scope, with
                // factor 2 to match the disabled 2X preset.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new EnhanceImageCoroutine(viewModel, 2, false).enhanceImage(continuation));


                Bundle bundle = new Bundle();
                Pair[] pairs = new Pair[1];
                // The zoom factor goes out as the string "2", the same value passed to
                // EnhanceImageCoroutine above.
                pairs[0] = new Pair<>("zoom_factor", String.valueOf(2));

                bundle.putAll(m_2.b(pairs));
                jc.a_2.a().a.b(null, "EDITOR_ENHANCE_CLICK_ZOOM", bundle, false);
                return;
            }
            case 6: {
                HomeActivity target = (HomeActivity) this.target;
                int i = HomeActivity.DEFAULT_STATE;
                k_2.f(target, "this$0");
                BottomSheetVisibilityHandler handler = new BottomSheetVisibilityHandler(target);
                // Starts the photo picker. BottomSheetVisibilityHandler, built around the
                // activity, is the input passed to launch.
                target.pickerCallback.launch(handler);
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "HOMEPAGE_CLICK_ADD_PHOTO", bundle, false);
                return;
            }
            case 7: {
                EditorActivity target = (EditorActivity) this.target;
                int i = EditorActivity.DEFAULT_FLAGS;
                k_2.f(target, "this$0");
                // Passing null clears the crop mode when the crop screen's close button is
                // pressed.
                target.getViewModel().setCropMode(null);
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "LOCAL_EDITOR_CLICK_CROP_CLOSE", bundle, false);
                return;
            }
            case 8: {
                RemoveBackgroundMainEditorFragment target = (RemoveBackgroundMainEditorFragment) this.target;
                int i = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                k_2.f(target, "this$0");
                RemoveBackgroundBinding binding = target.binding;
                k_2.c(binding);
                BitmapReadyHandler bitmapReadyHandler = new BitmapReadyHandler(target);
                // Starts the mask export. The result comes back through BitmapReadyHandler, not
                // through this method.
                binding.editorView.exportMask(bitmapReadyHandler);
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_CROP", bundle, false);
                return;
            }
            case 9: {
                SettingActivity target = (SettingActivity) this.target;
                int i = SettingActivity.DEFAULT_VALUE;
                k_2.f(target, "this$0");
                ActivitySettingBinding binding = target.binding;
                // A null binding never toggles: throwUninitializedPropertyAccessException throws.
                if (binding == null) {
                    k_2.l("binding");
                    throw null;
                }
                SwitchMaterial switchMaterial = binding.switchWatermark;
                // Flips the watermark switch, so each click gives the opposite of its current
                // state.
                switchMaterial.setChecked(!switchMaterial.isChecked());
                return;
            }

            default: {
                // Catches every type outside 0 to 9, including negative values.
                SkyWizardActivity target = (SkyWizardActivity) this.target;
                int i = SkyWizardActivity.DEFAULT_VALUE;
                k_2.f(target, "this$0");
                Bundle bundle = new Bundle();
                // The save event is sent before the branch, so it goes out whether or not the
                // sheet is shown.
                jc.a_2.a().a.b(null, "SKY_EDITOR_CLICK_SAVE", bundle, false);
                RemoteConfigRepository.INSTANCE.getClass();
                // When isAdsEnabled is true, the save goes through the tier selection sheet opened
                // with source "sky_wizard". Otherwise the image is saved to the gallery at once.
                if (RemoteConfigRepository.isAdsEnabled()) {
                    int flags = TierSelectionSheet.DEFAULT_FLAG;
                    FragmentManager fragmentManager = target.getSupportFragmentManager();
                    k_2.e(fragmentManager, "supportFragmentManager");
                    SkyWizardDownloadListener listener = new SkyWizardDownloadListener(target);
                    TierSelectionSheet sheet = TierSelectionSheet.Factory.newInstance("sky_wizard");
                    // The listener is assigned before the sheet is shown.
                    sheet.listener = listener;
                    sheet.show(fragmentManager, "DownloadEnhanceImageFragment");
                } else {
                    target.getViewModel().saveImageToGallery();
                }
                return;
            }
        }
    }
}
