/*
 * The camera and image tiles inflate their layouts into a SquareFrameLayout, so each tile's height
 * follows the column width, and both drop their click listener on unbind. The empty model inflates
 * its own TextView and spans the full row. Every model's equality looks only at the data it shows.
 */
package ixvelio.app.remove.screen.picker

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R

/** A frame as tall as it is wide, so the grid's tiles are square. */
class SquareFrameLayout(context: Context) : FrameLayout(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the measured height equal to the width
        // the grid column gives.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

/** The first tile of the grid: opens the camera. */
class PickerCameraModel(private val onClick: () -> Unit) : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.item_picker_camera

    override fun buildView(parent: ViewGroup): View {
        val tile = SquareFrameLayout(parent.context)
        // With attachToRoot true, the layout goes inside the square frame, and the frame becomes
        // the item view.
        LayoutInflater.from(parent.context).inflate(R.layout.item_picker_camera, tile, true)
        return tile
    }

    override fun bind(view: View) {
        view.setOnClickListener { onClick() }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    /**
     * The model carries no data, so a rebuilt camera model equals the bound one and the tile is
     * not rebound.
     */
    override fun equals(other: Any?) = other is PickerCameraModel && super.equals(other)

    override fun hashCode() = super.hashCode()
}

/** One gallery image, cropped to a square tile. */
class PickerImageModel(val uri: Uri, private val onClick: () -> Unit) : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.item_picker_image

    override fun buildView(parent: ViewGroup): View {
        val tile = SquareFrameLayout(parent.context)
        LayoutInflater.from(parent.context).inflate(R.layout.item_picker_image, tile, true)
        return tile
    }

    override fun bind(view: View) {
        view.findViewById<ImageView>(R.id.ivImage).load(uri)
        view.setOnClickListener { onClick() }
    }

    override fun unbind(view: View) {
        // Removes the click so a recycled tile cannot report this URI.
        view.setOnClickListener(null)
    }

    /**
     * Only the URI is compared, so a new lambda for the same image does not rebind the tile.
     */
    override fun equals(other: Any?) = other is PickerImageModel && super.equals(other) && uri == other.uri

    override fun hashCode() = 31 * super.hashCode() + uri.hashCode()
}

/** The text shown in place of the grid when there are no images to pick. */
class PickerEmptyModel(private val text: String) : EpoxyModel<TextView>() {
    override fun getDefaultLayout(): Int = R.layout.item_picker_empty

    override fun buildView(parent: ViewGroup): View {
        // Inflating against the parent gives the view its layout params. attachToRoot is false
        // because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_picker_empty, parent, false)
        (view as TextView).gravity = Gravity.CENTER
        return view
    }

    override fun bind(view: TextView) {
        view.text = text
    }

    // The message spans the whole row of the grid.
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun equals(other: Any?) = other is PickerEmptyModel && super.equals(other) && text == other.text

    override fun hashCode() = 31 * super.hashCode() + text.hashCode()
}
