/*
 * Routes a click to one of eight actions, chosen by the integer kind given at construction, and
 * casts the stored target to the type that action expects. Kinds 0 to 6 each have their own case,
 * and every other value falls to the last one. A target that does not match its kind therefore
 * fails with a ClassCastException only when the view is clicked. The actions select the erase
 * tool, leave the permission dialog for settings, share the app, step back to the previous
 * generated result, close the colour picker, open the model tutorial, start the add-photo flow
 * from the home tutorial, or switch the restoration screen's tab.
 */
package app.remove.ui;

import analytics.AnalyticsHub;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import anime.result.AnimeImageResultFragment;
import anime.result.AnimeMediaResult;
import anime.result.AnimeResultUiModel;
import anime.result.AnimeResultViewModel;
import colorpicker.ColorPickerDialog;
import databinding.HomeBinding;
import databinding.ManualToolsBinding;
import app.dialogs.PermissionDialogFragment;
import app.dialogs.ShareDialogFragment;
import app.home.BottomSheetVisibilityHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;

public final class ActionClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick; values outside 0 to 6 all reach the default case.
     */
    public final int kind;
    /**
     * Cast in onClick to the screen, dialog or view that the chosen kind works on, so it must
     * match the kind.
     */
    public final Object target;

    public ActionClickHandler(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_FLAG = this.kind;
        boolean z10 = true;
        Object obj = this.target;
        switch (DEFAULT_FLAG) {
            case 0: {
                ManualToolsView manualToolsView = (ManualToolsView) obj;
                ManualToolsBinding binding = manualToolsView.binding;
                ((ImageView) binding.drawButton).setSelected(false);
                ((ImageView) binding.eraseButton).setSelected(true);
                // The ternary yields true only when the second tab (position 1) is selected. The
                // false second argument matches the draw button being deselected, the same value
                // the tab listener reads from drawButton.isSelected().
                manualToolsView.dispatchBrushType(((TabLayout) binding.tabLayout).getSelectedTabPosition() != 1 ? false : z10, false);
                return;
            }
            case 1: {
                PermissionDialogFragment permissionDialog = (PermissionDialogFragment) obj;
                Bundle bundle0 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "POPUP_PERMISSION_CLICK_GO_SETTING", bundle0, false);
                // The dialog is dismissed before the settings callback runs, and a missing
                // callback is simply skipped.
                permissionDialog.dismiss();
                Function0<Unit> function00 = permissionDialog.onGoSettings;
                if (function00 != null) {
                    function00.invoke();
                }
                return;
            }
            case 2: {
                ShareDialogFragment shareDialog = (ShareDialogFragment) obj;
                Intent intent0 = new Intent();
                intent0.setAction("android.intent.action.SEND");
                intent0.putExtra("android.intent.extra.TEXT",
                        shareDialog.getString(R.string.popup_sharing_message, "https://app.example/link"));
                intent0.setType("text/plain");
                // A null chooser title leaves the title to the system, and the intent carries only
                // plain text.
                shareDialog.startActivity(Intent.createChooser(intent0, null));
                Bundle bundle1 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "POPUP_SHARE_APP_CLICK_SHARE", bundle1, false);
                Function0<Unit> function01 = shareDialog.onDismissCallback;
                if (function01 != null) {
                    function01.invoke();
                }
                // Records in the snap_edit preferences that sharing was submitted; apply writes
                // asynchronously, so the click does not wait for disk.
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit()
                        .putBoolean("submitted_sharing", true).apply();
                // Dismissing with state loss allowed avoids the exception a plain dismiss throws
                // once the host's state has been saved.
                shareDialog.dismissAllowingStateLoss();
                return;
            }
            case 3: {
                AnimeImageResultFragment resultFragment = (AnimeImageResultFragment) obj;
                MutableStateFlow stateFlow = ((AnimeResultViewModel) resultFragment.viewModel$delegate.getValue()).stateFlow;
                AnimeMediaResult currentResult = ((AnimeResultUiModel) stateFlow.getValue()).currentResult;
                if (currentResult != null) {
                    List<AnimeMediaResult> results = ((AnimeResultUiModel) stateFlow.getValue()).results;
                    // A null current result, or one no longer in the list (indexOf gives -1),
                    // leaves the state unchanged.
                    int indexOf = results.indexOf(currentResult);
                    if (indexOf != -1) {
                        int previousIndex = indexOf - 1;
                        // With results [A, B, C] and C current, indexOf is 2 and B becomes
                        // current. When the first result is current, the index is -1 and nothing
                        // changes.
                        if (previousIndex >= 0) {
                            AnimeMediaResult previousResult = results.get(previousIndex);
                            // Retry until the state update is applied without a concurrent change.
                            Object value;
                            // Each attempt copies the freshly read value, so a retry builds on
                            // whatever another writer stored in the meantime.
                            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                    AnimeResultUiModel.copy((AnimeResultUiModel) value, null, previousResult, null, null, null, false, false, 0, false,
                                    false, false, null, 4093))) {}
                        }
                    }
                }
                return;
            }
            case 4: {
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) obj;
                // Closes without delivering any colour result, unlike the confirm action in
                // ManualToolsClickHandler.
                colorPickerDialog.dismissAllowingStateLoss();
                Bundle bundle2 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle2, false);
                return;
            }
            case 5: {
                EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) obj;
                Bundle bundle3 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", bundle3, false);
                enhanceActivity.showModelTutorial();
                return;
            }
            case 6: {
                HomeActivity homeActivity = (HomeActivity) obj;
                Bundle bundle4 = new Bundle();
                AnalyticsHub.get().client.logEvent(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_SPOTLIGHT", bundle4, false);
                // The picker is launched before the tutorial is hidden and marked complete in the
                // view model.
                BottomSheetVisibilityHandler bottomSheetVisibilityHandler0 = new BottomSheetVisibilityHandler(homeActivity);
                homeActivity.pickerCallback.launch(bottomSheetVisibilityHandler0);
                homeActivity.hideTutorialView();
                homeActivity.getViewModel().completeAddPhotoTutorial();
                HomeBinding homeBinding = homeActivity.binding;
                if (homeBinding == null) {
                    // Throws because binding is unset; the following throw null is never reached
                    // and only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RotationFloatingActionButton rotationFloatingActionButton0 = homeBinding.fab;
                // Toggles the FAB between two steps: step 1 turns it 45 degrees forward to step 2,
                // and any other step turns it back 45 degrees and resets it to 1. Unlike
                // NavClickHandler's FAB case, this does not check whether a rotation is already
                // running and does not forward the click.
                if (rotationFloatingActionButton0.rotationStep == 1) {
                    rotationFloatingActionButton0.rotationStep = 2;
                    rotationFloatingActionButton0.rotateBy(45.0f);
                } else {
                    rotationFloatingActionButton0.rotationStep = 1;
                    rotationFloatingActionButton0.rotateBy(-45.0f);
                }
                return;
            }
            default: {
                RestorationActivity restorationActivity = (RestorationActivity) obj;
                // Reached by any kind that is not 0 to 6, and asks the restoration view model for
                // tab 4.
                restorationActivity.getViewModel().selectTab(4);
                return;
            }
        }
    }
}
