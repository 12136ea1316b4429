package ixvelio.app.remove.screen.photoeditor.text.pager;

import androidx.fragment.app.o_2;
import androidx.fragment.app.u_2;

import ci.l_2;

import di.k_2;

import editor.TextStyleBuilder;

import java.util.List;

import tab.TextTab;

/**
 * Each tab becomes a page. The page count always equals the tab list size.
 */
public final class TextItemPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final l_2<TextStyleBuilder, qh.l_2> onItemClick;
    public final TextItemPageFragment firstPage;
    public final List<TextTab> tabs;

    public TextItemPagerAdapter(u_2 activity, List list, l_2<TextStyleBuilder, qh.l_2> onItemClick) {
        super(activity);
        k_2.f(list, "tabs");
        // The tab list is kept as passed; pages read it when they are created.
        this.tabs = list;
        this.onItemClick = onItemClick;
        // The first page is created here with only the click listener. It is not given tab items
        // the way later pages are.
        TextItemPageFragment textItemPageFragment = new TextItemPageFragment();
        textItemPageFragment.onItemClick = onItemClick;
        this.firstPage = textItemPageFragment;
    }

    @Override
    public final o_2 e(int i) {
        if (i == 0) {
            // Position 0 always returns this same instance.
            return this.firstPage;
        }
        // Needs a tab at every index below getItemCount. Positions 1 and up get a new page filled
        // from that tab's items.
        TextTab textTab = this.tabs.get(i);
        TextItemPageFragment textItemPageFragment = new TextItemPageFragment();
        List<TextStyleBuilder> list = textTab.items;
        k_2.f(list, "value");
        textItemPageFragment.items = list;
        ((TextItemEpoxyController) textItemPageFragment.controller$delegate.getValue()).setItems(list);
        textItemPageFragment.onItemClick = this.onItemClick;
        return textItemPageFragment;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
