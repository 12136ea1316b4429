/*
 * Holds the text menu's root with its divider, tab strip and page pager, built through the
 * constructor from views already found. The tabs and the pager are kept as separate views; this
 * class does nothing to connect a tab to a page.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;

/**
 * Views of layout view_editor_text_menu: the divider, the tabs (rv_tab) and the pages (viewpager).
 */
public final class ViewEditorTextMenuBinding implements ViewBinding {
    public final TextMenuView root;
    public final View divider;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public ViewEditorTextMenuBinding(TextMenuView root, View divider, TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.divider = divider;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public TextMenuView getRoot() {
        return root;
    }
}
