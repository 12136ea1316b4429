/*
 * Paged images are handed to the differ through submitData. Every change the differ reports
 * triggers a full rebuild. buildModels emits the camera tile, one tile per loaded image, and, when
 * flagged with no images, the empty message. When a bound tile reads its image through getItem,
 * Paging learns how far the user has scrolled and loads further pages.
 */
package ixvelio.app.remove.screen.picker

import android.content.Context
import android.net.Uri
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import ixvelio.app.remove.R
import model.Album
import model.GalleryImage

/**
 * The picker's grid: a camera tile first, then the selected album's images, paged from MediaStore.
 * Pages are held by a paging differ; a model is built for each image already loaded, and binding
 * an image near the end asks the differ for the next page. featureName is the tool the picked
 * image goes to.
 */
class ImagePickerController(
    val featureName: String,
    private val context: Context,
    private val listener: Listener
) : EpoxyController() {

    interface Listener {
        fun onImageSelected(isSample: Boolean, imageUri: Uri?)

        /** The camera tile was tapped: take a photo with the camera app. */
        fun onDestroyCamera()
    }

    private var album: Album? = null
    private var showEmpty = false

    /**
     * The positions the differ reports are ignored; any change just rebuilds every model from the
     * differ's current contents.
     */
    private val differ = AsyncPagingDataDiffer(
        GalleryImageDiff,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        }
    )

    /** Shows data until it is invalidated or replaced (see AsyncPagingDataDiffer.submitData). */
    suspend fun submitData(data: PagingData<GalleryImage>) {
        differ.submitData(data)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    /**
     * The number of items the differ holds now, which grows as pages arrive.
     */
    val imageCount: Int
        get() = differ.itemCount

    fun setAlbum(album: Album?) {
        if (this.album == album) return
        this.album = album
        requestModelBuild()
    }

    /** With nothing to show (no permission, or an empty album), the grid says so. */
    fun setEmpty(empty: Boolean) {
        // Rebuilds only when the flag actually changes.
        if (showEmpty == empty) return
        showEmpty = empty
        requestModelBuild()
    }

    /**
     * This block stays below the fields because initializers run top to bottom, and differ must be
     * assigned before any build reads it.
     */
    init {
        // The camera tile shows even before (or without) any image: an empty gallery loads no page.
        requestModelBuild()
    }

    override fun buildModels() {
        // The camera tile is always first, so images start at position 1.
        PickerCameraModel { listener.onDestroyCamera() }
            .apply { id("camera") }
            .addTo(this)
        for (index in 0 until differ.itemCount) {
            // peek reads without asking for more pages; binding does that (onModelBound).
            val image = differ.peek(index) ?: continue
            // Ids are image URIs, so existing tiles keep their place when a new page is appended.
            PickerImageModel(image.uri) { listener.onImageSelected(false, image.uri) }
                .apply { id(image.uri.toString()) }
                .addTo(this)
        }
        // For example, setEmpty(true) while 3 images are loaded shows no message.
        if (showEmpty && differ.itemCount == 0) {
            PickerEmptyModel(context.getString(R.string.picker_no_images))
                .apply { id("empty") }
                .addTo(this)
        }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        // The camera tile takes position 0, so image i is at position i + 1.
        val index = position - 1
        // getItem records the access that lets Paging fetch pages near the end. The range check
        // skips the camera tile and the empty tile.
        if (boundModel is PickerImageModel && index in 0 until differ.itemCount) {
            differ.getItem(index)
        }
    }

    private object GalleryImageDiff : DiffUtil.ItemCallback<GalleryImage>() {
        /**
         * Items count as the same when their URIs match; their contents count as the same when the
         * images are equal.
         */
        override fun areItemsTheSame(oldItem: GalleryImage, newItem: GalleryImage) = oldItem.uri == newItem.uri
        override fun areContentsTheSame(oldItem: GalleryImage, newItem: GalleryImage) = oldItem == newItem
    }
}
