/*
 * Turns a tab selection in the bottom tool bar into a tool switch on the editor screen. The tab
 * position indexes ToolMode.values() and the chosen mode is stored on the view. When an
 * onToolSelected listener is set, the wrapped RemoveObjectActivity swaps between its object-detect
 * and editor views, updates its tool panel and view model, and then refreshes its remove section
 * and tool buttons. Reselect and unselect events do nothing.
 */
package app.remove.ui;

import analytics.AnalyticsHub;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Maps the tab position passed to onTabSelected onto a ToolMode, then runs the editor activity's tool switch.
 */
public final class BottomToolsTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The tool view whose mode is written and whose onToolSelected listener is read on each
     * selection.
     */
    public final BottomToolsView this$0;

    public BottomToolsTabListener(BottomToolsView bottomToolsView) {
        this.this$0 = bottomToolsView;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // A tab outside a layout reports -1 (TabLayout's invalid position); any negative
            // position becomes null and the selection is dropped.
            Integer position = tab.getPosition();
            if (position < 0) {
                position = null;
            }
            if (position != null) {
                // The position indexes the enum directly, so tabs must follow ToolMode declaration
                // order and never outnumber its constants; a larger position throws
                // ArrayIndexOutOfBoundsException.
                BottomToolsView.ToolMode mode = BottomToolsView.ToolMode.values()[position];
                // The mode is stored before the listener runs, and it is stored even when no
                // listener is set.
                this.this$0.mode = mode;
                BottomToolsView.OnToolSelectedListener onToolSelectedListener = this.this$0.onToolSelected;
                if (onToolSelectedListener != null) {
                    // The listener wraps the editor activity; its tool handling runs here
                    RemoveObjectActivity activity = (RemoveObjectActivity) ((app.feature.EventHandler) onToolSelectedListener).target;
                    int flag = RemoveObjectActivity.DEFAULT_FLAG;
                    di.k_2.f(activity, "this$0");
                    di.k_2.f(mode, "tool");
                    // Ordinal 1 takes the manual branch and ordinal 0 the automatic one; any other
                    // ordinal changes no views but still reaches the two refresh calls at the end.
                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // Bundle holding the session id under session_id, sent with the
                            // EDITOR_CLICK_MANUAL name below.
                            Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", activity.getSessionId());
                            jc.a_2.a().a.b(null, "EDITOR_CLICK_MANUAL", bundle, false);
                            RemoveObjectBinding binding = activity.binding;
                            // A binding that was never set ends in a throw here, before any view
                            // has changed.
                            if (binding == null) {
                                di.k_2.l("binding");
                                throw null;
                            }
                            BottomToolsView.ToolMode manual = BottomToolsView.ToolMode.MANUAL;
                            // Manual mode: the panel switches to MANUAL, then the detect view
                            // becomes GONE (8) and the editor view VISIBLE (0).
                            binding.toolPanel.setTool(manual);
                            RemoveObjectBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                di.k_2.l("binding");
                                throw null;
                            }
                            View objectDetectView = binding1.vObjectDetect;
                            di.k_2.e(objectDetectView, "binding.vObjectDetect");
                            objectDetectView.setVisibility(8);
                            RemoveObjectBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                di.k_2.l("binding");
                                throw null;
                            }
                            View editorView = binding2.vEditor;
                            di.k_2.e(editorView, "binding.vEditor");
                            editorView.setVisibility(0);
                            // The view model enters manual mode only after the views have been
                            // switched.
                            activity.getViewModel().startManualMode();
                        }
                    } else {
                        // Same session bundle, sent with EDITOR_CLICK_AUTO_AI.
                        Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", activity.getSessionId());
                        jc.a_2.a().a.b(null, "EDITOR_CLICK_AUTO_AI", bundle, false);
                        // Detection starts only while isObjectDetected is false, so once it is
                        // true, coming back to this tab reuses the current state instead of
                        // detecting again.
                        if (!activity.getViewModel().isObjectDetected) {
                            RemoveObjectBinding binding = activity.binding;
                            if (binding == null) {
                                di.k_2.l("binding");
                                throw null;
                            }
                            // The loading indicator is turned on just before detection is
                            // requested.
                            binding.vObjectDetect.setLoadingVisibility(true);
                            activity.getViewModel().detectObjects();
                        }
                        RemoveObjectBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            di.k_2.l("binding");
                            throw null;
                        }
                        View objectDetectView = binding1.vObjectDetect;
                        di.k_2.e(objectDetectView, "binding.vObjectDetect");
                        // Automatic mode is the reverse layout: detect view VISIBLE (0), editor
                        // GONE (8), and then the panel switches to AUTO.
                        objectDetectView.setVisibility(0);
                        RemoveObjectBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            di.k_2.l("binding");
                            throw null;
                        }
                        View editorView = binding2.vEditor;
                        di.k_2.e(editorView, "binding.vEditor");
                        editorView.setVisibility(8);
                        RemoveObjectBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            di.k_2.l("binding");
                            throw null;
                        }
                        BottomToolsView.ToolMode auto = BottomToolsView.ToolMode.AUTO;
                        binding3.toolPanel.setTool(auto);
                    }
                    // Both refreshes run after either branch, and also for an ordinal with no
                    // branch, so the remove section and the buttons follow the stored mode.
                    activity.updateRemoveSection();
                    activity.updateToolButtons();
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
