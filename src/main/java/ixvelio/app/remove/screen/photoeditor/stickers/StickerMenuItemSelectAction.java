/*
 * Adapts a StickerMenuView to a one-argument function that takes a tapped StickerItem. This lets
 * code that only knows Function1 drive the menu's sticker selection.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem;
import di.k_2;

public final class StickerMenuItemSelectAction extends Lambda implements Function1 {
    public final StickerMenuView menuView;

    public StickerMenuItemSelectAction(StickerMenuView stickerMenuView) {
        super(1);
        this.menuView = stickerMenuView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a StickerItem; anything else fails on this cast with
        // ClassCastException.
        StickerItem stickerItem = (StickerItem) obj;
        k_2.f(stickerItem, "item");
        // The menu applies the selection first. Then the listener, if one is set, gets a
        // StickerSelection for the same item.
        StickerMenuView.selectSticker(this.menuView, stickerItem);
        // The listener is read on every call, so a listener attached or cleared after this action
        // was built is still honored.
        StickerMenuView.StickerSelectionListener listener = this.menuView.stickerListener;
        if (listener != null) {
            listener.onStickerSelected(new StickerMenuView.StickerSelection(stickerItem));
        }
        return qh.l_2.a;
    }
}
