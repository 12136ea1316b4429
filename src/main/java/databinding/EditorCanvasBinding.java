/*
 * Binds the three views of the editing pad layout. inflate builds the layout unattached, adds it
 * to the parent if asked, and passes the root to bind. bind finds each child by id in turn and
 * throws at the first one missing. The constructor stores the drawing layer under two names, so
 * both point to one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapDrawingView;

/**
 * Views of the editing pad (layout snap_edit_pad_view): the shown image, the original image
 * under it for comparing, and the drawing layer.
 */
public final class EditorCanvasBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imgMain;
    public final ImageView compareView;
    public final SnapDrawingView vIxveLio;
    /** The drawing layer again, under the name most of the editor's classes use. */
    public final SnapDrawingView drawingView;

    public EditorCanvasBinding(FrameLayout rootView, ImageView imgMain, ImageView compareView, SnapDrawingView vIxveLio) {
        this.rootView = rootView;
        this.imgMain = imgMain;
        this.compareView = compareView;
        this.vIxveLio = vIxveLio;
        // drawingView and vIxveLio are the same reference, so code using either name acts on one
        // view.
        this.drawingView = vIxveLio;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EditorCanvasBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditorCanvasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snap_edit_pad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order imgMain, imgOriginal, vIxveLio. Each failure throws at once with
     * that id's resource name, so only the first missing view is reported.
     */
    public static EditorCanvasBinding bind(View rootView) {
        int id;
        id = R.id.imgMain;
        ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
        if (imgMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.imgOriginal;
        // The view with id imgOriginal is stored in the field named compareView.
        ImageView compareView = ViewBindings.findChildViewById(rootView, id);
        if (compareView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.vIxveLio;
        SnapDrawingView vIxveLio = ViewBindings.findChildViewById(rootView, id);
        if (vIxveLio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        return new EditorCanvasBinding((FrameLayout) rootView, imgMain, compareView, vIxveLio);
    }
}
