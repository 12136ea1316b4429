/*
 * Builds a centred horizontal row in code: a plus icon, then a hint text, on the tile background.
 * It has only a minimum height, so its width comes from the parent's layout. setClickListener only
 * stores the listener in the public field.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

/**
 * The wide add-photo tile of the upload section while it has no photo yet: a plus and a hint that
 * open the picker. (AddPhotoItemViewLargeModel names this view so.) Its click listener is filled
 * from the model before each bind.
 */
public final class CategoryItemView extends LinearLayout {
    public View.OnClickListener clickListener;

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = getResources().getDimensionPixelSize(R.dimen.removebg_tile_size);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.removebg_bg_tile);
        setMinimumHeight(size);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.removebg_ic_add);
        // Half the tile's size, as on the small tiles.
        addView(icon, new LayoutParams(size / 2, size / 2));
        TextView hint = new TextView(context);
        hint.setText(R.string.removebg_add_photo_hint);
        hint.setTextColor(ContextCompat.getColor(context, R.color.removebg_text));
        // A left padding of a quarter tile separates the hint from the icon: a 48-pixel tile gives
        // a 24-pixel icon and a 12-pixel gap.
        hint.setPadding(size / 4, 0, 0, 0);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
