/*
 * Finds the close and OK buttons, the color text field and the preview view of the color picker
 * dialog, and keeps them with the LinearLayout root. inflate loads the layout, adds it to parent
 * only when asked and hands it to bind. bind fills every field or throws, so a returned binding
 * never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for dialog_color_picker.xml.
 */
public final class ColorPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton btnClose;
    public final AppCompatButton btnOk;
    public final EditText colorInput;
    public final View colorPreview;

    public ColorPickerBinding(LinearLayout rootView, ImageButton btnClose, AppCompatButton btnOk, EditText colorInput, View colorPreview) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.colorInput = colorInput;
        this.colorPreview = colorPreview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is returned detached and without layout params from a
     * parent.
     */
    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by addView only when
        // attachToParent is true, so the layout root is returned in both cases. In the attaching
        // case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static ColorPickerBinding bind(View rootView) {
        int id;
        // Each lookup sets id before it runs, so breaking out of this block leaves id on the view
        // that was missing. For example, if both buttons were found but colorInput was not, the
        // message names colorInput.
        missingId:
        {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnOk;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.colorInput;
            EditText colorInput = ViewBindings.findChildViewById(rootView, id);
            if (colorInput == null) {
                break missingId;
            }
            id = R.id.colorPreview;
            View colorPreview = ViewBindings.findChildViewById(rootView, id);
            if (colorPreview == null) {
                break missingId;
            }
            // The unchecked cast requires the inflated root to be a LinearLayout.
            return new ColorPickerBinding((LinearLayout) rootView, btnClose, btnOk, colorInput, colorPreview);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
