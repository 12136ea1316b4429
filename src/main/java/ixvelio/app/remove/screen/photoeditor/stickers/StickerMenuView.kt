package ixvelio.app.remove.screen.photoeditor.stickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.StickerMenuBinding
import kotlin.math.min
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerPagerAdapter

/**
 * Custom View cho Sticker Menu, bao gồm:
 * - RecyclerView chọn tab (dùng Epoxy)
 * - ViewPager2 hiển thị lưới sticker theo tab
 */
class StickerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs,
    0,
) {
    // Lớp config để bind dữ liệu cho tab
    class StickerTabsData(tabs: ArrayList<StickerTab>) {
        val tabs: List<StickerTab> = tabs
        constructor(tabs: List<StickerTab>) : this(ArrayList(tabs))
    }

    // Interface callback khi chọn sticker
    interface StickerSelectionListener {
        fun onStickerSelected(selection: StickerSelection)
    }

    // Binding view
    val binding: StickerMenuBinding

    // Controller cho tab epoxy, chỉ khởi tạo khi cần
    internal val tabEpoxyController by lazy {
        StickerTabControllerFactory(this)()
    }

    // Adapter cho ViewPager2 sticker
    private lateinit var adapter: StickerPagerAdapter

    // Data config cho tab
    private var tabsData: StickerTabsData? = null

    // Tab đang chọn
    private var selectedTabIndex = 1

    // Listener cho sự kiện chọn sticker
    @JvmField
    internal var stickerListener: StickerSelectionListener? = null

    private val maxRecent = 20

    private val recentItems = ArrayList<StickerItem>()

    // Khởi tạo view, cài đặt controller tab và pager callback
    init {
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_editor_stickers_menu,
                this,
            )
        // A missing view fails at once with its resource name, not later with a bare null access.
        val divider = findViewById<View>(R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.divider)))
        val rvTab = findViewById<EpoxyRecyclerView>(R.id.rv_tab)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.rv_tab)))
        val viewPager = findViewById<ViewPager2>(R.id.sticker_viewpager)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.sticker_viewpager)))
        binding =
            StickerMenuBinding(
                root = this,
                divider = divider,
                rvTab = rvTab,
                viewPager = viewPager,
            )
        binding.rvTab.setController(tabEpoxyController)
        binding.rvTab.setItemSpacingDp(8)
        // Đăng ký callback cho ViewPager2
        binding.viewPager.registerOnPageChangeCallback(
            PagerPageCallback(this),
        )
    }

    // Trả về danh sách tab
    internal val tabs get() = tabsData?.tabs ?: emptyList()

    // Trả về tab đang chọn
    private val currentTab get() = tabEpoxyController.selectedItem

    // Gán dữ liệu tab và khởi tạo ViewPager, chỉ bind 1 lần
    /** bindTabs, as the sticker menu job calls it. */
    fun setCategories(config: StickerTabsData) = bindTabs(config)

    fun bindTabs(config: StickerTabsData) {
        if (tabsData != null) return // Chỉ bind 1 lần
        tabsData = config
        // The default index 1 drops to 0 when there is one tab. An empty tab list makes it -1, and
        // the lookup below then throws.
        selectedTabIndex = min(selectedTabIndex, tabs.size - 1)
        tabEpoxyController.setItems(tabs)
        tabEpoxyController.selectedItem = tabs[selectedTabIndex]
        // The view must be created with a FragmentActivity context, otherwise this cast throws.
        adapter =
            StickerPagerAdapter(
                context as FragmentActivity,
                tabs,
                StickerMenuItemSelectAction(this),
            )
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(selectedTabIndex, true)
        // Recent items are seeded only when the tab list contains RecentStickerTab.
        tabs.find {
            it == RecentStickerTab
        }?.let { tab ->
            recentItems.addAll(
                tab.stickers,
            )
        }
    }

    // Đăng ký listener chọn sticker
    fun setStickerListener(listener: StickerSelectionListener) {
        stickerListener = listener
    }

    companion object {
        /** addRecent, as the item click calls it from Java. */
        @JvmStatic
        fun selectSticker(menuView: StickerMenuView, item: StickerItem) = menuView.addRecent(item)

        internal fun StickerMenuView.addRecent(item: StickerItem) {
            // While the Recent tab is on screen, the list is left unchanged.
            if (currentTab != RecentStickerTab) {
                // Removing first moves a re-picked sticker to the front instead of listing it
                // twice.
                recentItems.remove(item)
                // At most one item is dropped per call. With 20 items nothing is dropped and the
                // add makes 21; the next call trims back to 20 before adding.
                if (recentItems.size > maxRecent) {
                    recentItems.removeAt(recentItems.lastIndex)
                }
                recentItems.add(0, item)
                // Both the page items and its controller get the list, so the grid shows the new
                // order.
                adapter.firstPage.items =
                    recentItems
                val controller = adapter.firstPage.controller.value
                controller.setItems(recentItems)
            }
        }
    }

    // Đối tượng chọn sticker
    class StickerSelection(val stickerItem: StickerItem)
}
