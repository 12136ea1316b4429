/*
 * Dispatches a click to one of several behaviors chosen by an integer action code. The behaviors
 * are dismissing the enhance-mode sheet, starting an image-enhance coroutine, undoing editor
 * steps, opening an external background editor by deep link, switching a restoration tab, or
 * sending feedback email from settings. Each branch casts the stored target to one specific screen
 * class. The code and target are fixed at construction, so a caller must pair each code with a
 * target of the matching class or the cast throws ClassCastException.
 */
package app.dialogs;

import analytics.AnalyticsHub;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Stack;


import app.enhance.coroutines.EnhanceImageCoroutine;
import app.enhance.coroutines.EnhanceImageViewModel;
import app.remove.base.BaseActivity;
import databinding.EnhanceImageBinding;
import app.remove.repository.EditHistory;
import editor.EditorViewModel;
import kotlin.Unit;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.EditorState;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import androidx.datastore.preferences.protobuf.k1_2;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Uri uri = null;
        switch (this.action) {
            case 0: {
                // Allowing state loss lets the sheet close even after its host has saved instance
                // state, where a plain dismiss would throw.
                BottomSheetDialogFragment sheet = (EnhanceModeBottomSheet) this.target;
                sheet.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                EnhanceImageBinding binding = activity.binding;
                // The scale factor comes from the 4X preset button: if that button is enabled the
                // mode is 4, otherwise 2.
                int mode = binding.tvPreset4X.isEnabled() ? 4 : 2;
                EnhanceImageViewModel viewModel = activity.getViewModel();
                // The job runs in the view model's scope on the IO dispatcher, so it is cancelled
                // when the view model is cleared and keeps the work off the main thread.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new EnhanceImageCoroutine(viewModel, mode, false).enhanceImage(continuation));
                return;
            }
            case 2: {
                HomeActivity activity = (HomeActivity) this.target;
                return;
            }
            case 3: {
                EditorActivity activity = (EditorActivity) this.target;
                EditorViewModel viewModel = activity.getViewModel();
                // Step back until the view model accepts the remaining undo history
                while (true) {
                    // The copy is trimmed before canUndo sees it, and trimming the copy leaves the
                    // real undo stack untouched.
                    ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Stack) viewModel.history.undoStack);
                    if (!list.isEmpty()) {
                        list.remove(androidx.navigation.fragment.b_2.g(list));
                    }
                    // If canUndo rejects the trimmed copy, the loop exits with both stacks
                    // unchanged and no state applied.
                    if (!viewModel.canUndo(list)) {
                        break;
                    }
                    EditHistory history = viewModel.history;
                    Stack undoStack = (Stack) history.undoStack;
                    // Popping the top onto the redo stack keeps that step redoable; the new top is
                    // then the state to restore.
                    if (!undoStack.isEmpty()) {
                        ((Stack) history.redoStack).add(undoStack.pop());
                    }
                    Object top = undoStack.peek();
                    // When resolveState returns null for that state, nothing is applied and the
                    // loop runs again, moving one more entry from undo to redo.
                    EditorState state = viewModel.resolveState((EditorState) top);
                    if (state != null) {
                        viewModel.applyState(state, true);
                        break;
                    }
                }
                // Runs after either exit from the loop so the undo and redo controls match the
                // stacks' current contents.
                activity.refreshUndoRedoState();
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "LOCAL_EDITOR_CLICK_UNDO", bundle, false);
                return;
            }
            case 4: {
                EditBackgroundFragment fragment = (EditBackgroundFragment) this.target;
                FragmentActivity hostActivity = fragment.getActivity();
                BaseActivity baseActivity;
                if (hostActivity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) hostActivity;
                } else {
                    baseActivity = null;
                }
                // A saved photo URI is only looked up when k1_2.e is false for the host's
                // isSampleImage flag; a host that is not a BaseActivity passes null instead.
                if (!k1_2.e(baseActivity != null ? Boolean.valueOf(baseActivity.isSampleImage) : null)) {
                    String savedUri = IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0)
                            .getString("EDITING_PHOTO_URI", null);
                    uri = savedUri != null ? Uri.parse(savedUri) : null;
                }
                Context context = fragment.requireContext();
                // With a saved URI the link carries it as a uri query parameter appended as is;
                // otherwise it is only the bare scheme and host.
                String link = uri != null ? "bgeditor://edit?uri=" + uri
                        : "bgeditor://edit";
                Object result;
                // Any throwable from startActivity, such as ActivityNotFoundException when no app
                // handles the scheme, is caught and held as a Result failure instead of
                // propagating.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    result = kotlin.ResultKt.createFailure(t);
                }
                // Fall back to the store page when the editor app can't be opened
                if (result instanceof kotlin.Result.Failure) {
                    // The fallback launch is wrapped the same way, so a failure to open the store
                    // page also ends the click without an exception.
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.bgeditor")));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable t) {
                        kotlin.ResultKt.createFailure(t);
                    }
                }
                return;
            }
            case 5: {
                RestorationActivity activity = (RestorationActivity) this.target;
                activity.getViewModel().selectTab(2);
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "RESTORATION_SWITCH_VIDEO", bundle, false);
                return;
            }
            default: {
                // Every code other than 0 to 5 lands here, so the target must be a
                // SettingActivity.
                Context context = (SettingActivity) this.target;
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "SETTING_CLICK_FEEDBACK", bundle, false);
                // The rating_email_subject resource takes one format argument, filled with the
                // literal version string before the email is sent.
                String subject = context.getString(R.string.rating_email_subject, "4.5.0");
                app.ui.util.ActivityExtKt.sendFeedbackEmail(context, subject);
                return;
            }
        }
    }

    /**
     * Stores the target and code without checking that they match; the pairing is only tested by
     * the cast when a click arrives.
     */
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final int action;
    public final Object target;
}
