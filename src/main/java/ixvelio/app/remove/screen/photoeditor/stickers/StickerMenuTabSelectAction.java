package ixvelio.app.remove.screen.photoeditor.stickers;

import ci.p;

import di.k_2;
import di.l_2;

public final class StickerMenuTabSelectAction extends l_2 implements p {
    public final StickerMenuView menuView;

    public StickerMenuTabSelectAction(StickerMenuView stickerMenuView) {
        super(2);
        this.menuView = stickerMenuView;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        k_2.f((StickerTab) obj, "<anonymous parameter 0>");
        // The pager moves to the clicked position and the tab object is ignored. Tab order must
        // therefore match page order.
        this.menuView.binding.viewPager.b(intValue, true);
        return qh.l_2.a;
    }
}
