/*
 * Runs one of twelve screen actions when a view is clicked, picking the action by the integer
 * fixed at construction and applying it to the object stored with it. onClick casts that object to
 * the class the chosen case expects, so a wrong pairing fails with a ClassCastException on the
 * first click, not when the listener is built. Cases 0 to 10 each have their own branch; every
 * other number, negatives included, falls to the default branch, which treats the target as a
 * SkyWizardActivity. Most branches also send an event through the shared AnalyticsHub tracker,
 * each with its own Bundle.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsHub;
import databinding.RemoveBackgroundBinding;
import databinding.RemoveObjectBinding;
import app.dialogs.EnhanceAnnouncementDialogFragment;
import app.dialogs.SaveImageDialogFragment;
import app.dialogs.TierSelectionSheet;
import app.enhance.coroutines.EnhanceImageViewModel;
import app.face.FaceModelJsonFormatter;
import premium.popup.PremiumPlanFragment;
import app.remove.base.BaseActivity;
import app.remove.editor.MaskBitmapListener;
import app.ui.model.RemoveBackgroundViewModel;
import app.ui.model.SharedUiModel;
import app.ui.util.IsProUserCoroutine;


import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.skywizard.SkyRevertCancelAction;
import ixvelio.app.remove.screen.skywizard.SkyRevertConfirmAction;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

/* Shared click listener; actionType selects which screen action runs on target. */
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 10 each have a case, and any other value runs the sky
     * revert branch.
     */
    public final int actionType;

    /**
     * The object the chosen branch acts on. It is typed as Object so one listener class can serve
     * many screens, and each branch casts it to the class it needs.
     */
    public final Object target;

    /**
     * Takes the target first and the action number second. Nothing is checked here, so a mismatch
     * only shows up as a cast failure inside onClick.
     */
    public ActionClickListener2(Object obj, int i2) {
        this.actionType = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.actionType;
        Object obj = this.target;
        // Every case ends in return or throw, so no branch falls through into the next.
        switch (type) {
            case 0: {
                // A click of the player library's own controls (its settings popup), which this
                // app never builds; the library handles those clicks itself.
                throw new UnsupportedOperationException("player controls click");
            }
            case 1: {
                SnapLayerImageView layerImageView = (SnapLayerImageView) obj;
                int defaultValue = SnapLayerImageView.DEFAULT_VALUE;
                // A value of 0 is View.VISIBLE, so this shows the layer's selection overlay. The
                // click changes nothing else.
                layerImageView.selectionView.setVisibility(0);
                return;
            }
            case 2: {
                DialogFragment dialogFragment = (EnhanceAnnouncementDialogFragment) obj;
                int defaultValue = EnhanceAnnouncementDialogFragment.DEFAULT_VALUE;
                // cancel() rather than dismiss(), so a cancel listener on the dialog also runs.
                // When the dialog is null nothing happens.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            case 3: {
                SaveImageDialogFragment this$0 = (SaveImageDialogFragment) obj;
                int defaultValue = SaveImageDialogFragment.DEFAULT_VALUE;
                // onShareClick is optional. When it is null the button does nothing.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = this$0.onShareClick;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 4: {
                EffectSelectionActivity this$02 = (EffectSelectionActivity) obj;
                int defaultValue = EffectSelectionActivity.DEFAULT_VALUE;
                // Records in the view model that the style-picker tutorial was seen, then logs the
                // dismiss event with an empty bundle.
                this$02.getViewModel().markTutorialShown();
                Bundle bundle = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", bundle, false);
                return;
            }
            case 5: {
                AnimeResultActivity this$03 = (AnimeResultActivity) obj;
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                this$03.getViewModel().setMode(2);
                return;
            }
            case 6: {
                RemoveObjectActivity this$04 = (RemoveObjectActivity) obj;
                int defaultValue = RemoveObjectActivity.DEFAULT_VALUE;
                // The loading popup appears first. A fresh MaskBitmapListener is then attached to
                // the editor view before startRemoval is called, so the listener is already
                // registered when removal begins. Each click attaches another listener instance.
                String string = this$04.getString(R.string.popup_loading_remove_objects);
                this$04.showLoading(string);
                RemoveObjectBinding removeObjectBinding = this$04.binding;
                MaskBitmapListener listener = new MaskBitmapListener(this$04);
                removeObjectBinding.editorView.addListener(listener);
                this$04.getViewModel().startRemoval();
                return;
            }
            case 7: {
                EnhanceImageActivity this$05 = (EnhanceImageActivity) obj;
                int defaultValue = EnhanceImageActivity.ZERO_VALUE;
                Bundle bundle2 = new Bundle();
                // The save click is logged before any state check, so it is recorded whether or
                // not a save follows.
                AnalyticsHub.getInstance().tracker.logEvent(null, "EDITOR_ENHANCE_CLICK_SAVE", bundle2, false);
                // The extra event depends on the editor state: Idle logs every detected face,
                // FaceSelected logs the one chosen face, and any other state logs nothing more
                // before the pro check.
                EnhanceImageViewModel.EnhanceState enhanceState = this$05.getViewModel().getEditorState();
                if (enhanceState instanceof EnhanceImageViewModel.EnhanceState.Idle) {
                    // Reads the current value of the face state flow once, so faces added after
                    // this point are not part of this event.
                    Iterable<EnhanceImageViewModel.FaceItem> faces = (Iterable) ((EnhanceImageViewModel.AdditionalFaceState) this$05.getViewModel().additionalFaceStateFlowView.getValue()).faces;
                    ArrayList selectedFaces = new ArrayList<>();
                    // Keeps only items whose getHasFaces() is true. With none, the event still
                    // fires, and face_models is "[]".
                    for (Object face : faces) {
                        if (((EnhanceImageViewModel.FaceItem) face).getHasFaces()) {
                            selectedFaces.add(face);
                        }
                    }
                    // The capacity comes from collectionSizeOrDefault with 10 as the fallback.
                    // Because selectedFaces is an ArrayList, its real size is used.
                    ArrayList faceModels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedFaces, 10));
                    for (EnhanceImageViewModel.FaceItem face : (ArrayList<EnhanceImageViewModel.FaceItem>) selectedFaces) {
                        Integer faceId = face.getFaceId();
                        // Every pair gets the same model index, the view model's current
                        // selection. For example, faces 3 and 7 with index 1 give the pairs (3,1)
                        // and (7,1).
                        Integer model = this$05.getViewModel().getSelectedIndex();
                        faceModels.add(new kotlin.Pair(faceId, model));
                    }
                    List faceModelList = kotlin.collections.CollectionsKt.toList(faceModels);
                    Bundle bundle3 = new Bundle();
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    // Joins the pairs with separator ",", prefix "[", postfix "]" and limit -1, so
                    // nothing is cut and "..." is never used. FaceModelJsonFormatter renders each
                    // pair. For example, two pairs give "[" + first + "," + second + "]".
                    String joined = kotlin.collections.CollectionsKt.joinToString((Iterable) faceModelList, ",", "[", "]", -1, "...", FaceModelJsonFormatter.INSTANCE);
                    pairs[0] = new kotlin.Pair<>("face_models", joined);
                    bundle3.putAll(androidx.core.os.BundleKt.bundleOf(pairs));
                    AnalyticsHub.getInstance().tracker.logEvent(null, "EDITOR_ENHANCE_SAVE_IMAGE", bundle3, false);
                } else if (enhanceState instanceof EnhanceImageViewModel.EnhanceState.FaceSelected) {
                    int faceId = ((EnhanceImageViewModel.EnhanceState.FaceSelected) enhanceState).faceId;
                    int model = this$05.getViewModel().getSelectedIndex();
                    Bundle bundle4 = new Bundle();
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    Integer faceIdValue = faceId;
                    pairs[0] = new kotlin.Pair<>("face_id", faceIdValue);
                    Integer modelValue = model;
                    pairs[1] = new kotlin.Pair<>("model", modelValue);
                    bundle4.putAll(androidx.core.os.BundleKt.bundleOf(pairs));
                    AnalyticsHub.getInstance().tracker.logEvent(null, "EDITOR_ENHANCE_SAVE_FACE", bundle4, false);
                }
                // The pro check decides the outcome. Pro users save straight to the gallery.
                // Everyone else gets the tier selection sheet for service "enhance_image", and
                // this click saves nothing.
                if (app.ui.util.IsProUserCoroutineKt.isProUserBlocking()) {
                    this$05.getViewModel().saveImageToGallery();
                } else {
                    int sheetDefault = TierSelectionSheet.DEFAULT_VALUE;
                    // ViewClickListener case 10 shows its sheet under the same fragment tag
                    // "DownloadEnhanceImageFragment".
                    TierSelectionSheet.Companion.newInstance("enhance_image").show(this$05.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                }
                return;
            }
            case 8: {
                ImagePickerActivity this$06 = (ImagePickerActivity) obj;
                int defaultValue = ImagePickerActivity.DEFAULT_VALUE;
                // Goes through onBackPressed, so the activity's own back handling runs just as it
                // does for the system back key.
                this$06.onBackPressed();
                return;
            }
            case 9: {
                DialogFragment this$07 = (PremiumPlanFragment) obj;
                int defaultValue = PremiumPlanFragment.DEFAULT_VALUE;
                // dismissAllowingStateLoss still dismisses after the host has saved its state,
                // where a plain dismiss would throw.
                this$07.dismissAllowingStateLoss();
                return;
            }
            case 10: {
                RemoveBackgroundMainEditorFragment this$08 = (RemoveBackgroundMainEditorFragment) obj;
                int defaultValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                RemoveBackgroundBinding removeBackgroundBinding = this$08.binding;
                BrushImageView brushImageView = removeBackgroundBinding.editorLayout.brushLayout.brushImageView;
                // Both stroke stacks are emptied and the view redrawn before onBrushChange runs,
                // so the callback sees two empty lists. If onBrushChange is null, the strokes are
                // still cleared.
                brushImageView.undoStrokes.clear();
                brushImageView.redoStrokes.clear();
                brushImageView.invalidate();
                kotlin.jvm.functions.Function2 onBrushChange = brushImageView.onBrushChange;
                if (onBrushChange != null) {
                    onBrushChange.invoke(brushImageView.undoStrokes, brushImageView.redoStrokes);
                }
                RemoveBackgroundViewModel containerViewModel = this$08.getContainerViewModel();
                MutableStateFlow sharedState = containerViewModel.sharedState;
                // Both paths come from the current SharedUiModel value. If either one is null, the
                // images are not reloaded, but the strokes stay cleared and the reset is still
                // logged.
                String file_path = ((SharedUiModel) sharedState.getValue()).originalBitmapFilePath;
                String originalMaskBitmapFilePath = ((SharedUiModel) sharedState.getValue()).originalMaskBitmapFilePath;
                if (file_path != null && originalMaskBitmapFilePath != null) {
                    containerViewModel.loadImages(file_path, originalMaskBitmapFilePath, null, true);
                }
                Bundle bundle5 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "REMOVEBG_RESULT_CLICK_RESET", bundle5, false);
                return;
            }
            default: {
                SkyWizardActivity this$09 = (SkyWizardActivity) obj;
                int defaultValue = SkyWizardActivity.DEFAULT_VALUE;
                // Builds the revert confirmation from string resources. The cancel label is passed
                // before the revert label, and the callbacks are a SkyRevertConfirmAction bound to
                // this activity and the shared SkyRevertCancelAction instance.
                String string2 = this$09.getString(R.string.popup_revert_title);
                String string3 = this$09.getString(R.string.popup_revert_body);
                String string4 = this$09.getString(R.string.popup_revert_button);
                BaseActivity.showConfirmDialog(this$09, string2, string3, this$09.getString(R.string.common_cancel), string4,
                        new SkyRevertConfirmAction(this$09), SkyRevertCancelAction.INSTANCE);
                Bundle bundle6 = new Bundle();
                // Both events are logged as soon as the dialog is requested, before the user
                // answers it, so they count launches of the prompt, not confirmed reverts.
                AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_CLICK_REVERT", bundle6, false);
                Bundle bundle7 = new Bundle();
                AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_REVERT_LAUNCH", bundle7, false);
                return;
            }
        }
    }
}
