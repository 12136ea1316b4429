/*
 * Epoxy model that carries a crop aspect ratio, a selected flag and a click listener to a
 * RatioItemView, then sizes, labels and styles the view's icon from those values. Setters record
 * each value after calling onMutation, and addTo refuses the model unless setRatio was called.
 * bind copies the values onto the view, and handlePostBind reads them back from the view to choose
 * the icon size, drawable, label text, selected state and listener. equals, hashCode and the
 * diffing bind compare the listener only by whether it is null.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import app.remove.editor.ToolSpotlightListener
import ixvelio.app.remove.R
import util.dpToPx
import java.util.BitSet

class RatioItemViewModel : EpoxyModel<RatioItemView>(), GeneratedModel<RatioItemView> {
    /**
     * Only bit 0 is used: it is set by setRatio and checked in addTo.
     */
    private val requiredProps: BitSet = BitSet(3)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    @JvmField
    var ratio: Ratio? = null

    /**
     * Null is rejected, so once bit 0 is set ratio is non-null, which the !! reads in both bind
     * methods rely on.
     */
    fun setRatio(ratio: Ratio?): RatioItemViewModel {
        if (ratio == null) {
            throw IllegalArgumentException("ratio cannot be null")
        }
        this.requiredProps.set(0)
        // onMutation runs before the field changes so Epoxy's validation can report edits made
        // after the model was added to a controller.
        onMutation()
        this.ratio = ratio
        return this
    }

    fun setItemSelected(itemSelected: Boolean): RatioItemViewModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun setClickListener(clickListener: ToolSpotlightListener?): RatioItemViewModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    public override fun buildView(parent: ViewGroup): View {
        val ratioItemView = RatioItemView(parent.context)
        // Built in code with no layout resource; -2 is the value of WRAP_CONTENT, so both sides
        // wrap content.
        ratioItemView.setLayoutParams(
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                -2
            )
        )
        return ratioItemView as View
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Runs after bind, so view.ratio, itemSelected and clickListener already hold this model's
     * values.
     */
    override fun handlePostBind(view: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val image = view.binding.icon
        val layoutParams = image.layoutParams as FrameLayout.LayoutParams
        val context = view.context
        // For a fixed ratio, the longer side gets iconSizePx and the other is scaled with integer
        // division. With iconSizePx 100, 16:9 gives 100×56 and 9:16 gives 56×100. A square ratio
        // ignores iconSizePx and uses 28dp. Free uses 30×24dp, and any other ratio uses 28dp.
        val iconSize = when (val ratio2 = view.ratio) {
            is Ratio.FixedRatio -> {
                val sizePx = view.iconSizePx
                when {
                    ratio2.aspectRatioX == ratio2.aspectRatioY -> {
                        val dpToPx = dpToPx(28, context)
                        Pair(dpToPx, dpToPx)
                    }

                    ratio2.aspectRatioX > ratio2.aspectRatioY -> {
                        Pair(
                            sizePx,
                            (ratio2.aspectRatioY * sizePx) / ratio2.aspectRatioX
                        )
                    }

                    else -> {
                        Pair(
                            (ratio2.aspectRatioX * sizePx) / ratio2.aspectRatioY,
                            sizePx
                        )
                    }
                }
            }

            Ratio.Free.INSTANCE -> {
                Pair(dpToPx(30, context), dpToPx(24, context))
            }

            else -> {
                val dpToPx2 = dpToPx(28, context)
                Pair(dpToPx2, dpToPx2)
            }
        }
        layoutParams.width = iconSize.first
        layoutParams.height = iconSize.second
        image.layoutParams = layoutParams
        val iconResId = when (view.ratio) {
            Ratio.Free.INSTANCE -> R.drawable.ic_ratio_free_normal
            is Ratio.FixedRatio -> R.drawable.ic_ratio_normal
            else -> R.drawable.ic_ratio_original
        }
        image.setImageResource(iconResId)
        val binding = view.binding
        // A fixed ratio is labelled with its raw numbers, e.g. "16:9". Free and any other ratio
        // use string resources.
        val text = when (val ratio3 = view.ratio) {
            Ratio.Free.INSTANCE -> view.resources.getString(R.string.crop_preset_free)
            is Ratio.FixedRatio -> {
                "${ratio3.aspectRatioX}:${ratio3.aspectRatioY}"
            }
            else -> view.resources.getString(R.string.crop_preset_original)
        }
        binding.label.text = text
        val constraintLayout = binding.container
        constraintLayout.setSelected(view.itemSelected)
        // The listener and selected state go on the inner container, not on the RatioItemView
        // itself.
        constraintLayout.setOnClickListener(view.clickListener)
    }

    /**
     * Validation runs after super.addTo, so the model is already added when the missing-ratio
     * check throws.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!this.requiredProps.get(0)) {
            throw IllegalStateException("A value is required for setRatio")
        }
    }

    /**
     * When the previous model is of the same type, only changed values are pushed. The listener is
     * reassigned only when its nullness changes, matching equals.
     */
    override fun bind(viewToBind: RatioItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is RatioItemViewModel) {
            viewToBind.clickListener = this.clickListener
            viewToBind.itemSelected = this.itemSelected
            viewToBind.ratio = this.ratio!!
            return
        }
        val ratioItemViewModel = previousModel
        val listener = this.clickListener
        if ((listener == null) != (ratioItemViewModel.clickListener == null)) {
            viewToBind.clickListener = listener
        }
        val selected = this.itemSelected
        if (selected != ratioItemViewModel.itemSelected) {
            viewToBind.itemSelected = selected
        }
        if (this.ratio != ratioItemViewModel.ratio) {
            viewToBind.ratio = this.ratio!!
        }
    }

    /**
     * Each item takes a full row of a grid span.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }

    /**
     * Overridden only to return this type so calls can be chained.
     */
    override fun id(id: Long): RatioItemViewModel {
        super.id(id)
        return this
    }

    override fun bind(view: RatioItemView) {
        view.clickListener = this.clickListener
        view.itemSelected = this.itemSelected
        view.ratio = this.ratio!!
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Every instance reports view type 0.
     */
    override fun getViewType(): Int {
        return 0
    }

    override fun hashCode(): Int {
        val result: Int = super.hashCode()
        // The zero terms add nothing, so this only multiplies the parent hash by 31 five times.
        val result2 = (((((result * 31 + 0) * 31 + 0) * 31 + 0) * 31) + 0) * 31
        // The listener adds only 1 or 0 for present or absent, never its own hash.
        return ((result2 + ratio.hashCode()) * 31 + (if (itemSelected) 1 else 0)) * 31 + if (clickListener != null) 1 else 0
    }

    /**
     * Drops the view's reference to the listener when the view is recycled.
     */
    override fun unbind(view: RatioItemView) {
        super.unbind(view)
        view.clickListener = null
    }

    /**
     * Compares the same fields as hashCode, in the same way.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is RatioItemViewModel) {
            if (!super.equals(other)) {
                return false
            }
            if (this.ratio !=
                other.ratio
            ) {
                return false
            }
            if (this.itemSelected != other.itemSelected) {
                return false
            }
            if ((this.clickListener == null) != (other.clickListener == null)) {
                return false
            }
            return true
        }
        return false
    }

    override fun toString(): String {
        return "RatioItemViewModel_{ratio_Ratio=" + this.ratio + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString()
    }
}
