/*
 * Zero-argument factory that builds a StickerTabEpoxyController for a StickerMenuView and wires
 * tab clicks to StickerMenuTabSelectAction, so picking a tab moves that menu's pager.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerTabControllerFactory extends Lambda<StickerTabEpoxyController> implements Function0<StickerTabEpoxyController> {
    public final StickerMenuView menuView;

    public StickerTabControllerFactory(StickerMenuView stickerMenuView) {
        super(0);
        this.menuView = stickerMenuView;
    }

    @Override
    public final StickerTabEpoxyController invoke() {
        StickerTabEpoxyController stickerTabEpoxyController = new StickerTabEpoxyController();
        // Setting callbacks also requests a model build, through the controller's observable
        // delegate.
        stickerTabEpoxyController.setCallbacks(new StickerMenuTabSelectAction(menuView));
        return stickerTabEpoxyController;
    }
}
