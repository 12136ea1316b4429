package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import com.airbnb.epoxy.w_2;

import di.k_2;

import li.n;

public final class StickerItem {
    public final String url;
    public final String fileName;

    public StickerItem(String url) {
        k_2.f(url, "url");
        this.url = url;
        // fileName is the part of url after the index n.N returns. A result of -1 keeps the whole
        // url.
        String substring = url.substring(n.N(url, '/', 0, 6) + 1);
        k_2.e(substring, "this as java.lang.String).substring(startIndex)");
        this.fileName = substring;
    }

    /**
     * Equality and hashing use url only. fileName follows from url, so it needs no separate check.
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
        return w_2.f(new StringBuilder("StickerItem(url="), this.url, ')');
    }
}
