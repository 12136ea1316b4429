package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import di.k_2;
import di.l_2;

public final class StickerItemSelectionForwarder extends l_2 implements ci.l_2 {
    public final StickerItemFragment fragment;

    public StickerItemSelectionForwarder(StickerItemFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerItem stickerItem = (StickerItem) obj;
        k_2.f(stickerItem, "item");
        // The listener is read at click time, so it may be set after the controller exists. If it
        // is null, the click is dropped.
        ci.l_2 listener = this.fragment.itemSelectedListener;
        if (listener != null) {
            listener.invoke(stickerItem);
        }
        return qh.l_2.a;
    }
}
