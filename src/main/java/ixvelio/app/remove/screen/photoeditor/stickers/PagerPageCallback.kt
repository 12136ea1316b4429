/*
 * On each page change, reads the menu's tabs and marks the tab at that position as selected.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import androidx.viewpager2.widget.ViewPager2

/** Keeps the tab list's selection on the page the user swiped to. */
internal class PagerPageCallback(private val menuView: StickerMenuView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tabs = menuView.tabs
        // A position outside the list, for example 5 with 3 tabs, leaves the selection unchanged.
        if (position in tabs.indices) {
            menuView.tabEpoxyController.selectedItem = tabs[position]
        }
    }
}
