/*
 * Bottom bar for the crop step: it inflates its layout into itself, binds a close icon and an
 * apply label, and lets the caller attach a click listener to each. Construction throws a
 * NullPointerException naming the resource id when either child view is missing from the layout.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import xk.EditorBottomNavigationCropBinding;

public final class EditorCropBottomNavigationView extends ConstraintLayout {
    public final EditorBottomNavigationCropBinding binding;

    public EditorCropBottomNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as parent makes the layout's children its own, so the lookups
        // below search this view.
        inflater.inflate(R.layout.editor_bottom_navigation_crop, this);
        // The variable holds the id being looked up, so the error below can name whichever lookup
        // failed.
        int i = R.id.ic_crop_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
        if (imageView != null) {
            i = R.id.tv_crop_apply;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
            if (textView != null) {
                this.binding = new EditorBottomNavigationCropBinding(this, imageView, textView);
                return;
            }
        }
        // Reached only when a lookup returned null; the id of that view is still in the variable.
        Resources resources = getResources();
        String missingId = resources.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null listener is rejected, so the close icon's listener can be replaced but not cleared
     * here.
     */
    public final void setOnCloseClickListener(View.OnClickListener value) {
        Intrinsics.checkNotNullParameter(value, "listener");
        ((ImageView) this.binding.icCropClose).setOnClickListener(value);
    }

    /**
     * Like the close listener, this one must not be null and replaces any listener set before.
     */
    public final void setOnApplyClickListener(View.OnClickListener value) {
        Intrinsics.checkNotNullParameter(value, "listener");
        this.binding.tvCropApply.setOnClickListener(value);
    }
}
