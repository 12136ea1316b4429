/*
 * Shows one ratio choice as a FrameLayout. It inflates ratio_item_view, looks up the icon, the
 * icon container and the title, and keeps them in a binding. It also holds the ratio, a selected
 * flag and a click listener, and computes a 32 dp icon size in pixels once.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.RatioItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import util.DpToPxKt;

import ixvelio.app.remove.R;

public final class RatioItemView extends FrameLayout {
    public final RatioItemViewBinding binding;
    public View.OnClickListener clickListener;
    public final int iconSizePx;
    public boolean itemSelected;
    public Ratio ratio;

    public RatioItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching, then added by hand as a child of this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ratio_item_view, this, false);
        addView(inflate);
        // Records which id is being looked up, so the exception below can name the first view that
        // was not found.
        int missingId = R.id.icon;
        // Lookups go in the order icon, icon_layout, title. Any null result skips straight to the
        // exception.
        AppCompatImageView appCompatImageView = (AppCompatImageView) c0.m_2.c(R.id.icon, inflate);
        if (appCompatImageView != null) {
            missingId = R.id.icon_layout;
            FrameLayout frameLayout = (FrameLayout) c0.m_2.c(R.id.icon_layout, inflate);
            if (frameLayout != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = R.id.title;
                TextView textView = (TextView) c0.m_2.c(R.id.title, inflate);
                if (textView != null) {
                    this.binding = new RatioItemViewBinding(appCompatImageView, frameLayout, constraintLayout, textView);
                    // The pixel value depends on screen density and is computed once per view.
                    this.iconSizePx = DpToPxKt.dpToPx(32, context);
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before setRatio has been called.
     */
    public final Ratio getRatio() {
        Ratio ratio = this.ratio;
        if (ratio != null) {
            return ratio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ratio");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setRatio(Ratio ratio) {
        Intrinsics.checkNotNullParameter(ratio, "<set-?>");
        this.ratio = ratio;
    }
}
