/*
 * Binds one row of the detected-objects list. inflate builds a row and optionally attaches it, and
 * bind finds the check mark, the thumbnail, the rate, removed and title texts and the dim overlay,
 * throwing on the first absent id. The row's root is exposed twice, privately as rootView through
 * getRoot and publicly as itemLayout, and both hold the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * One row of the detected-objects list (layout object_item_list).
 */
public final class ObjectItemListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgCheck;
    public final ImageView imgThum;
    public final TextView tvRate;
    public final TextView tvRemoved;
    public final TextView tvTitle;
    public final View vDim;
    /**
     * Always the same ConstraintLayout as rootView, since bind passes the root for both; it lets
     * callers reach the row container through a public field.
     */
    public final ConstraintLayout itemLayout;

    public ObjectItemListBinding(ConstraintLayout rootView, ImageView imgCheck, ImageView imgThum, TextView tvRate, TextView tvRemoved, TextView tvTitle, View vDim, ConstraintLayout itemLayout) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgThum = imgThum;
        this.tvRate = tvRate;
        this.tvRemoved = tvRemoved;
        this.tvTitle = tvTitle;
        this.vDim = vDim;
        this.itemLayout = itemLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ObjectItemListBinding inflate(LayoutInflater inflater) {
        // With no parent, the row is inflated with no layout params from a list and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ObjectItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by an explicit addView after inflating, so the inflater never
        // attaches the row itself.
        View root = inflater.inflate(R.layout.object_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ObjectItemListBinding bind(View rootView) {
        int id;
        id = R.id.imgCheck;
        ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
        if (imgCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.imgThum;
        ImageView imgThum = ViewBindings.findChildViewById(rootView, id);
        if (imgThum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvRate;
        TextView tvRate = ViewBindings.findChildViewById(rootView, id);
        if (tvRate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvRemoved;
        TextView tvRemoved = ViewBindings.findChildViewById(rootView, id);
        if (tvRemoved == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The overlay is typed as a plain View, so any view class under this id is accepted.
        id = R.id.vDim;
        View vDim = ViewBindings.findChildViewById(rootView, id);
        if (vDim == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The same cast root fills both the rootView and itemLayout parameters. A root that is not
        // a ConstraintLayout fails here with ClassCastException after every lookup has succeeded.
        return new ObjectItemListBinding((ConstraintLayout) rootView, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, (ConstraintLayout) rootView);
    }
}
