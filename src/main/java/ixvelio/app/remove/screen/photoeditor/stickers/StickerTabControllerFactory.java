package ixvelio.app.remove.screen.photoeditor.stickers;

import di.l_2;

public final class StickerTabControllerFactory extends l_2 implements ci.a_2 {
    public final StickerMenuView menuView;

    public StickerTabControllerFactory(StickerMenuView stickerMenuView) {
        super(0);
        this.menuView = stickerMenuView;
    }

    @Override
    public final Object invoke() {
        // Each call makes a new controller whose tab clicks scroll this menu's pager.
        StickerTabEpoxyController stickerTabEpoxyController = new StickerTabEpoxyController();
        stickerTabEpoxyController.setCallbacks(new StickerMenuTabSelectAction(menuView));
        return stickerTabEpoxyController;
    }
}
