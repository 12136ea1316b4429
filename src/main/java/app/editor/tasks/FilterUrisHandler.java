/*
 * Passes a non-empty map of filter URIs to the editor's filter menu and, if the original-image
 * overlay is showing, hides it; null or empty maps change nothing.
 */
package app.editor.tasks;

import android.view.View;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import di.k_2;

public final class FilterUrisHandler extends Lambda implements Function1 {
    public final /* synthetic */ EditorActivity editor;

    public FilterUrisHandler(EditorActivity editorActivity) {
        super(1);
        this.editor = editorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        // The ternary gives 1 for a null or empty map, so the block runs only when the map has at
        // least one entry.
        if ((map == null || map.isEmpty() ? 1 : 0) == 0) {
            EditorActivity editorActivity = this.editor;
            int flags = EditorActivity.DEFAULT_FLAGS;
            editorActivity.getBinding2().toolMenu.getMenuFilter().setFilterUris(map);
            View view = editorActivity.getBinding2().imgOriginal;
            k_2.e(view, "binding.imgOriginal");
            // Visibility 0 is View.VISIBLE; an overlay that is invisible or gone is left as it is.
            if (view.getVisibility() == 0) {
                editorActivity.setOriginalImageVisible(false);
            }
        }
        return qh.l_2.a;
    }
}
