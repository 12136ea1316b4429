package app.core;

/*
 * StickerTabClickAdapter's members for library code (ExoPlayer analytics, media session) that the shrinker merged into it.
 * No app code reaches them and their libraries are not served here, so this file stays on
 * app/left-out.txt.
 */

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
public final class StickerTabClickAdapterLibraryCopies implements
        l1.l_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        OnModelClickListener {

    /** Selects the branch taken by {@link #invoke}. */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public StickerTabClickAdapterLibraryCopies(
            final Object receiver,
            final int kind,
            final Object argument
    ) {
        this.kind   = kind;
        this.receiver = receiver;
        this.argument  = argument;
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
