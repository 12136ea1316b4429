/*
 * Turns a tab selection in the brush-mode tabs into a BrushMode and writes it into the view
 * model's state flow, changing only that field of the current model.
 */
package app.removebg.editor;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BrushModeTabListener implements TabLayout.OnTabSelectedListener {
    public final RemoveBackgroundMainEditorFragment editorFragment;

    public BrushModeTabListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.editorFragment = removeBackgroundMainEditorFragment;
    }

    /**
     * Reselecting the current tab does nothing, so no state update is made.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // The position indexes BrushMode.values(): 0 gives ERASE, 1 gives RESTORE, and any
            // other position throws ArrayIndexOutOfBoundsException.
            int position = tab.getPosition();

            RemoveBackgroundEditorViewModel editorViewModel = this.editorFragment.getEditorViewModel();

            BrushMode brushMode = BrushMode.values()[position];

            // Retry until the state flow accepts the model with the new brush mode
            while (true) {
                MutableStateFlow stateFlow = editorViewModel.state2;
                Object value = stateFlow.getValue();

                MainEditorUiModel mainEditorUiModel = (MainEditorUiModel) value;

                // Mask 223 is binary 11011111: every bit except 32 is set. So copy keeps all
                // current fields and takes only the brushMode argument, and the passed nulls and
                // false are ignored.
                Object updated = MainEditorUiModel.copy(
                        mainEditorUiModel,
                        null,
                        null,
                        null,
                        null,
                        null,
                        brushMode,
                        null,
                        false,
                        223
                );

                // Fails when another writer replaced the value after it was read. The loop then
                // rebuilds from the newer model, so that other write is not lost.
                if (stateFlow.compareAndSet(value, updated)) {
                    break;
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
