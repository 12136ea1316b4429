/*
 * Card for the option with no filter. The constructor inflates its layout, throws
 * NullPointerException naming a missing image or title view, and applies the same elevation and
 * radius as FilterItemView. It keeps no reference to the children; its only state is the click
 * listener, which FilterNoneItemViewModel stores and attaches to the card after binding.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class FilterNoneItemView extends CardView {
    public View.OnClickListener clickListener;

    public FilterNoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_none_view, this);
        if (ViewBindings.findChildViewById(this, R.id.image_view) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
        }
        if (ViewBindings.findChildViewById(this, R.id.title) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.title)));
        }
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
        setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Only stores the listener; the card's own listener changes when handlePostBind calls
     * setOnClickListener.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
