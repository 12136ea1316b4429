/*
 * FrameLayout for one sticker cell. Its constructor inflates the cell layout and requires an
 * image_view child. It stores the item and click listener that StickerItemViewModel sets in bind,
 * and the model reads them in handlePostBind to load the image and attach the listener.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import databinding.StickerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import c0.m_2;
import di.k_2;

public final class StickerItemView extends FrameLayout {
    public final StickerItemBinding binding;

    public View.OnClickListener clickListener;

    public StickerItem item;

    public StickerItemView(Context context) {
        super(context, null);
        k_2.f(context, "context");
        // Inflating into this view makes image_view a child that the lookup below can find.
        LayoutInflater.from(context).inflate(R.layout.editor_sticker_item_view, this);
        ImageView imageView = (ImageView) m_2.c(R.id.image_view, this);
        // Without image_view the cell cannot show a sticker, so construction fails with the
        // resource name in the message.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
        }
        this.binding = new StickerItemBinding(this, imageView);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Never returns null: when no item was set, the method ends in a throw. handlePostBind
     * therefore needs bind to have set the item first.
     */
    public final StickerItem getItem() {
        StickerItem stickerItem = this.item;
        if (stickerItem != null) {
            return stickerItem;
        }
        k_2.l("item");
        throw null;
    }

    /**
     * Storing the listener does not attach it; StickerItemViewModel.handlePostBind passes it to
     * setOnClickListener.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(StickerItem stickerItem) {
        k_2.f(stickerItem, "<set-?>");
        this.item = stickerItem;
    }
}
