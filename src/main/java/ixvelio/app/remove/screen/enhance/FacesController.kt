/*
 * The setters only store state. Only setSelectedModel and clear request a rebuild, so after
 * setAdditionalFaces, setOriginalImage or setSelectable the strip changes only at the next
 * rebuild. Each tile's click lambda reads the controller's fields when it is tapped. A valid tap
 * updates selectedFaceId, rebuilds so the highlight moves, and then tells the listener. The
 * listener is optional: with none set, taps still move the highlight.
 */
package ixvelio.app.remove.screen.enhance

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import app.enhance.coroutines.EnhanceImageViewModel
import ixvelio.app.remove.R
import java.io.File

/**
 * The enhance screen's face strip: the whole image first, then each face the enhance found. The
 * whole image compares the full result; a face compares that face up close. A face the service
 * gave no enhanced versions of is for premium users: tapping it shows the unlock hint. Taps are
 * ignored while the screen is busy.
 */
class FacesController(private val context: Context) : EpoxyController() {

    interface Listener {
        /** A face was tapped: compare it up close. */
        fun onPresetSelected(factor: Int)

        /** A face only premium users can enhance was tapped. */
        fun showUnlockProHint()

        /** The whole image was tapped: compare the full result. */
        fun onResetZoom()
    }

    private var listener: Listener? = null
    private var faces: List<EnhanceImageViewModel.FaceItem> = emptyList()
    private var originalImage: String? = null
    private var selectable = true
    /**
     * Null means the whole-image tile is highlighted. That is the state after clear, after a tap
     * on the whole image, or when the chosen face leaves the list.
     */
    private var selectedFaceId: Int? = null
    /**
     * Read only in face tile ids. Changing it gives every face tile a new id, so Epoxy treats the
     * tiles as new items rather than updated ones.
     */
    private var selectedModel = 0

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setAdditionalFaces(faces: List<EnhanceImageViewModel.FaceItem>) {
        this.faces = faces
        // Drops a selection whose face is gone. For example, with face 3 selected and new faces 1
        // and 2, the selection becomes null and the whole image is highlighted at the next build.
        if (faces.none { it.faceId == selectedFaceId }) selectedFaceId = null
    }

    fun setOriginalImage(path: String) {
        originalImage = path
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setSelectedModel(model: Int) {
        selectedModel = model
        requestModelBuild()
    }

    /** Forgets the faces and the image, for a newly picked image. */
    fun clear() {
        faces = emptyList()
        originalImage = null
        selectedFaceId = null
        selectedModel = 0
        requestModelBuild()
    }

    override fun buildModels() {
        // With no image, nothing is built. The strip stays empty even if faces are set.
        val image = originalImage ?: return
        // The strip is only worth showing when there is a face to pick.
        if (faces.isEmpty()) return
        // Passes the file and no thumbnail, so bind loads the file. This tile is highlighted
        // whenever no face is, and it is never locked.
        FaceTileModel(File(image), null, selectedFaceId == null, false) {
            // While the screen is busy, a tap changes no selection and reaches no listener.
            if (!selectable) return@FaceTileModel
            selectedFaceId = null
            requestModelBuild()
            listener?.onResetZoom()
        }.apply { id("whole_image") }.addTo(this)
        faces.forEach { face ->
            FaceTileModel(null, face.thumbnail, selectedFaceId == face.faceId, !face.hasFaces) {
                if (!selectable) return@FaceTileModel
                // A locked face keeps the current selection and skips the rebuild.
                if (!face.hasFaces) {
                    listener?.showUnlockProHint()
                    return@FaceTileModel
                }
                selectedFaceId = face.faceId
                requestModelBuild()
                listener?.onPresetSelected(face.faceId)
            }.apply { id("face_" + face.faceId + "_" + selectedModel) }.addTo(this)
        }
    }
}

/** One tile of the face strip (layout item_enhance_face): an image file or a face thumbnail. */
class FaceTileModel(
    private val file: File?,
    private val thumbnail: Bitmap?,
    private val selected: Boolean,
    private val locked: Boolean,
    private val onClick: () -> Unit
) : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.item_enhance_face

    override fun bind(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.ivFace)
        // A thumbnail takes precedence over the file.
        if (thumbnail != null) imageView.setImageBitmap(thumbnail) else imageView.load(file)
        view.findViewById<View>(R.id.vSelected).visibility = if (selected) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.ivLock).visibility = if (locked) View.VISIBLE else View.GONE
        // The lambda runs the controller's closure, which reads selectable and the listener at tap
        // time, not at build time.
        view.setOnClickListener { onClick() }
    }

    override fun unbind(view: View) {
        // Removes the click so a recycled view cannot fire this tile's click for another tile.
        view.setOnClickListener(null)
    }

    /**
     * Bitmaps compare by identity, so a new Bitmap object counts as a change and rebinds. onClick
     * is not compared, so a tile whose only change is its lambda is not rebound.
     */
    override fun equals(other: Any?) = other is FaceTileModel && super.equals(other) &&
        file == other.file && thumbnail === other.thumbnail && selected == other.selected && locked == other.locked

    /**
     * Built from a subset of the fields that equals compares, so equal tiles always hash equally.
     */
    override fun hashCode() = 31 * (31 * super.hashCode() + (file?.hashCode() ?: 0)) + (if (selected) 1 else 0)
}
