/*
 * Epoxy model for one ratio option: it holds the ratio item, whether the option is selected and a
 * click listener, and copies them onto a ProfilePhotoRatioView when bound. Setters call
 * onMutation, and the pre- and post-bind hooks check that the model was not changed after being
 * added to a controller. bind writes the fields to the view. handlePostBind then turns them into
 * selection state, text, text color and a 36dp height, and unbind clears the listener. equals,
 * hashCode and the diffing bind compare the listener only by whether it is present.
 */
package ixvelio.app.remove.screen.profilephoto

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import app.datastore.DataStoreUtils
import java.util.BitSet

class ProfilePhotoRatioViewModel : EpoxyModel<ProfilePhotoRatioView>(),
    GeneratedModel<ProfilePhotoRatioView> {

    /**
     * Bit 0 records that item was set, and addTo rejects the model without it.
     */
    private val assignedAttributes = BitSet(3)

    private var item: ProfilePhotoConfig.ProfilePhotoRatio? = null

    private var itemSelected = false

    private var clickListener: View.OnClickListener? = null

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: ProfilePhotoRatioView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Reads back the values bind stored on the view: a selected option gets blue_500 text and the
     * others get ink500.
     */
    override fun handlePostBind(objectToBind: ProfilePhotoRatioView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val view = objectToBind
        view.isSelected = view.itemSelected
        view.text = view.item.getText()
        view.setOnClickListener(view.clickListener)
        val colorRes = if (view.itemSelected) {
            R.color.blue_500
        } else {
            R.color.ink500
        }
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))

        // The height is forced to 36dp on every bind. buildView gives the view wrap-content
        // params, so they are normally present.
        val layoutParams = view.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.height = DataStoreUtils.dpToPx(36.0f)
        view.layoutParams = layoutParams
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * Against another ratio model, only fields that differ are written. Listeners are compared by
     * presence alone, so replacing one set listener with another writes nothing.
     */
    override fun bind(view: ProfilePhotoRatioView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is ProfilePhotoRatioViewModel) {
            bind(view)
            return
        }
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (itemSelected != previouslyBoundModel.itemSelected) {
            view.itemSelected = itemSelected
        }
        if (item != previouslyBoundModel.item) {
            // item!! throws if item was never set; the check in addTo normally prevents that.
            view.item = item!!
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ProfilePhotoRatioViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: ProfilePhotoRatioView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.item = item!!
    }

    /**
     * Views are created in code, which is why getDefaultLayout throws.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = ProfilePhotoRatioView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    /**
     * Folds in the same three properties equals compares, with the listener counted as 1 or 0 by
     * presence, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        repeat(4) { result = 31 * result }
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + if (itemSelected) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returns the full span count, so in a grid each option fills a whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<ProfilePhotoRatioView> {
        super.id(id)
        return this
    }

    /**
     * Clears the listener so a recycled view holds none until its next bind.
     */
    override fun unbind(view: ProfilePhotoRatioView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "ProfilePhotoRatioViewModel_{item_ProfilePhotoRatio=" + item + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    fun clickListener(
        clickListener: OnModelClickListener<ProfilePhotoRatioViewModel, ProfilePhotoRatioView>
    ): ProfilePhotoRatioViewModel {
        onMutation()
        // Wrapped so that clicks reach the callback together with this model and its bound view.
        this.clickListener = WrappedEpoxyModelClickListener(clickListener)
        return this
    }

    fun item(item: ProfilePhotoConfig.ProfilePhotoRatio): ProfilePhotoRatioViewModel {
        // Sets bit 0 so the check in addTo passes.
        assignedAttributes.set(0)
        onMutation()
        this.item = item
        return this
    }

    fun itemSelected(itemSelected: Boolean): ProfilePhotoRatioViewModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }
}
