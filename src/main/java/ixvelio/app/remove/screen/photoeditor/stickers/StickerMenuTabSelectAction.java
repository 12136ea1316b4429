/*
 * Two-argument function that turns a tab pick into a page change: it ignores the StickerTab and
 * moves the menu's view pager to the given position.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;

public final class StickerMenuTabSelectAction extends Lambda implements Function2 {
    public final StickerMenuView menuView;

    public StickerMenuTabSelectAction(StickerMenuView stickerMenuView) {
        super(2);
        this.menuView = stickerMenuView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The position arrives boxed, so the second argument must be a Number.
        int intValue = ((Number) obj2).intValue();
        k_2.f((StickerTab) obj, "<anonymous parameter 0>");
        // Passing true animates the pager to the page instead of jumping to it. The page index is
        // the tab position, so tabs and pages must be kept in the same order.
        this.menuView.getBinding().viewPager.setCurrentItem(intValue, true);
        return qh.l_2.a;
    }
}
