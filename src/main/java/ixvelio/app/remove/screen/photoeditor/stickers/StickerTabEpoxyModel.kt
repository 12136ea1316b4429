/*
 * Epoxy model for one sticker tab view. It holds a tab, a selected flag and a wrapped click
 * listener, set through chained setters; addTo refuses the model unless setItem was called. bind
 * pushes these fields onto the view, and the diffing overload pushes only the ones that changed.
 * handlePostBind then sizes the view, loads the icon, toggles the indicator and attaches the
 * listener. equals and hashCode use the tab, the flag and only whether a listener exists.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.bumptech.glide.Glide
import app.core.StickerTabClickAdapter
import ixvelio.app.remove.R
import java.util.BitSet

class StickerTabEpoxyModel() : EpoxyModel<StickerTabItemView>(), GeneratedModel<StickerTabItemView> {

    /**
     * Bit 0 records that setItem was called, and addTo checks it.
     */
    private val assignedFlags = BitSet(3)
    private var item_StickerTab: StickerTab? = null
    private var itemSelected_Boolean: Boolean = false
    private var clickListener_OnClickListener: WrappedEpoxyModelClickListener<*, *>? = null

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: StickerTabItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Runs after bind, so it reads the values bind already copied onto the holder.
     */
    override fun handlePostBind(holder: StickerTabItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Cập nhật kích thước, icon, indicator và click listener của tab
        holder.updateLayoutParams {
            width = holder.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
            height = holder.resources.getDimensionPixelSize(R.dimen.editor_sticker_tab_size)
        }
        val iconRes = holder.item.resId
        val binding = holder.binding
        // A positive resId loads a drawable directly. Zero or a negative value falls back to Glide
        // with iconUrl, showing the placeholder until it loads.
        if (iconRes > 0) {
            binding.icon.setImageResource(holder.item.resId)
        } else {
            val icon = binding.icon
            Glide.with(icon)
                .load(holder.item.iconUrl)
                .placeholder(R.drawable.ic_image_place_holder)
                .into(icon)
        }
        binding.indicator.isVisible = holder.itemSelected
        // Applied on every bind because unbind nulls holder.clickListener.
        holder.setOnClickListener(holder.clickListener)
    }

    /**
     * When the previous model on this view was also a tab model, only differing fields are copied.
     * Listeners are compared by null-ness only, so replacing one non-null listener with another is
     * not pushed here.
     */
    override fun bind(holder: StickerTabItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is StickerTabEpoxyModel) {
            holder.clickListener = clickListener_OnClickListener

            holder.itemSelected = itemSelected_Boolean

            // item_StickerTab must be non-null here. setItem(null) still sets the flag checked in
            // addTo, but fails on this !!.
            holder.item = item_StickerTab!!

        } else {
            val that: StickerTabEpoxyModel = previouslyBoundModel
            if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
                holder.clickListener = clickListener_OnClickListener

            }
            if (itemSelected_Boolean != that.itemSelected_Boolean) {
                holder.itemSelected = itemSelected_Boolean

            }
            // Uses StickerTab's equals, so an equal but distinct tab object does not rebind the
            // item.
            if (item_StickerTab != that.item_StickerTab) {
                holder.item = item_StickerTab!!

            }
        }
    }

    /**
     * Full bind with no previous model: copies all three fields, and the item must be non-null.
     */
    override fun bind(holder: StickerTabItemView) {
        holder.clickListener = clickListener_OnClickListener
        holder.itemSelected = itemSelected_Boolean
        holder.item = item_StickerTab!!
    }

    /**
     * Clears only the listener; the item and selection stay on the view until the next bind.
     */
    override fun unbind(holder: StickerTabItemView) {
        holder.clickListener = null
    }

    /**
     * The setItem check runs after the model has already been added. Calling setItem(null) also
     * satisfies it.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedFlags.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * Views come from buildView, so a layout resource request is an error.
     */
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun buildView(parent: ViewGroup): View {
        // Starts as wrap-content. handlePostBind later sets both width and height to editor_sticker_tab_size.
        val view: View = StickerTabItemView(parent.context, null)
        view.setLayoutParams(
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ),
        )
        return view
    }

    /**
     * Always spans the full width, so in a grid each tab takes a whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    /**
     * Each term is multiplied by 31 once for every later term. For example, with the same tab and
     * listener, turning itemSelected from false to true raises the result by exactly 31.
     */
    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (item_StickerTab?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected_Boolean) 1 else 0)
        result = 31 * result + (if (clickListener_OnClickListener != null) 1 else 0)
        return result
    }

    /**
     * Compares the same fields that hashCode uses, so two models with different non-null listeners
     * are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is StickerTabEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that: StickerTabEpoxyModel = other
        if (item_StickerTab != that.item_StickerTab) {
            return false
        }
        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            return false
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false
        }
        return true
    }

    override fun toString(): String = "StickerTabItemViewModel_{item_StickerTab=" + item_StickerTab + ", itemSelected_Boolean=" + itemSelected_Boolean + ", clickListener_OnClickListener=" + clickListener_OnClickListener + "}" + super.toString()

    override fun id(id: Long): EpoxyModel<StickerTabItemView> {
        super.id(id)
        return this
    }

    /**
     * A wrapper is created even for a null adapter, so after this call the model always counts as
     * having a listener in equals, hashCode and bind.
     */
    fun setClickListener(clickListener_OnClickListener: StickerTabClickAdapter?): StickerTabEpoxyModel {
        onMutation()
        this.clickListener_OnClickListener = WrappedEpoxyModelClickListener(clickListener_OnClickListener)
        return this
    }

    /**
     * The flag is set even when the tab is null, which lets addTo pass but makes bind fail on the
     * !!.
     */
    fun setItem(item_StickerTab: StickerTab?): StickerTabEpoxyModel {
        assignedFlags.set(0)
        onMutation()
        this.item_StickerTab = item_StickerTab
        return this
    }

    fun setItemSelected(itemSelected_Boolean: Boolean): StickerTabEpoxyModel {
        onMutation()
        this.itemSelected_Boolean = itemSelected_Boolean
        return this
    }
}
