/*
 * Builds a square tile in code: the tile background, a plus icon centred at half the tile's size,
 * and the add-photo label for accessibility. The tile dimension serves as its minimum width and
 * height. setClickListener only stores the listener in the public field.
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
 * The small add-photo tile at the head of the upload section once it has photos: a plus that
 * opens the picker. (AddPhotoItemViewModel names this view so.) Its click listener is filled from
 * the model before each bind.
 */
public final class CategoryClickListener extends FrameLayout {
    public View.OnClickListener clickListener;

    public CategoryClickListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes derive from this one dimension, so changing it rescales the tile and its icon
        // together.
        int size = getResources().getDimensionPixelSize(R.dimen.removebg_tile_size);
        setBackgroundResource(R.drawable.removebg_bg_tile);
        setContentDescription(getResources().getString(R.string.removebg_add_photo));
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
