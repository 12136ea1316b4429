/*
 * Groups the tool menu container with one menu view per editor tool, filled by a public
 * constructor that does no id lookups or null checks. Each field keeps its concrete menu class, so
 * callers reach each menu's own methods without casts, and passing menus in the wrong order fails
 * to compile. getRoot returns the container view passed in.
 */
package xk;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView;

/**
 * The five tool menus of layout view_editor_tool_menu.
 */
public final class EditorToolMenuBinding implements ViewBinding {
    public final EditorToolMenuView root;
    public final AdjustMenuView menuAdjust;
    public final CropMenuView menuCrop;
    public final FilterMenuView menuFilter;
    public final StickerMenuView menuSticker;
    public final TextMenuView menuText;

    public EditorToolMenuBinding(EditorToolMenuView root, AdjustMenuView menuAdjust, CropMenuView menuCrop, FilterMenuView menuFilter, StickerMenuView menuSticker, TextMenuView menuText) {
        this.root = root;
        this.menuAdjust = menuAdjust;
        this.menuCrop = menuCrop;
        this.menuFilter = menuFilter;
        this.menuSticker = menuSticker;
        this.menuText = menuText;
    }

    @Override
    public EditorToolMenuView getRoot() {
        return root;
    }
}
