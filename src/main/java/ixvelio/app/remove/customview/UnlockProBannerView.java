/*
 * Inflates view_unlock_pro_banner into itself and exposes tvDiscount. setDiscount either formats
 * the percentage into that label or hides it.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * The settings screen's unlock-pro banner: a title, a line of text and a discount label that shows
 * only while a discount is on offer.
 */
public final class UnlockProBannerView extends FrameLayout {
    public final TextView tvDiscount;

    public UnlockProBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this, true);
        this.tvDiscount = findViewById(R.id.tvDiscount);
        // The label starts hidden until a caller passes a positive discount.
        setDiscount(0);
    }

    /**
     * Shows "-percent%" on the banner; zero or less hides the label.
     */
    public final void setDiscount(int percent) {
        // For example, 30 shows the formatted setting_unlock_pro_discount string, while 0 or -5
        // sets GONE, so the label takes no space either.
        if (percent > 0) {
            tvDiscount.setText(getResources().getString(R.string.setting_unlock_pro_discount, percent));
            tvDiscount.setVisibility(VISIBLE);
        } else {
            tvDiscount.setVisibility(GONE);
        }
    }
}
