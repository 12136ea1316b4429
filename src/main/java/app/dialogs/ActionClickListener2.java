/*
 * Runs one of several click actions, chosen by the integer kind, on the screen or dialog passed in
 * as target. Each branch casts target to the type it expects, so the kind and target given to the
 * constructor must match, or the click throws ClassCastException. The redo branch moves entries
 * from the editor view model's redo stack to its undo stack, applies the first one that resolves
 * to a state, then refreshes the undo and redo buttons. The other branches dismiss a dialog, open
 * or leave a screen, hide a banner, or hand edited text and style back to a callback.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import databinding.EditBackgroundBinding;
import databinding.TextInputBinding;

import app.remove.repository.EditHistory;
import editor.EditorViewModel;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.EditorState;
import ixvelio.app.remove.screen.photoeditor.text.input.TextEditorDialogFragment;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import editor.TextStyleBuilder;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 each have a case, and any other value falls through to
     * the settings branch.
     */
    public final int kind;
    /**
     * Object the branch acts on; it is cast on every click to the type that the kind requires.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ErrorPopupFragment errorPopup = (ErrorPopupFragment) target;
                int errorPopupCode = ErrorPopupFragment.DEFAULT_CODE;
                di.k_2.f(errorPopup, "this$0");
                errorPopup.dismiss();
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) target;
                int homeState = HomeActivity.DEFAULT_STATE;
                di.k_2.f(homeActivity, "this$0");
                homeActivity.startActivity(new Intent(homeActivity, SettingActivity.class));
                return;
            case 2:
                EditorActivity editorActivity = (EditorActivity) target;
                int editorFlags = EditorActivity.DEFAULT_FLAGS;
                di.k_2.f(editorActivity, "this$0");
                EditorViewModel viewModel = editorActivity.getViewModel();
                // Move redo entries back onto the undo stack until one of them resolves to a state
                while (viewModel.hasChanges((Stack) viewModel.history.redoStack)) {
                    // Each pass moves at most one redo entry. With redo [A, B] and B on top, B is
                    // tried first; if resolveState returns null for it, the loop runs again and
                    // tries A, as long as hasChanges still holds.
                    EditHistory stacks = viewModel.history;
                    Object redoStack = stacks.redoStack;
                    if (!((Stack) redoStack).isEmpty()) {
                        ((Stack) stacks.undoStack).add(((Stack) redoStack).pop());
                    }
                    // Reads the undo top whether or not this pass moved anything onto it.
                    Object undoTop = ((Stack) stacks.undoStack).peek();
                    di.k_2.e(undoTop, "undoStack.peek()");
                    EditorState resolveState = viewModel.resolveState((EditorState) undoTop);
                    if (resolveState != null) {
                        // Passing true and then breaking stops at the first state that resolves;
                        // older redo entries stay on the redo stack.
                        viewModel.applyState(resolveState, true);
                        break;
                    }
                }
                // Runs after the loop whether or not a state was applied, so the buttons match the
                // stacks as they were left.
                editorActivity.updateUndoRedoButtons();
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "LOCAL_EDITOR_CLICK_REDO", bundle, false);
                return;
            case 3:
                TextEditorDialogFragment textEditor = (TextEditorDialogFragment) target;
                TextEditorDialogFragment.Companion companion = TextEditorDialogFragment.Companion;
                di.k_2.f(textEditor, "this$0");
                // A null callback skips the update, but the dialog is still dismissed below.
                kotlin.jvm.functions.Function2 onTextChanged = textEditor.onTextChanged;
                if (onTextChanged != null) {
                    String text = textEditor.getBinding().textInput.getText().toString();
                    TextInputBinding textBinding = textEditor.getBinding();
                    // Size comes from the slider and colour from the input's current text colour.
                    // The id, font, background, stroke, shadow and alignment are copied unchanged
                    // from the item being edited.
                    float size = textEditor.getBinding().sizeSlider.getValue();
                    int currentTextColor = textBinding.textInput.getCurrentTextColor();
                    TextStyleBuilder textItem = textEditor.getTextItem();
                    String id = textItem.id;
                    Integer font = textItem.font;
                    Integer backgroundColor = textItem.backgroundColor;
                    Integer strokeColor = textItem.strokeColor;
                    Integer shadowColor = textItem.shadowColor;
                    Integer alignment = textItem.alignment;
                    di.k_2.f(id, "id");
                    onTextChanged.invoke(text, new TextStyleBuilder(id, size, currentTextColor, font, backgroundColor, strokeColor, shadowColor, alignment));
                }
                // dismissAllowingStateLoss still dismisses after the host's state has been saved,
                // where dismiss() would throw.
                textEditor.dismissAllowingStateLoss();
                return;
            case 4:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) target;
                int editBackgroundValue = EditBackgroundFragment.DEFAULT_VALUE;
                di.k_2.f(editBackgroundFragment, "this$0");
                EditBackgroundBinding editBackgroundBinding = editBackgroundFragment.binding;
                di.k_2.c(editBackgroundBinding);
                View magicCutBanner = editBackgroundBinding.magicCutBanner;
                di.k_2.e(magicCutBanner, "binding.magicCutBanner");
                // 8 is View.GONE, so the banner stops taking layout space as well as disappearing.
                magicCutBanner.setVisibility(8);
                return;
            case 5:
                RestorationActivity restorationActivity = (RestorationActivity) target;
                int restorationState = RestorationActivity.DEFAULT_STATE;
                di.k_2.f(restorationActivity, "this$0");
                restorationActivity.onBackPressed();
                return;
            default:
                // Any kind outside 0 to 5 lands here and opens the premium plan screen from
                // settings.
                SettingActivity settingActivity = (SettingActivity) target;
                int settingValue = SettingActivity.DEFAULT_VALUE;
                di.k_2.f(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, PremiumPlanActivity.class);
                intent.putExtra("source", "setting_premium_plan");
                intent.putExtra("enable_popup", false);
                settingActivity.startActivity(intent);
                return;
        }
    }
}
