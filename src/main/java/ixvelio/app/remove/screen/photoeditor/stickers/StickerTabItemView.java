/*
 * Custom ConstraintLayout for one tab in the strip. The constructor inflates the tab layout into
 * this view and binds its image and indicator children. The view then holds the tab, a selection
 * flag and a click listener that callers set through its setters.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import databinding.StickerTabBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import c0.m_2;
import di.k_2;

public final class StickerTabItemView extends ConstraintLayout {
    public final StickerTabBinding binding;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    public StickerTab item;

    public StickerTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the layout's children, so the lookups
        // below search inside this view.
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_tab_item_view, this);
        // id tracks the lookup in progress, so a failure message names the view that was missing.
        // For example, if image_view is found but indicator is not, the error names indicator.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) m_2.c(id, this);
        if (imageView != null) {
            id = R.id.indicator;
            View view = m_2.c(id, this);
            if (view != null) {
                this.binding = new StickerTabBinding(this, imageView, view);
                return;
            }
        }
        // Reached only when a required child is missing, because the binding needs both views.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Never returns null: if setItem was never called, the method ends in a throw instead.
     */
    public final StickerTab getItem() {
        StickerTab stickerTab = this.item;
        if (stickerTab != null) {
            return stickerTab;
        }
        k_2.l("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(StickerTab stickerTab) {
        k_2.f(stickerTab, "<set-?>");
        this.item = stickerTab;
    }

    /**
     * Only stores the flag; drawing the indicator from it is left to code that reads itemSelected.
     */
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
