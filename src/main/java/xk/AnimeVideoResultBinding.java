/*
 * Plain holder of the filter menu's views, filled by its public constructor rather than by a bind
 * method, so nothing here checks that the views exist or are non-null. getRoot returns the
 * FilterMenuView passed in. The tab row is a TabLayout even though its layout id starts with rv.
 */
package xk;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;

/**
 * Views of layout view_editor_filter_menu (the filter menu; the menu names its binding so): the
 * divider, the filter list (rv_filter) and the tabs (rv_tab).
 */
public final class AnimeVideoResultBinding implements ViewBinding {
    public final FilterMenuView root;
    public final View divider;
    public final EpoxyRecyclerView recyclerView;
    public final TabLayout tabLayout;

    public AnimeVideoResultBinding(FilterMenuView root, View divider, EpoxyRecyclerView recyclerView, TabLayout tabLayout) {
        this.root = root;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    public FilterMenuView getRoot() {
        return root;
    }
}
