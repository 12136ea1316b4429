/*
 * Frame layout for a category row: the constructor inflates its layout into itself, requires a
 * name text view and builds the binding from it. The setters only store the selection, the enabled
 * state, the name and the click listener in fields. getCategoryName throws until a name has been
 * set.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import databinding.CategoryItemViewBinding;
import ixvelio.app.remove.R;

public final class CategoryItemView extends FrameLayout {

    public final CategoryItemViewBinding binding;
    public boolean itemSelected;
    public boolean itemEnabled;
    public String categoryName;
    public View.OnClickListener clickListener;

    public CategoryItemView(Context context) {
        super(context, null);
        // inflate view
        LayoutInflater.from(context).inflate(R.layout.category_item_view, this);
        int id = R.id.name;
        TextView tvCategory = (TextView) c0.m_2.c(R.id.name, this);
        if (tvCategory != null) {
            binding = new CategoryItemViewBinding(this, tvCategory);
            return;
        }
        // Reached only when the name view is missing, and the message names its resource.
        String missingId = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setItemEnabled(boolean itemEnabled) {
        this.itemEnabled = itemEnabled;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getCategoryName() {
        // Throws IllegalStateException rather than returning null when the name is read before
        // setCategoryName.
        if (categoryName == null) {
            throw new IllegalStateException("categoryName has not been initialized");
        }
        return categoryName;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
