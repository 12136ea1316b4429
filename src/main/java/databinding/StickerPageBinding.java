/*
 * Wraps a layout whose only view is its recycler, so root and recyclerView are the same instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * Layout editor_sticker_page: one sticker grid, which is also the root.
 */
public final class StickerPageBinding implements ViewBinding {
    public final EpoxyRecyclerView root;
    public final EpoxyRecyclerView recyclerView;

    public StickerPageBinding(EpoxyRecyclerView root, EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public EpoxyRecyclerView getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters for inflation; the page is never attached, so the
     * caller must add it. The inflated root must be an EpoxyRecyclerView, or the cast throws
     * ClassCastException.
     */
    public static StickerPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.editor_sticker_page, parent, false);
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) view;
        return new StickerPageBinding(recyclerView, recyclerView);
    }
}
