/*
 * One click listener shared by many screens. kind picks the branch, and target is cast to the
 * class that branch expects, so each kind must be paired with its matching target or the cast
 * throws ClassCastException. Kinds 0 to 9 have their own cases, and every other value falls
 * through to the settings-share case. Branches send event names with bundles, open sheets or
 * dialogs, or call back into the target. Anything thrown leaves through rethrow unchanged, checked
 * exceptions included.
 */
package app.remove.ui;

import analytics.AnalyticsHub;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.detect.adapter.DetectObjectAdapter;
import databinding.RemoveBackgroundBinding;
import app.dialogs.DownloadQualitySheet;
import app.dialogs.SaveImageDialogFragment;
import app.dialogs.ShareDialogFragment;
import app.dialogs.TierSelectionSheet;
import app.remove.editor.ImageQuality;
import app.remove.editor.ObserveUiStateAction;
import app.remove.editor.OpenPremiumFromDialogAction;
import editor.RemoveObjectViewModel;
import premium.popup.PremiumPlanFragment;
import app.removebg.editor.DownloadPopupListener;
import app.removebg.editor.MaskBitmapLoadedHandler;
import app.remove.repository.RemoteConfigRepository;
import app.ui.util.IsProUserCoroutine;

import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case in onClick; values 0 to 9 are matched explicitly, and anything else runs
     * the default case.
     */
    public final int kind;
    /**
     * The screen or view the chosen case acts on; it is cast, not checked, when the click happens.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 3:
                    // Case 3 asks the result screen's view model to select tab index 1.
                    AnimeResultActivity this$0 = (AnimeResultActivity) this.target;
                    int i = AnimeResultActivity.DEFAULT_VALUE;
                    di.k_2.f(this$0, "this$0");
                    this$0.getViewModel().selectTab(1);
                    return;
                case 8:
                    PremiumPlanFragment this$02 = (PremiumPlanFragment) this.target;
                    int defaultFlag = PremiumPlanFragment.DEFAULT_FLAG;
                    di.k_2.f(this$02, "this$0");
                    // Case 8 finishes the hosting activity first, then sends
                    // PREMIUM_PLAN_CLICK_BACK with an empty bundle.
                    this$02.requireActivity().finish();
                    jc.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_BACK", new Bundle(), false);
                    return;
                case 2:
                    SaveImageDialogFragment this$03 = (SaveImageDialogFragment) this.target;
                    int value = SaveImageDialogFragment.DEFAULT_FLAGS;
                    di.k_2.f(this$03, "this$0");
                    // Case 2 runs the dialog's onHomeClick callback if one was assigned; with none
                    // set, the click does nothing.
                    kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this$03.onHomeClick;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                case 5:
                    EnhanceImageActivity this$04 = (EnhanceImageActivity) this.target;
                    int i2 = EnhanceImageActivity.ZERO_VALUE;
                    di.k_2.f(this$04, "this$0");
                    // Case 5 routes the click through the activity's back handling.
                    this$04.onBackPressed();
                    return;
                case 7:
                    ImagePickerActivity this$05 = (ImagePickerActivity) this.target;
                    int defaultFlag2 = ImagePickerActivity.SENTINEL_FLAG;
                    di.k_2.f(this$05, "this$0");
                    // Case 7 hides the album list.
                    this$05.setAlbumVisible(false);
                    return;
                case 4:
                    RemoveObjectActivity this$06 = (RemoveObjectActivity) this.target;
                    int i3 = RemoveObjectActivity.DEFAULT_FLAG;
                    di.k_2.f(this$06, "this$0");
                    RemoveObjectViewModel vm = this$06.getViewModel();
                    // Case 4 is save in the remove-object editor. FIRST_TIME_CLICK_SAVE is sent
                    // only while firstEditPending is true, and the flag is cleared at once, so
                    // later saves on the same view model skip it.
                    if (vm.firstEditPending) {
                        Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", vm.getSessionId());
                        jc.a_2.a().a.b(null, "FIRST_TIME_CLICK_SAVE", bundle, false);
                        vm.firstEditPending = false;
                    }
                    // runBlocking waits on the calling thread until IsProUserCoroutine finishes,
                    // so the pro check is settled before the branch below.
                    boolean isPro = (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new IsProUserCoroutine(null));
                    if (isPro) {
                        // Pro users save directly at ImageQuality.BEST without seeing the quality
                        // sheet.
                        this$06.getViewModel().saveImage(ImageQuality.BEST);
                    } else {
                        String sessionId = this$06.getSessionId();
                        String imageId = this$06.getViewModel().getImageId();
                        new Bundle();
                        // Other users: POPUP_SELECT_TIER_LAUNCH is sent with session_id, image_id
                        // and service_mode=remove_object, and then the quality sheet is shown.
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("session_id", sessionId);
                        bundle2.putString("image_id", imageId);
                        bundle2.putAll(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("service_mode", "remove_object")}));
                        jc.a_2.a().a.b(null, "POPUP_SELECT_TIER_LAUNCH", bundle2, false);
                        int zeroValue = DownloadQualitySheet.DEFAULT_FLAG;
                        String sessionId2 = this$06.getSessionId();
                        Bundle bundle3 = new Bundle();
                        // The sheet reads its session id from ARG_SESSION_ID; both callbacks hold
                        // this activity so the sheet can call back into it.
                        bundle3.putSerializable("ARG_SESSION_ID", sessionId2);
                        DownloadQualitySheet fragment = new DownloadQualitySheet();
                        fragment.setArguments(bundle3);
                        fragment.onUpgradeCallback = new ObserveUiStateAction(this$06);
                        fragment.onQualitySelected = new OpenPremiumFromDialogAction(this$06);
                        // The sheet is added to the activity's fragment manager under this tag.
                        fragment.show(this$06.getSupportFragmentManager(), "DownloadImageSelectionFragment");
                    }
                    return;
                case 6:
                    EditorActivity this$07 = (EditorActivity) this.target;
                    int defaultFlags = EditorActivity.DEFAULT_FLAGS;
                    di.k_2.f(this$07, "this$0");
                    // Case 6 is save in the photo editor. It uses the same blocking pro check: pro
                    // users save straight to the gallery, and others get the tier sheet for
                    // service mode editor.
                    boolean isPro2 = (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new IsProUserCoroutine(null));
                    if (isPro2) {
                        this$07.saveImageToGallery();
                    } else {
                        int i11 = TierSelectionSheet.DEFAULT_FLAG;
                        String serviceMode = "editor";
                        TierSelectionSheet newInstance = TierSelectionSheet.Factory.newInstance(serviceMode);
                        newInstance.show(this$07.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    }
                    // Sent after either branch, so every save click here sends it, whichever path
                    // ran.
                    jc.a_2.a().a.b(null, "LOCAL_EDITOR_CLICK_SAVE", new Bundle(), false);
                    return;
                case 9:
                    RemoveBackgroundMainEditorFragment this$08 = (RemoveBackgroundMainEditorFragment) this.target;
                    int i4 = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                    di.k_2.f(this$08, "this$0");
                    // Case 9 sends the save event before the remote-config check, so the event
                    // fires on both paths.
                    jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_SAVE", new Bundle(), false);
                    RemoteConfigRepository.INSTANCE.getClass();
                    // With ads enabled, a tier sheet for remove_background opens in the fragment's
                    // child fragment manager, and its choice goes to DownloadPopupListener.
                    // Otherwise the editor view loads the mask bitmap, with
                    // MaskBitmapLoadedHandler as the callback.
                    if (RemoteConfigRepository.isAdsEnabled()) {
                        androidx.fragment.app.FragmentManager childFragmentManager = this$08.getChildFragmentManager();
                        di.k_2.e(childFragmentManager, "childFragmentManager");
                        DownloadPopupListener onItemSelectedListener = new DownloadPopupListener(this$08);
                        TierSelectionSheet fragment2 = new TierSelectionSheet();
                        fragment2.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("BUNDLE_SERVICE", "remove_background")}));
                        fragment2.listener = onItemSelectedListener;
                        fragment2.show(childFragmentManager, "DownloadEnhanceImageFragment");
                    } else {
                        RemoveBackgroundBinding removeBackgroundBinding = this$08.binding;
                        di.k_2.c(removeBackgroundBinding);
                        MaskBitmapLoadedHandler eventHandler = new MaskBitmapLoadedHandler(this$08);
                        removeBackgroundBinding.editorView.loadMaskBitmap(eventHandler);
                    }
                    return;
                case 0:
                    // Case 0 toggles select-all for the detected-object list. Example: with 3
                    // visible items and 2 selected, hasAllChecked is false, so all 3 ids are
                    // added, every item is selected, SELECT_ALL is sent and onSelectAll gets (ids,
                    // true). Clicking again with all 3 selected removes them and passes (ids,
                    // false).
                    AiDetectedObjectsView this$09 = (AiDetectedObjectsView) this.target;
                    int value2 = AiDetectedObjectsView.DEFAULT_VALUE;
                    di.k_2.f(this$09, "this$0");
                    DetectObjectAdapter aDapter = this$09.adapter;
                    ArrayList items = aDapter.getVisibleItems();
                    // Mask ids of the visible items, collected before any selection changes; this
                    // same list is later passed to onSelectAll, and its initial capacity is the
                    // item count.
                    ArrayList allIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (DetectObjectModel model : (ArrayList<DetectObjectModel>) items) {
                        allIds.add(model.getRequiredMaskId());
                    }
                    // True when every visible item is selected (also when there are none)
                    boolean hasAllChecked = true;
                    for (DetectObjectModel model : (ArrayList<DetectObjectModel>) items) {
                        if (!model.isSelected()) {
                            hasAllChecked = false;
                            break;
                        }
                    }
                    // selectedIds is a Set, so re-adding an id that is already selected keeps only
                    // one copy.
                    Set selectedIds = aDapter.selectedIds;
                    if (hasAllChecked) {
                        ArrayList visibleItems = aDapter.getVisibleItems();
                        ArrayList objectIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
                        for (DetectObjectModel model : (ArrayList<DetectObjectModel>) visibleItems) {
                            objectIds.add(model.getRequiredMaskId());
                        }
                        // Only visible ids are removed; selections of items not currently visible
                        // are kept.
                        selectedIds.removeAll((Collection) kotlin.collections.CollectionsKt.toSet(objectIds));
                        for (DetectObjectModel model : (ArrayList<DetectObjectModel>) aDapter.getVisibleItems()) {
                            model.setSelected(false);
                        }
                        // Every row is redrawn because the selected flag changed on all visible
                        // items.
                        aDapter.notifyDataSetChanged();
                        jc.a_2.a().a.b(null, "EDITOR_CLICK_DESELECT_ALL", new Bundle(), false);
                    } else {
                        selectedIds.addAll(allIds);
                        for (DetectObjectModel model : (ArrayList<DetectObjectModel>) aDapter.getVisibleItems()) {
                            model.setSelected(true);
                        }
                        aDapter.notifyDataSetChanged();
                        jc.a_2.a().a.b(null, "EDITOR_CLICK_SELECT_ALL", new Bundle(), false);
                    }
                    kotlin.jvm.functions.Function2 onSelectAll = this$09.onSelectAll;
                    if (onSelectAll != null) {
                        // The second argument is the new state: true after selecting all, false
                        // after deselecting. With no visible items hasAllChecked stays true, so
                        // the deselect path runs on nothing and the callback gets an empty list
                        // with false.
                        onSelectAll.invoke(allIds, !hasAllChecked);
                    }
                    // The button is refreshed last so it reads the updated selection.
                    this$09.updateSelectAllButton();
                    return;
                case 1:
                    DownloadQualitySheet this$010 = (DownloadQualitySheet) this.target;
                    int i9 = DownloadQualitySheet.DEFAULT_FLAG;
                    di.k_2.f(this$010, "this$0");
                    // Case 1 handles a tap on the pro tier in the quality sheet; a null session id
                    // is sent as an empty string.
                    String sessionIdValue = (String) this$010.sessionId$delegate.getValue();
                    new Bundle();
                    Bundle tapBundle = new Bundle();
                    tapBundle.putString("session_id", sessionIdValue == null ? "" : sessionIdValue);
                    tapBundle.putAll(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("tier", "pro"), new kotlin.Pair("service_mode", "remove_object")}));
                    jc.a_2.a().a.b(null, "POPUP_SELECT_TIER_TAP", tapBundle, false);
                    // The callback gets the dialog only while one exists, and the sheet is
                    // dismissed afterwards in either case, so the callback always runs before
                    // dismissal.
                    Dialog dialog = this$010.getDialog();
                    if (dialog != null) {
                        kotlin.jvm.functions.Function1 function1 = this$010.onQualitySelected;
                        if (function1 != null) {
                            function1.invoke(dialog);
                        }
                    }
                    this$010.dismiss();
                    return;
                default:
                    // The default case covers any kind not listed above and treats the target as
                    // the settings screen: it sends SETTING_CLICK_SHARE and opens the share
                    // dialog.
                    SettingActivity this$011 = (SettingActivity) this.target;
                    int i10 = SettingActivity.DEFAULT_VALUE;
                    di.k_2.f(this$011, "this$0");
                    jc.a_2.a().a.b(null, "SETTING_CLICK_SHARE", new Bundle(), false);
                    ShareDialogFragment fragment3 = new ShareDialogFragment();
                    fragment3.show(this$011.getSupportFragmentManager(), "ShareDialogFragment");
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; its RuntimeException return type only lets this line
            // be written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the blocking calls without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast performs no check and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
