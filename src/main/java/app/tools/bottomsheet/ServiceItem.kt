/*
 * Epoxy creates a Holder and calls bindView with the inflated item_service_view root; bind then
 * fills it from item, viewType and clickListener. item is lateinit and must be set before bind.
 */
package app.tools.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.util.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R
import model.ToolItemInfo

/**
 * One tool in a grid of tools to open next (the saved-image dialog's "ServiceView" cells): its
 * icon and title. viewType 1 stacks the title under the icon (few, wide cells), 2 puts it beside.
 * ServiceItemModel is the model the grids add.
 */
abstract class ServiceItem : EpoxyModelWithHolder<ServiceItem.Holder>() {
    lateinit var item: ToolItemInfo

    @JvmField
    var viewType: Int = 1

    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.item_service_view

    override fun bind(holder: Holder) {
        holder.container.setOnClickListener(clickListener)
        holder.title.setText(item.title)
        holder.icon.setImageResource(item.icon)
        // Every field is set on each bind, so a recycled view keeps nothing from the tool it
        // showed before. Any viewType other than 2 gives a vertical layout.
        holder.container.setBackgroundResource(item.background)
        holder.container.orientation =
            if (viewType == 2) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    }

    class Holder : ViewBindingHolder() {
        lateinit var container: LinearLayout
        val title by viewById<TextView>(R.id.text)
        val icon by viewById<ImageView>(R.id.icon)
        override fun bindView(itemView: View) {
            view = itemView
            // The cast needs the layout's root to be a LinearLayout; otherwise bindView throws
            // ClassCastException.
            container = itemView as LinearLayout
        }
    }
}
