/*
 * Builds a fixed-size tile in code: the tile background, a plus icon centred at half the tile's
 * size, and an accessibility label. The tile's dimension serves as its minimum width and height.
 * setClickListener only stores the listener in the public field.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.remove.R;

/**
 * The add-color tile at the head of the color list: a plus that opens the color picker. Its click
 * listener is filled from AddColorItemViewModel before each bind.
 */
public final class AddColorItemView extends FrameLayout {
    public View.OnClickListener clickListener;

    public AddColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every size comes from this one dimension: a 48-pixel tile gets a 24 by 24 icon, centred
        // by its layout gravity.
        int size = getResources().getDimensionPixelSize(R.dimen.removebg_tile_size);
        setBackgroundResource(R.drawable.removebg_bg_tile);
        setContentDescription(getResources().getString(R.string.removebg_add_color));
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.removebg_ic_add);
        addView(icon, new LayoutParams(size / 2, size / 2, Gravity.CENTER));
        setMinimumWidth(size);
        setMinimumHeight(size);
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
