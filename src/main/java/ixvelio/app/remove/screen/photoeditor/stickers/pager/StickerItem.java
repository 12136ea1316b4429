/*
 * Value type for one sticker, identified by its url, with a file name taken from that url when the
 * item is built.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import di.k_2;

public final class StickerItem {
    public final String url;
    public final String fileName;

    public StickerItem(String url) {
        k_2.f(url, "url");
        this.url = url;
        // fileName is the part of url after its last '/'. A url without one is kept whole.
        String substring = url.substring(StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false) + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        this.fileName = substring;
    }

    /**
     * Equality and hash use only url. Because fileName is derived from url, equal items also have
     * equal file names.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerItem)) {
            return false;
        }
        return k_2.a(this.url, ((StickerItem) obj).url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return new StringBuilder("StickerItem(url=").append(this.url).append(')').toString();
    }
}
