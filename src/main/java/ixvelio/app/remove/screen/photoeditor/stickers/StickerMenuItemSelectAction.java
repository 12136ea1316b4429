package ixvelio.app.remove.screen.photoeditor.stickers;

import di.k_2;
import di.l_2;

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem;

public final class StickerMenuItemSelectAction extends l_2 implements ci.l_2 {
    public final StickerMenuView menuView;

    public StickerMenuItemSelectAction(StickerMenuView stickerMenuView) {
        super(1);
        this.menuView = stickerMenuView;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerItem stickerItem = (StickerItem) obj;
        k_2.f(stickerItem, "item");
        // The menu applies the selection first. Then the listener, if one is set, gets a
        // StickerPicked event for the same item.
        StickerMenuView.selectSticker(this.menuView, stickerItem);
        StickerMenuView.Listener listener = this.menuView.listener;
        if (listener != null) {
            listener.onEvent(new StickerMenuView.StickerPicked(stickerItem));
        }
        return qh.l_2.a;
    }
}
