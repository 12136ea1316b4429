/*
 * Shows a tabbed text menu: a TabLayout linked to a ViewPager2 whose pages come from the tabs of a
 * TextMenu. setTextMenu builds the tabs, the pager adapter and the tab mediator on its first call
 * and ignores later calls. Picking an item on a page records it in a recent list, which is pushed
 * to the adapter's first page, and then forwards it to the TextSelectionListener.
 */
package ixvelio.app.remove.screen.photoeditor.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ViewEditorTextMenuBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemPagerAdapter
import sticker.StickerItem
import tabstyle.setTabTextStyle
import texttab.TabSelectedListener
import texttab.TextTab

class TextMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Inflates the layout into this view and binds its children, failing on a missing one
    private val binding: ViewEditorTextMenuBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_editor_text_menu, this)
        // missingId moves forward before each lookup, so the exception names the first child that
        // was not found.
        var missingId = R.id.divider
        val divider: View? = ViewBindings.findChildViewById(this, R.id.divider)
        if (divider != null) {
            missingId = R.id.rv_tab
            val tabs = ViewBindings.findChildViewById<View>(this, R.id.rv_tab) as TabLayout?
            if (tabs != null) {
                missingId = R.id.viewpager
                val pager = ViewBindings.findChildViewById<View>(this, R.id.viewpager) as ViewPager2?
                if (pager != null) {
                    return@run ViewEditorTextMenuBinding(this, divider, tabs, pager)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Assigned in setupViewPager and read by recordRecentItem, so no item callback may run before
     * setTextMenu.
     */
    private lateinit var adapter: TextItemPagerAdapter
    private val INITIAL_TAB = 1
    private val MAX_RECENT_ITEMS = 20
    private val recentItems = ArrayList<StickerItem>()
    private var menu: TextMenu? = null
    private var textListener: TextSelectionListener? = null

    fun setTextListener(listener: TextSelectionListener) {
        this.textListener = listener
    }

    /**
     * The order matters: the adapter exists before the mediator attaches, and recentItems is
     * seeded last from the Recent tab's items.
     */
    fun setTextMenu(menu: TextMenu) {
        if (this.menu != null) return
        this.menu = menu
        setupTabs()
        setupViewPager(getTabs())
        setupTabMediator()
        addRecentItemsTabIfExists(getTabs())
    }

    private fun setupViewPager(tabs: List<TextTab>) {
        // The cast throws unless the view's context is a FragmentActivity. Each picked item goes
        // first to the recent list and then to the listener, if one is set.
        val adapter = TextItemPagerAdapter(context as FragmentActivity, tabs) { item ->
            recordRecentItem(item)
            textListener?.onItemSelected(SelectedItem(item))
        }
        this.adapter = adapter
        binding.pager.adapter = adapter
        binding.pager.setCurrentItem(INITIAL_TAB, true)
    }

    private fun setupTabMediator() {
        TabLayoutMediator(binding.tabs, binding.pager, ::configureTab).attach()
    }

    private fun setupTabs() {
        binding.tabs.run {
            removeAllTabs()
            getTabs().forEach { textTab ->
                newTab().run {
                    setText(textTab.titleRes)
                    addTab(this)
                }
            }
        }
        // Removing before adding keeps the same listener from being registered twice.
        binding.tabs.removeOnTabSelectedListener(tabListener)
        binding.tabs.addOnTabSelectedListener(tabListener)
        // INITIAL_TAB selects the second tab; with fewer tabs getTabAt returns null and nothing is
        // selected.
        binding.tabs.getTabAt(INITIAL_TAB)?.select()
    }

    private fun addRecentItemsTabIfExists(tabs: List<TextTab>) {
        tabs
            .find { it == TextTab.Recent }?.let { recentItems.addAll(it.items) }
    }

    private fun recordRecentItem(item: StickerItem) {
        // Picks made on the Recent tab itself leave the list unchanged. Otherwise the item moves
        // to the front: an equal entry is removed first, so there are no duplicates, and the last
        // entry is dropped once size exceeds MAX_RECENT_ITEMS.
        if (getCurrentTab() == TextTab.Recent) return
        recentItems.run {
            remove(item)
            if (size > MAX_RECENT_ITEMS) remove(last())
            add(0, item)
            val items = this
            // The same list instance is handed to the first page and to its controller.
            adapter.firstPage.run {
                this.items = items
                controller.value.setItems(items)
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(getTabs()[position].titleRes)
        setTabTextStyle(tab, 0)
    }

    private fun getTabs(): List<TextTab> {
        return menu?.tabs.orEmpty()
    }

    private fun getCurrentTab(): TextTab {
        // Throws if the pager's position has no matching tab, for example when the menu has no
        // tabs.
        return getTabs()[binding.pager.currentItem]
    }

    private val tabListener = TabSelectedListener()

    class SelectedItem(val item: StickerItem)

    interface TextSelectionListener {

        fun onItemSelected(selectedItem: SelectedItem)
    }

    class TextMenu(val tabs: List<TextTab>?)
}
