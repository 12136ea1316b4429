/*
 * Binds the frame that holds the mask editor and its minimap, and reaches one level further into
 * the editor view to bind the layers that view inflated itself. The result becomes the
 * editorLayout of RemoveBackgroundBinding, which copies editorView out of it. brushLayout and
 * compareLayout hold one shared binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

/**
 * View binding of layout/remove_background_editor_layout (included as editor_layout in
 * fragment_remove_background). brushLayout binds the layers RemoveBackgroundEditorView inflated
 * into itself, so the brush view can be reached from the screen's binding.
 */
public final class RemoveBackgroundEditorLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RemoveBackgroundEditorView editorView;
    public final MiniMapImageView miniMap;
    public final RemoveBackgroundEditorViewBinding brushLayout;
    /** brushLayout, under the name the compare button's listener uses. */
    public final RemoveBackgroundEditorViewBinding compareLayout;

    public RemoveBackgroundEditorLayoutBinding(FrameLayout rootView, RemoveBackgroundEditorView editorView,
            MiniMapImageView miniMap, RemoveBackgroundEditorViewBinding brushLayout) {
        this.rootView = rootView;
        this.editorView = editorView;
        this.miniMap = miniMap;
        this.brushLayout = brushLayout;
        this.compareLayout = brushLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RemoveBackgroundEditorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.remove_background_editor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks editor_view and then mini_map before it touches the editor's children, so a missing
     * ID is reported before child 0 is read. The editor view must already contain its inflated
     * layers when bind runs. Child 0 must be a FrameLayout, because the nested bind casts it.
     */
    public static RemoveBackgroundEditorLayoutBinding bind(View rootView) {
        int id = R.id.editor_view;
        RemoveBackgroundEditorView editorView = ViewBindings.findChildViewById(rootView, id);
        if (editorView != null) {
            id = R.id.mini_map;
            MiniMapImageView miniMap = ViewBindings.findChildViewById(rootView, id);
            if (miniMap != null) {
                // The editor view's own layers: the first child it inflated into itself.
                RemoveBackgroundEditorViewBinding brushLayout = RemoveBackgroundEditorViewBinding.bind(editorView.getChildAt(0));
                // The root is cast to FrameLayout last, so a root of another type throws
                // ClassCastException only after every lookup has passed.
                return new RemoveBackgroundEditorLayoutBinding((FrameLayout) rootView, editorView, miniMap, brushLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
