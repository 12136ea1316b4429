/*
 * Binds the permission dialog. inflate builds the layout and optionally attaches it, and bind
 * checks four children in order, keeping only the cancel and go-to-settings rows. The icon and the
 * text must exist but are not stored, so a layout missing either still fails to bind.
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
 * View binding for dialog_permission.xml.
 */
public final class PermissionDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout vCancel;
    public final LinearLayout vGoSetting;

    public PermissionDialogBinding(ConstraintLayout rootView, LinearLayout vCancel, LinearLayout vGoSetting) {
        this.rootView = rootView;
        this.vCancel = vCancel;
        this.vGoSetting = vGoSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView means the inflater itself
        // never adds the view.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static PermissionDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The icon's lookup result is only tested, never kept; its presence is a condition for
            // returning a binding.
            id = R.id.imgPermission;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The same holds for the text view: it is required but not stored.
            id = R.id.tvPermission;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.vCancel;
            LinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
            if (vCancel == null) {
                break missingId;
            }
            id = R.id.vGoSetting;
            LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, id);
            if (vGoSetting == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast.
            return new PermissionDialogBinding((ConstraintLayout) rootView, vCancel, vGoSetting);
        }
        // id is the id of whichever of the four lookups broke out, for example R.id.tvPermission
        // if the text view was absent.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
