/*
 * Hosts the editor's five tool menus, adjust, crop, filter, sticker and text, inflated from one
 * layout, and shows the one that matches the chosen EditorTool. The constructor either binds all
 * five children or throws, so binding is complete in any constructed instance. setTool records the
 * tool and sets the visibilities, and the getMenu methods hand out the bound menus for callers to
 * wire up.
 */
package ixvelio.app.remove.screen.photoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;

import xk.EditorToolMenuBinding;

public final class EditorToolMenuView extends FrameLayout {
    /**
     * Null until setTool is first called.
     */
    public EditorTool currentTool;
    public final EditorToolMenuBinding binding;

    /**
     * Inflating with this as root attaches the layout's views directly to this FrameLayout, so
     * findChildViewById can search them. The five lookups run in a fixed order, and missingId is
     * moved to each id just before its lookup, so a failed lookup leaves its own id there. For
     * example, if the filter menu is absent, the message names R.id.menu_filter, and the sticker
     * and text lookups never run.
     */
    public EditorToolMenuView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_editor_tool_menu, this);
        int missingId = R.id.menu_adjust;
        AdjustMenuView menuAdjust = (AdjustMenuView) ViewBindings.findChildViewById(this, R.id.menu_adjust);
        if (menuAdjust != null) {
            missingId = R.id.menu_crop;
            CropMenuView menuCrop = (CropMenuView) ViewBindings.findChildViewById(this, R.id.menu_crop);
            if (menuCrop != null) {
                missingId = R.id.menu_filter;
                FilterMenuView menuFilter = (FilterMenuView) ViewBindings.findChildViewById(this, R.id.menu_filter);
                if (menuFilter != null) {
                    missingId = R.id.menu_sticker;
                    StickerMenuView menuSticker = (StickerMenuView) ViewBindings.findChildViewById(this, R.id.menu_sticker);
                    if (menuSticker != null) {
                        missingId = R.id.menu_text;
                        TextMenuView menuText = (TextMenuView) ViewBindings.findChildViewById(this, R.id.menu_text);
                        if (menuText != null) {
                            // Reached only when all five views were found; the return skips the
                            // throw below.
                            this.binding = new EditorToolMenuBinding(this, menuAdjust, menuCrop, menuFilter, menuSticker, menuText);
                            return;
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final EditorToolMenuBinding getBinding() {
        return this.binding;
    }

    public final EditorTool getCurrentTool() {
        return this.currentTool;
    }

    /**
     * Each menu is compared with the tool separately: a tool equal to one of the five values shows
     * that menu and hides the other four, while any other EditorTool value hides all five.
     */
    public final void setTool(EditorTool menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.currentTool = menu;
        EditorToolMenuBinding binding = this.binding;
        View menuCrop = binding.menuCrop;
        menuCrop.setVisibility(menu == EditorTool.CROP ? View.VISIBLE : View.GONE);
        View menuFilter = binding.menuFilter;
        menuFilter.setVisibility(menu == EditorTool.FILTER ? View.VISIBLE : View.GONE);
        View menuAdjust = binding.menuAdjust;
        menuAdjust.setVisibility(menu == EditorTool.ADJUST ? View.VISIBLE : View.GONE);
        View menuSticker = binding.menuSticker;
        menuSticker.setVisibility(menu == EditorTool.STICKERS ? View.VISIBLE : View.GONE);
        View menuText = binding.menuText;
        menuText.setVisibility(menu == EditorTool.TEXT ? View.VISIBLE : View.GONE);
    }

    /**
     * The not-null checks in these getters hold because binding is only built from views that were
     * found.
     */
    public final AdjustMenuView getMenuAdjust() {
        AdjustMenuView menuAdjust = this.binding.menuAdjust;
        Intrinsics.checkNotNullExpressionValue(menuAdjust, "binding.menuAdjust");
        return menuAdjust;
    }

    public final CropMenuView getMenuCrop() {
        CropMenuView menuCrop = this.binding.menuCrop;
        Intrinsics.checkNotNullExpressionValue(menuCrop, "binding.menuCrop");
        return menuCrop;
    }

    public final FilterMenuView getMenuFilter() {
        FilterMenuView menuFilter = this.binding.menuFilter;
        Intrinsics.checkNotNullExpressionValue(menuFilter, "binding.menuFilter");
        return menuFilter;
    }

    public final StickerMenuView getMenuSticker() {
        StickerMenuView menuSticker = this.binding.menuSticker;
        Intrinsics.checkNotNullExpressionValue(menuSticker, "binding.menuSticker");
        return menuSticker;
    }

    public final TextMenuView getMenuText() {
        TextMenuView menuText = this.binding.menuText;
        Intrinsics.checkNotNullExpressionValue(menuText, "binding.menuText");
        return menuText;
    }
}
