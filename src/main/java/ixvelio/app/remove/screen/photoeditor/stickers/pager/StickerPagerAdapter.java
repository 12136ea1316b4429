/*
 * Supplies ViewPager2 with one sticker page per tab, and every page is a StickerItemFragment wired
 * to the same selection callback. Page 0 reuses a fragment built once in the constructor, while
 * each later page gets a new fragment filled with that tab's stickers when requested.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuItemSelectAction;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab;
import di.k_2;

public final class StickerPagerAdapter extends FragmentStateAdapter {
    public final List<StickerTab> tabs;
    public final Function1<StickerItem, Unit> callbacks;
    /**
     * Built once and returned for every request of position 0; the constructor gives it the
     * listener but sets no items on it.
     */
    public final StickerItemFragment firstPage;

    public StickerPagerAdapter(FragmentActivity activity, List<StickerTab> tabs, StickerMenuItemSelectAction callbacks) {
        super(activity);
        k_2.f(tabs, "tabs");
        this.tabs = tabs;
        this.callbacks = callbacks;
        StickerItemFragment stickerItemFragment = new StickerItemFragment();
        stickerItemFragment.itemSelectedListener = callbacks;
        this.firstPage = stickerItemFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return this.firstPage;
        }
        // Only reached for positions 1 and up, so the first tab's stickers are never read here.
        StickerTab tab = this.tabs.get(position);
        StickerItemFragment stickerItemFragment = new StickerItemFragment();
        List<StickerItem> stickers = tab.stickers;
        stickerItemFragment.items = stickers;
        stickerItemFragment.controller.getValue().setItems(stickers);
        stickerItemFragment.itemSelectedListener = this.callbacks;
        return stickerItemFragment;
    }

    @Override
    public int getItemCount() {
        // One page per tab, so an empty list gives no pages.
        return this.tabs.size();
    }
}
