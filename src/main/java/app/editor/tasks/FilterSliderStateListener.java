package app.editor.tasks;

import com.google.android.material.slider.Slider;

import di.k_2;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;

public final class FilterSliderStateListener implements ob.b_2 {
    public final /* synthetic */ EditorActivity editor;

    public FilterSliderStateListener(EditorActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final void a(Object obj) {
        // Nothing happens when the user starts dragging.
        k_2.f((Slider) obj, "slider");
    }

    @Override
    public final void b(Object obj) {
        // On release, the filter state is recorded once as an editor state instead of on every
        // value change. With no state, nothing is recorded.
        k_2.f((Slider) obj, "slider");
        FilterMenuView.FilterState filterState = this.editor.getBinding2().toolMenu.getMenuFilter().getFilterState();
        if (filterState != null) {
            this.editor.applyEditorState(new EditorPanelState.EditorFilterState(filterState));
        }
    }
}
