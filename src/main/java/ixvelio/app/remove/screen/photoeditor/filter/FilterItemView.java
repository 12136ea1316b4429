/*
 * Card that shows one filter option. Its constructor inflates the item layout and checks that the
 * five child views exist. Bind in the view model copies the item, uri, selection, setting flag and
 * click listener into the fields through the setters, and updateViews then applies all of them at
 * once. The setters only store values, so nothing on screen changes until updateViews runs.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

import xk.EditorFilterItemViewBinding;

public final class FilterItemView extends CardView {
    public final EditorFilterItemViewBinding binding;
    public View.OnClickListener clickListener;
    public FilterItem item;
    public boolean itemSelected;
    public boolean shouldShowSetting;
    public Uri uri;

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_view, this);
        // i2 always holds the id being looked up, so when a child is absent the exception at the
        // end names the first missing one; the nested checks stop at that first miss.
        int i2 = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i2);
        if (imageView != null) {
            i2 = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, i2);
            if (progressBar != null) {
                i2 = R.id.selected_view;
                View selectedView = ViewBindings.findChildViewById(this, i2);
                if (selectedView != null) {
                    i2 = R.id.setting;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, i2);
                    if (imageView2 != null) {
                        i2 = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(this, i2);
                        if (textView != null) {
                            this.binding = new EditorFilterItemViewBinding(this, imageView, progressBar, selectedView, imageView2, textView);
                            setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                            setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                            // Returning here skips the throw below, which is reached only when
                            // some lookup failed.
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i2)));
    }

    private final ImageView getSnapPhotoFilterView() {
        EditorFilterItemViewBinding binding = this.binding;
        return (ImageView) binding.imageView;
    }

    /**
     * Needs layout params already set, as buildView does, and a non-null item, because both are
     * used without checks.
     */
    public final void updateViews() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Overwrites the wrap-content size from buildView with the fixed option dimensions.
        lp.width = getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        lp.height = getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        EditorFilterItemViewBinding binding = this.binding;
        TextView textView = (TextView) binding.title;
        FilterItem item = getItem();
        Context ctx = getContext();
        String background = ctx.getString(item.titleRes);
        textView.setText(background);
        ((TextView) binding.title).setTypeface(null, this.itemSelected ? 1 : 0);
        getSnapPhotoFilterView().setImageURI(this.uri);
        ((TextView) binding.title).setSelected(this.itemSelected);
        View view = binding.selectedView;
        // 0 is View.VISIBLE and 8 is View.GONE, so the selection marker takes no space when the
        // item is unselected.
        int visibility = this.itemSelected ? 0 : 8;
        view.setVisibility(visibility);
        ImageView imageView = (ImageView) binding.setting;
        imageView.setVisibility(this.shouldShowSetting ? 0 : 8);
        ProgressBar progressBar = (ProgressBar) binding.progress;
        // The spinner shows while uri is null, that is until a preview image is set, and hides
        // once setImageURI has one.
        progressBar.setVisibility(this.uri == null ? 0 : 8);
        // Attaches whatever listener bind stored; a null stored listener removes the card's
        // listener.
        setOnClickListener(this.clickListener);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final FilterItem getItem() {
        return this.item;
    }

    public final boolean getShouldShowSetting() {
        return this.shouldShowSetting;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(FilterItem filterItem) {
        this.item = filterItem;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public final void setShouldShowSetting(boolean z) {
        this.shouldShowSetting = z;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }
}
