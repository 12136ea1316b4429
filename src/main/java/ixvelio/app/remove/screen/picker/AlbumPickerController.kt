/*
 * setAlbums rebuilds only when the new list differs, by equals, from the current one. setListener
 * triggers no rebuild, because each row's click reads the listener when tapped. Row ids come from
 * album ids, so Epoxy matches rows across rebuilds.
 */
package ixvelio.app.remove.screen.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import model.Album

/**
 * The album list that drops down over the picker's grid: one row per album, with its cover, name
 * and image count. Tapping a row hands the album to the listener.
 */
class AlbumPickerController : EpoxyController() {

    interface Listener {
        fun onAlbumSelected(album: Album)
    }

    private var listener: Listener? = null
    private var albums: List<Album> = emptyList()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setAlbums(albums: List<Album>) {
        // An equal list passed again skips the rebuild.
        if (this.albums == albums) return
        this.albums = albums
        requestModelBuild()
    }

    override fun buildModels() {
        // An empty list builds no rows.
        albums.forEach { album ->
            AlbumItemModel(album) { listener?.onAlbumSelected(album) }
                .apply { id("album_" + album.id) }
                .addTo(this)
        }
    }
}

/** One album row (layout item_picker_album). */
class AlbumItemModel(val album: Album, private val onClick: () -> Unit) : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.item_picker_album

    override fun bind(view: View) {
        view.findViewById<ImageView>(R.id.ivCover).load(album.cover)
        view.findViewById<TextView>(R.id.tvAlbumName).text = album.name
        view.findViewById<TextView>(R.id.tvAlbumCount).text = album.count.toString()
        view.setOnClickListener { onClick() }
    }

    override fun unbind(view: View) {
        // Removes the click so a recycled row cannot report this album.
        view.setOnClickListener(null)
    }

    /**
     * Only the album is compared; the click lambda is not. A rebuilt row with an unchanged album
     * is therefore not rebound.
     */
    override fun equals(other: Any?) = other is AlbumItemModel && super.equals(other) && album == other.album

    override fun hashCode() = 31 * super.hashCode() + album.hashCode()
}
