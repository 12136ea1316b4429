/*
 * Value type for one sticker tab, holding its sticker list, icon URL and resource id, with
 * equality, hash and text built from all three fields.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem;
import di.k_2;

public final class StickerTab {
    public final List<StickerItem> stickers;
    public final String iconUrl;
    public final int resId;

    /**
     * The stickers list is stored as given, not copied, so later changes to that list show through
     * this tab and its hash.
     */
    public StickerTab(List<StickerItem> stickers, int resId, String iconUrl) {
        k_2.f(iconUrl, "iconUrl");
        this.stickers = stickers;
        this.iconUrl = iconUrl;
        this.resId = resId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerTab)) {
            return false;
        }
        StickerTab stickerTab = (StickerTab) obj;
        if (!k_2.a(this.stickers, stickerTab.stickers) || !k_2.a(this.iconUrl, stickerTab.iconUrl) || this.resId != stickerTab.resId) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the fields as (stickers * 31 + iconUrl) * 31 + resId. For example, hashes 2 and 3 with
     * resId 4 give (2*31+3)*31+4 = 2019. It must use the same fields as equals.
     */
    public final int hashCode() {
        return Integer.hashCode(this.resId) + (this.stickers.hashCode() * 31 + this.iconUrl.hashCode()) * 31;
    }

    /**
     * The text lists every sticker, and StickerTabEpoxyController uses it as the model id, so the
     * id changes whenever any field changes.
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("StickerTab(stickers=");
        sb2.append(this.stickers);
        sb2.append(", iconUrl=");
        sb2.append(this.iconUrl);
        sb2.append(", resId=");
        return sb2.append(this.resId).append(')').toString();
    }
}
