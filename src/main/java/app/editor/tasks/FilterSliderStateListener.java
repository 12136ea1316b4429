/*
 * Commits the filter menu's state to the editor once a slider drag ends, wrapping it in an
 * EditorFilterState; value changes during the drag are handled by FilterSliderListener instead.
 */
package app.editor.tasks;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;

public final class FilterSliderStateListener implements Slider.OnSliderTouchListener {
    public final /* synthetic */ EditorActivity editor;

    public FilterSliderStateListener(EditorActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        // Starting a drag records nothing.
        Intrinsics.checkNotNullParameter(slider, "slider");
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        FilterMenuView.FilterState filterState = this.editor.getBinding2().toolMenu.getMenuFilter().getFilterState();
        // A null state from the menu means nothing is applied for this gesture.
        if (filterState != null) {
            this.editor.applyEditorState(new EditorPanelState.EditorFilterState(filterState));
        }
    }
}
