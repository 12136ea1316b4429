/*
 * Holds the views of the text-preset grid layout. Its root view is itself the EpoxyRecyclerView,
 * so root and recyclerView always name the same object. inflate builds it from the layout, and the
 * constructor takes views the caller has already found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * Layout editor_text_item_page: one grid of text presets, which is also the root.
 */
public final class TextItemPageBinding implements ViewBinding {
    public final EpoxyRecyclerView root;
    public final EpoxyRecyclerView recyclerView;

    public TextItemPageBinding(EpoxyRecyclerView root, EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public EpoxyRecyclerView getRoot() {
        return root;
    }

    public static TextItemPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params only, since attachToRoot is false, so the caller adds
        // the view itself. The cast throws ClassCastException if the layout's root is not an
        // EpoxyRecyclerView.
        View view = inflater.inflate(R.layout.editor_text_item_page, parent, false);
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) view;
        return new TextItemPageBinding(recyclerView, recyclerView);
    }
}
