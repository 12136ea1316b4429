/*
 * Card view for one color choice. It inflates its layout into itself, binds an image view and two
 * selection backgrounds, and sets elevation and corner radius from dimension resources. The color
 * string has no default, so getColor throws until setColor has run; the click listener, selected
 * flag and icon size are only stored.
 */
package app.remove.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.ColorItemBinding;
import ixvelio.app.remove.R;

public final class ColorItemView extends CardView {
    public final ColorItemBinding binding;
    public OnClickListener clickListener;
    public String color;
    public boolean itemSelected;
    public float iconSizeDp;

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.snap_edit_color_item_view, this);

        // Look up the child views; a missing one fails like generated view binding does
        int id = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) c0.m_2.c(R.id.image_view, this);
        if (imageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = c0.m_2.c(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = c0.m_2.c(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    binding = new ColorItemBinding(this, imageView, selectedBg1, selectedBg2);
                    // The icon size starts at 40 dp; only the field is set here.
                    iconSizeDp = 40.0F;
                    // Pixel sizes read from dimension resources are used for elevation and corner
                    // radius.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final String getColor() {
        String str = color;
        // Reading color before setColor ends in a throw instead of returning null.
        if (str == null) {
            di.k_2.l("color");
            throw null;
        }
        return str;
    }

    public final float getIconSizeDp() {
        return iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public final void setColor(String str) {
        di.k_2.f(str, "<set-?>");
        color = str;
    }

    public final void setIconSizeDp(float f) {
        iconSizeDp = f;
    }

    public final void setItemSelected(boolean z) {
        itemSelected = z;
    }
}
