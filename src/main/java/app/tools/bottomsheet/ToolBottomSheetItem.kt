/*
 * Renders one tool entry in a bottom sheet as an Epoxy model. bind copies the entry's text, icon,
 * background and click listener onto views the holder supplies, sizes the row from the style and
 * shows the label only when hasLabel is true. The holder's bindView must run before bind, because
 * container is only set there.
 */
package app.tools.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import model.ToolItemInfo
import app.ui.util.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.remove.R

@EpoxyModelClass
abstract class ToolBottomSheetItem : EpoxyModelWithHolder<ToolBottomSheetItem.Holder>() {
    @EpoxyAttribute
    lateinit var service: ToolItemInfo

    @EpoxyAttribute
    lateinit var style: BottomSheetStyle

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.container.setOnClickListener(clickListener)
        holder.title.setText(service.title)
        holder.icon.setImageResource(service.icon)
        holder.container.setBackgroundResource(service.background)

        val params = holder.container.layoutParams
        val res = holder.container.resources
        // Only the small style uses the compact height; every other style gets the medium one.
        val height = when (style) {
            BottomSheetStyle.SMALL -> res.getDimensionPixelSize(R.dimen.tool_bottom_sheet_item_height_small)
            else -> res.getDimensionPixelSize(R.dimen.tool_bottom_sheet_item_height_medium)
        }
        params.height = height

        // The params are assigned back so the view lays itself out again at the new height.
        holder.container.layoutParams = params

        // This is set on every bind, so a recycled row never keeps a label from an earlier entry;
        // false means GONE, freeing the space.
        holder.label.isVisible = service.hasLabel()
    }

    class Holder : ViewBindingHolder() {
        lateinit var container: View
        val title by viewById<TextView>(com.applovin.sdk.R.id.text)
        val label by viewById<TextView>(R.id.label)
        val icon by viewById<ImageView>(com.applovin.sdk.R.id.icon)
        override fun bindView(itemView: View) {
            view = itemView
            container = itemView
        }
    }
}
