/*
 * Kotlin binding whose @JvmField properties appear to Java as plain public fields. The root is
 * held privately and returned through getRoot, typed as ConstraintLayout.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Views of layout view_editor_stickers_menu: the divider, the tab list (rv_tab) and the sticker
 * pages (sticker_viewpager).
 */
class StickerMenuBinding(
    root: ConstraintLayout,
    @JvmField val divider: View,
    @JvmField val rvTab: EpoxyRecyclerView,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {
    private val rootView = root

    override fun getRoot(): ConstraintLayout = rootView
}
