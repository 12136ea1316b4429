/*
 * Text view that shows one profile photo ratio as a rounded, centred, bold label, and carries the
 * ratio item, a selection flag and a click listener for the code that builds the list.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.ProfilePhotoConfig;

import app.datastore.DataStoreUtils;

public final class ProfilePhotoRatioView extends AppCompatTextView {
    public ProfilePhotoConfig.ProfilePhotoRatio item;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public ProfilePhotoRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(R.drawable.bg_selector_rounded_gray);

        // 16 dp is turned into pixels for the current screen and used as horizontal padding only;
        // top and bottom stay 0.
        final int padding = DataStoreUtils.dpToPx(16.0F);
        setPadding(padding, 0, padding, 0);
        setTextAppearance(R.style.text_bold_very_small);

        // The view takes touches and focus even before any click listener is attached.
        setClickable(true);
        setFocusable(true);

        setGravity(Gravity.CENTER);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ProfilePhotoConfig.ProfilePhotoRatio getItem() {
        ProfilePhotoConfig.ProfilePhotoRatio item = this.item;
        // Behaves like an unset lateinit property: reading before setItem throws instead of
        // returning null.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

        return item;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setItem(ProfilePhotoConfig.ProfilePhotoRatio item) {
        // Null is rejected, so once an item is set it can't be cleared.
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }

    public final void setItemSelected(boolean isSelected) {
        // Only records the flag; the view's own selected state is left unchanged.
        this.itemSelected = isSelected;
    }
}
