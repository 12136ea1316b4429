/*
 * Binds the error popup's image, title, content text and go-to-setting row. Both inflate overloads
 * create the layout unattached, attach it when asked, and pass the root to bind. bind looks up the
 * four children in order inside a labelled block and builds the binding only when all are present.
 * The first null breaks out of the block to a throw that names that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for error_popup.xml.
 */
public final class ErrorPopupBinding implements ViewBinding {
    /**
     * Unlike most of these bindings, the root field here is public as well as returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final ImageView imgMain;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final LinearLayout vGoSetting;

    public ErrorPopupBinding(ConstraintLayout rootView, ImageView imgMain, TextView tvContent, TextView tvTitle, LinearLayout vGoSetting) {
        this.rootView = rootView;
        this.imgMain = imgMain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vGoSetting = vGoSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ErrorPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     * Inflating with false first keeps the returned view as the layout root.
     */
    public static ErrorPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static ErrorPopupBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id of the view not
        // found. With tvTitle absent, for example, the message names tvTitle.
        missingId:
        {
            id = R.id.imgMain;
            ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
            if (imgMain == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.vGoSetting;
            LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, id);
            if (vGoSetting == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ErrorPopupBinding((ConstraintLayout) rootView, imgMain, tvContent, tvTitle, vGoSetting);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
