/*
 * Describes one color swatch in an Epoxy list: setters record color, selection, size and click
 * listener, addTo rejects a model whose color was never set, and bind copies the fields onto a
 * ColorItemView. The drawing happens afterwards in handlePostBind, which reads the values back
 * from the view to size it, paint the swatch and toggle its selection rings. Every setter calls
 * onMutation before writing, so the validation in handlePreBind and handlePostBind can catch
 * changes made after the model was added or while it was being bound.
 */
package app.remove.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.datastore.DataStoreUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import java.util.BitSet
import ixvelio.app.remove.R

class IxveLioColorItemModel :
    EpoxyModel<ColorItemView>(),
    GeneratedModel<ColorItemView> {
    @JvmField
    var color_String: String? = null

    /**
     * Bit 0 records that setColor was called; addTo checks it.
     */
    @JvmField
    val requiredSet = BitSet(4)

    @JvmField
    var itemSelected_Boolean = false

    /**
     * Stays 0 until setDefaultIconSize sets 40 dp; bind hands it to the view, and handlePostBind
     * turns it into the pixel width and height.
     */
    @JvmField
    var iconSizeDp_Float = 0f

    @JvmField
    var clickListener_OnClickListener: WrappedEpoxyModelClickListener<*, *>? = null

    fun setColor(color_String: String?): IxveLioColorItemModel {
        if (color_String == null) {
            // Rejecting null keeps color_String non-null whenever bit 0 of requiredSet is set.
            throw IllegalArgumentException("color cannot be null")
        }
        requiredSet.set(0)
        onMutation()
        this.color_String = color_String
        return this
    }

    fun setItemSelected(itemSelected_Boolean: Boolean): IxveLioColorItemModel {
        onMutation()
        this.itemSelected_Boolean = itemSelected_Boolean
        return this
    }

    fun setDefaultIconSize(): IxveLioColorItemModel {
        onMutation()
        iconSizeDp_Float = 40f
        return this
    }

    fun setClickListener(clickListener: OnModelClickListener<IxveLioColorItemModel, ColorItemView>): IxveLioColorItemModel {
        onMutation()
        this.clickListener_OnClickListener = WrappedEpoxyModelClickListener(clickListener)
        return this
    }

    override fun addTo(epoxyController: EpoxyController) {
        super.addTo(epoxyController)
        addWithDebugValidation(epoxyController)
        // Checked after the model has been added, so a missing color fails as soon as the
        // controller builds its models.
        if (!requiredSet.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view: View = ColorItemView(context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView, so there is no layout resource for Epoxy to inflate.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): IxveLioColorItemModel {
        super.id(id)
        return this
    }

    override fun bind(view: ColorItemView) {
        view.color = color_String
        view.clickListener = clickListener_OnClickListener
        view.itemSelected = itemSelected_Boolean
        view.iconSizeDp = iconSizeDp_Float
    }

    /**
     * Partial rebind: only props that differ from the previously bound model are pushed to the
     * view, and any other previous model type falls back to a full bind.
     */
    override fun bind(view: ColorItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is IxveLioColorItemModel) {
            bind(view)
            return
        }
        val that = previouslyBoundModel
        if (if (color_String != null) color_String != that.color_String else that.color_String != null) {
            view.color = color_String
        }
        // Only a change in whether a listener is present triggers reassignment, matching equals
        // and hashCode, which also compare listeners by presence alone.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.clickListener = clickListener_OnClickListener
        }
        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            view.itemSelected = itemSelected_Boolean
        }
        if (java.lang.Float.compare(that.iconSizeDp_Float, iconSizeDp_Float) != 0) {
            view.iconSizeDp = iconSizeDp_Float
        }
    }

    override fun unbind(view: ColorItemView) {
        super.unbind(view)
        view.clickListener = null
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returning the full span count makes each swatch fill a whole row when the list uses a
        // grid.
        return totalSpanCount
    }

    /**
     * Must agree with equals: color, selection, size and listener presence each feed in, with 31
     * as the multiplier.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // Unused listener slots always contribute 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (color_String?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected_Boolean) 1 else 0)
        result = 31 * result + (if (iconSizeDp_Float != 0f) java.lang.Float.floatToIntBits(iconSizeDp_Float) else 0)
        result = 31 * result + (if (clickListener_OnClickListener != null) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxveLioColorItemModel) return false
        if (!super.equals(other)) return false
        val that = other
        if (if ((color_String != null)) ((color_String != that.color_String)) else ((that.color_String != null))) return false
        if (itemSelected_Boolean != that.itemSelected_Boolean) return false
        if (java.lang.Float.compare(that.iconSizeDp_Float, iconSizeDp_Float) != 0) return false
        // Two models with different non-null listeners still compare equal here.
        return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null)
    }


    public override fun handlePreBind(
        holder: EpoxyViewHolder, view: ColorItemView, position: Int
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }


    public override fun handlePostBind(view: ColorItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        // Apply the bound props to the view: size, color and selection state
        val layoutParams = view.layoutParams
        // The size travels through the view: bind stored iconSizeDp on it, and here
        // DataStoreUtils.dpToPx turns it into the same pixel value for both sides, giving a square
        // swatch.
        layoutParams.width = DataStoreUtils.dpToPx(view.iconSizeDp)
        layoutParams.height = DataStoreUtils.dpToPx(view.iconSizeDp)
        view.layoutParams = layoutParams

        val imgColor = view.binding.imgColor
        var colorInt = 0
        // A null or unparseable color string throws, which leaves colorInt at 0.
        try {
            colorInt = Color.parseColor(view.color)
        } catch (e: Exception) {}
        // Zero covers both a parse failure and a fully transparent color such as "#00000000", and
        // both show the transparent-circle drawable instead of a flat fill.
        if (colorInt == 0) {
            imgColor.setBackgroundResource(R.drawable.ic_transparent_circle)
        } else {
            imgColor.setBackgroundColor(colorInt)
        }
        view.binding.selectedBg1.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        view.binding.selectedBg2.visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        // The listener is reattached after every bind; unbind clears view.clickListener.
        view.setOnClickListener(view.clickListener)
    }

    override fun toString(): String {
        return "IxveLioColorItemViewModel_{color_String=" + color_String +
                ", itemSelected_Boolean=" + itemSelected_Boolean +
                ", iconSizeDp_Float=" + iconSizeDp_Float +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" +
                super.toString()
    }
}
