package app.core;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyController;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyModel;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabItemView;

/**
 * Receiver and argument are fixed at construction. onClick needs a controller and a tab, while the
 * types invoke needs depend on kind.
 */
public final class StickerTabClickAdapter implements
        l1.l_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        OnModelClickListener {

    /** Selects the branch taken by {@link #invoke}. */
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

    @Override
    public void invoke(final Object t) {
        switch (kind) {
            case ((byte) (0)) : {
                ((p1.b_2) t).getClass();
                return;
            }
            case ((byte) (1)) : {
                ((p1.b_2) t).getClass();
                return;
            }
            // Any kind other than 0 or 1 lands here, with the argument cast to String.
            default : {
                com.applovin.exoplayer2.a.a_2.c(
                        (com.applovin.exoplayer2.a.b_2.a_2) receiver,
                        (String)  argument,
                        (com.applovin.exoplayer2.a.b_2)              t
                );
                return;
            }
        }
    }

}
