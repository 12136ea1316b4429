/*
 * Relays a clicked StickerItem from the grid controller to the fragment's itemSelectedListener.
 * The listener is looked up on every call rather than captured, so it sees whatever the fragment
 * holds at click time. A null listener means the click is dropped.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;

public final class StickerItemSelectionForwarder extends Lambda implements Function1 {
    public final StickerItemFragment fragment;

    public StickerItemSelectionForwarder(StickerItemFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerItem stickerItem = (StickerItem) obj;
        k_2.f(stickerItem, "item");
        Function1 listener = this.fragment.itemSelectedListener;
        if (listener != null) {
            listener.invoke(stickerItem);
        }
        return qh.l_2.a;
    }
}
