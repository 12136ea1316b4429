/*
 * Supplies one TextItemPageFragment per tab to a ViewPager2 and gives every page the same
 * item-click function. Page 0 is the fragment built in the constructor, and createFragment gives
 * it no items from tabs.get(0). Every other position gets a new fragment filled with that tab's
 * items.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import editor.TextStyleBuilder;

import java.util.List;

import texttab.TextTab;
import di.k_2;

public final class TextItemPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final Function1<TextStyleBuilder, Unit> onItemClick;
    public final TextItemPageFragment firstPage;
    public final List<TextTab> tabs;

    public TextItemPagerAdapter(FragmentActivity activity, List list, Function1<TextStyleBuilder, Unit> onItemClick) {
        super(activity);
        k_2.f(list, "tabs");
        this.tabs = list;
        this.onItemClick = onItemClick;
        TextItemPageFragment textItemPageFragment = new TextItemPageFragment();
        textItemPageFragment.onItemClick = onItemClick;
        this.firstPage = textItemPageFragment;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Position 0 returns the same instance each time it is requested.
        if (i == 0) {
            return this.firstPage;
        }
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
        // The count follows the tabs list, held as passed to the constructor.
        return this.tabs.size();
    }
}
