/*
 * Epoxy model that hands a HomeServiceUseCaseItem and a click listener to a
 * HomeServiceUseCaseItemView, then sizes and fills that view. Epoxy calls handlePreBind, then
 * bind, then handlePostBind: bind copies the item and listener onto the view, and handlePostBind
 * reads them back from the view. It uses them to size the cell from gridCol and ratio, set the
 * title and pro icon, load the picture with Glide and attach the listener. equals and hashCode
 * cover the item and only whether a listener exists, which the bind-time checks rely on.
 */
package ixvelio.app.remove.screen.home.service

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.p00

import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

import java.util.BitSet

class HomeServiceUseCaseItemViewModel :
    EpoxyModel<HomeServiceUseCaseItemView>(), GeneratedModel<HomeServiceUseCaseItemView> {

    // Bit 0 is set once an item has been assigned
    val assignedAttributes = BitSet(2)

    var item: HomeServiceUseCaseItem? = null

    var clickListener: View.OnClickListener? = null

    /**
     * Throws if the model's hash changed after it was added to the controller.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, view: HomeServiceUseCaseItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(view: HomeServiceUseCaseItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Reads the item that bind has just set on the view.
        val item = view.item
        val context = view.context
        val paddingHorizontalPx = p00.f(16f, context)
        val paddingVerticalPx = p00.f(8f, context)

        // Suppose the screen is 1080 pixels wide and the two padding values come out as 48 and 24:
        // "1" gives 984x492, "1.25" gives 806x403, "2" gives a 480 square, and any other value
        // gives a 393 square.
        val screenWidth = view.resources.displayMetrics.widthPixels
        // Cell size depends on how many columns the grid shows
        val (width, defaultHeight) = when (item.gridCol) {
            "1" -> {
                val width = screenWidth - 2 * paddingHorizontalPx
                val height = (width / 2).toInt()
                width.toInt() to height
            }

            "1.25" -> {
                val width = ((screenWidth - paddingHorizontalPx - paddingVerticalPx) * 4 / 5).toInt()
                val height = (width / 2).toInt()
                width to height
            }

            "2" -> {
                val width = (screenWidth - 2 * paddingHorizontalPx - paddingVerticalPx) / 2
                width.toInt() to width.toInt()
            }

            else -> {
                val width = ((screenWidth - paddingHorizontalPx - 2 * paddingVerticalPx) / 5 * 2).toInt()
                width to width
            }
        }
        // A "w:h" ratio, when valid, overrides the height
        val ratio = item.ratio
        val height = if (ratio != null) {
            val parts = ratio.split(":")

            val list = parts
                .mapNotNull { it.toIntOrNull() }

            if (list.size == 2) {
                // The multiplication runs first, so "16:9" on width 984 gives 984*9/16 = 553.
                // Anything but exactly two integers, such as "16:9:1" or "a:9", keeps
                // defaultHeight.
                width * list[1] / list[0]
            } else {
                defaultHeight
            }
        } else {
            defaultHeight
        }
        // These sizes replace the WRAP_CONTENT params set in buildView.
        view.layoutParams = view.layoutParams.apply {
            this.width = width
            this.height = height
        }
        view.binding.title.visibility = if (item.showTitle) View.VISIBLE else View.GONE
        view.binding.title.text = item.title
        view.binding.iconPro.visibility = if (!item.showProIcon) View.GONE else View.VISIBLE
        // A non-blank gifUrl wins, so imageUrl is only loaded when there is no gif.
        if (item.gifUrl.isNotBlank()) {
            Glide.with(view.binding.imageView)
                .asGif()
                .load(item.gifUrl)
                .centerCrop()
                .into(view.binding.imageView)
        } else {
            Glide.with(view.binding.imageView)
                .load(item.imageUrl)
                .centerCrop()
                .into(view.binding.imageView)
        }

        view.setOnClickListener(view.clickListener)
    }

    /**
     * Fails at build time when no item was marked as assigned.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * Diff bind: listeners are compared only by whether they are null, so one non-null listener
     * replacing another is not pushed to the view.
     */
    override fun bind(view: HomeServiceUseCaseItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is HomeServiceUseCaseItemViewModel) {
            view.clickListener = clickListener
            view.item = item!!
            return
        }
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (item != previouslyBoundModel.item) {
            view.item = item!!
        }
    }

    override fun bind(view: HomeServiceUseCaseItemView) {
        view.clickListener = clickListener
        view.item = item!!
    }

    /**
     * Dropping the listener keeps a recycled view from firing the old callback.
     */
    override fun unbind(view: HomeServiceUseCaseItemView) {
        view.clickListener = null
    }

    /**
     * The view is built in code, so getDefaultLayout has no layout resource to return.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = HomeServiceUseCaseItemView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each cell takes the full row of the grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): HomeServiceUseCaseItemViewModel {
        super.id(id)
        return this
    }

    /**
     * Listeners count as equal when both are null or both are set.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeServiceUseCaseItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // Multiplying by 31 to the fourth power makes room for the fields mixed in after it.
        var result = super.hashCode() * 31 * 31 * 31 * 31
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun toString(): String {
        return "HomeServiceUseCaseItemViewModel_{item_HomeServiceUseCaseItem=" + item +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
