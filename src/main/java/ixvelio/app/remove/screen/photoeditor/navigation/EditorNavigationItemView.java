/*
 * One tool entry in the navigation bar: it inflates a layout with a container, an icon and a
 * title, and holds the tool, selected flag and click listener that its Epoxy model sets. Setting
 * these fields does not redraw anything; EditorNavigationItemViewModel reads them after binding
 * and applies them to the child views.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import xk.EditorItemViewBinding;

public final class EditorNavigationItemView extends ConstraintLayout {
    public EditorTool item;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public final EditorItemViewBinding binding;

    public EditorNavigationItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editor_item_view, this);
        // The variable holds the id being looked up, so the error below names the view that was
        // missing.
        int i = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, i);
        if (linearLayout != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
            if (imageView != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
                if (textView != null) {
                    this.binding = new EditorItemViewBinding(this, linearLayout, imageView, textView);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        Resources resources = getResources();
        String missingId = resources.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * The tool must be set before it is read; reading it first throws an uninitialized-property
     * exception.
     */
    public final EditorTool getItem() {
        EditorTool editorTool = this.item;
        if (editorTool != null) {
            return editorTool;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final boolean getItemSelected() {
        return this.itemSelected;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * A null tool is rejected, so once set the field never goes back to null.
     */
    public final void setItem(EditorTool editorTool) {
        Intrinsics.checkNotNullParameter(editorTool, "<set-?>");
        this.item = editorTool;
    }

    /**
     * Only stores the flag; the icon, colors and selected state are applied by the model's
     * post-bind step.
     */
    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
