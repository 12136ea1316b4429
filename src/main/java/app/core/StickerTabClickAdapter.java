package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyController;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyModel;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabItemView;

/**
 * A sticker tab's click: receiver is the controller, argument the tab. The library code merged in
 * here is kept unbuilt in StickerTabClickAdapterLibraryCopies.
 */
public final class StickerTabClickAdapter implements OnModelClickListener {
    /** Which callback this instance was built for (3: a tab click). */
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public StickerTabClickAdapter(
            final Object receiver,
            final int kind,
            final Object argument
    ) {
        this.kind   = kind;
        this.receiver = receiver;
        this.argument  = argument;
    }

    @Override
    public void onClick(
            final EpoxyModel model,
            final Object o,
            final View view,
            final int position
    ) {
        // The model and o are cast to the sticker tab model and item view, so any other Epoxy
        // model type throws ClassCastException. kind plays no part here.
        StickerTabEpoxyController.onStickerClick(
                (StickerTabEpoxyController) receiver,
                (StickerTab) argument,
                (StickerTabEpoxyModel) model,
                (StickerTabItemView) o,
                view,
                position
        );
    }
}
