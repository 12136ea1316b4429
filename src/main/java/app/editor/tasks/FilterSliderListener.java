/*
 * Copies each new slider value into the filter currently selected in the editor's filter menu and
 * sends that filter on to the photo editor view, so the preview follows the slider as it moves.
 */
package app.editor.tasks;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import di.k_2;

public final class FilterSliderListener implements Slider.OnChangeListener {
    public final /* synthetic */ EditorActivity editor;

    public FilterSliderListener(EditorActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        EditorActivity editorActivity = this.editor;
        Slider slider = (Slider) obj;
        int flags = EditorActivity.DEFAULT_FLAGS;
        k_2.f(editorActivity, "this$0");
        k_2.f(slider, "<anonymous parameter 0>");
        FilterItem filter = editorActivity.getBinding2().toolMenu.getMenuFilter().getFilter();
        if (filter != null) {
            filter.setValue(value);
        }
        // This runs whether or not the change came from the user; when no filter is selected, null
        // is passed to setFilter.
        editorActivity.getPhotoEditorView().setFilter(filter != null ? filter.filter : null);
    }
}
