/*
 * A zoomable frame that holds the photo view and the sky view and keeps the sky view sized to the
 * photo's on-screen bounds. The binding is built during construction, before the init block
 * applies the 1x to 4x zoom limits with overscroll and over-pinch. setInitialImageBitmap accepts
 * only the first photo and computes the mask rect at once or after the next layout, through
 * updateMaskRect, which reads the bounds from the zoom engine's matrix. setMaskBitmap passes the
 * mask on to the sky view, and onPreviewTouch hides the sky view while pressed.
 */
package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.viewbinding.ViewBindings
import coil.request.Disposable
import com.otaliastudios.zoom.ZoomEngine
import com.otaliastudios.zoom.ZoomLayout

import databinding.SkyWizardEditorBinding

import graphics.getBounds

import ixvelio.app.remove.R

class SkyWizardEditorView(context: Context, attrs: AttributeSet?) : ZoomLayout(context, attrs, 0) {

    @JvmField
    val binding: SkyWizardEditorBinding = run {
        // Inflated without attaching and then added explicitly. id is advanced before each lookup,
        // so a missing sky_wizard_image_view is named in the exception even when imgOriginal was
        // found.
        val view = LayoutInflater.from(context).inflate(R.layout.sky_wizard_editor_view, this, false)
        addView(view)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.imgOriginal
        val imgOriginal = ViewBindings.findChildViewById<View>(view, R.id.imgOriginal) as SkyWizardFilterAverageColorImageView?
        if (imgOriginal != null) {
            id = R.id.sky_wizard_image_view
            val skyWizardImageView = ViewBindings.findChildViewById<View>(view, R.id.sky_wizard_image_view) as SkyWizardImageView?
            if (skyWizardImageView != null) {
                return@run SkyWizardEditorBinding(view as FrameLayout, imgOriginal, skyWizardImageView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    init {
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
    }


    var imageKey: String? = null
    var skyEngine: ZoomEngine? = null
    /**
     * Holds the first photo passed in; once it is non-null, later setInitialImageBitmap calls
     * return early.
     */
    var initialBitmap: Bitmap? = null

    /** The load of the sky image shown, disposed when another sky is picked. */
    var imageRequest: Disposable? = null

    /** While pressed, the photo is shown as it was, without the sky and the tint. */
    fun onPreviewTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                binding.skyWizardImageView.visibility = View.INVISIBLE
                binding.imgOriginal.setShowOriginalImage(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.skyWizardImageView.visibility = View.VISIBLE
                binding.imgOriginal.setShowOriginalImage(false)
            }
        }
        return true
    }

    /**
     * Takes the sizes straight from the specs, so a 1080x1920 spec gives 1080x1920. Children are
     * measured AT_MOST those sizes, so they may come out smaller than this view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // Yêu cầu view phải có kích thước cố định hoặc match_parent
        if (widthMode == View.MeasureSpec.UNSPECIFIED || heightMode == View.MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("SkyWizardEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        // Khi dùng match_parent → lấy kích thước từ spec
        val imageWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val imageHeight = View.MeasureSpec.getSize(heightMeasureSpec)


        setMeasuredDimension(imageWidth, imageHeight)

        // Đo các view con với kích thước tối đa bằng view này
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.AT_MOST)
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.AT_MOST)
        measureChildren(childWidthSpec, childHeightSpec)
    }

    /**
     * Only the first bitmap is applied. The mask rect needs the photo view's final layout, so it
     * is computed now if layout is complete with none pending, and otherwise once after the next
     * layout change.
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        if (initialBitmap != null) {
            return
        }
        initialBitmap = bitmap


        val b = binding.imgOriginal
        b.setImageBitmap(bitmap)

        if (b.isLaidOut && !b.isLayoutRequested) {
            updateMaskRect(this)
        } else {
            b.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so that the rect is computed on one layout pass only, not on
                    // every later resize.
                    v.removeOnLayoutChangeListener(this)
                    updateMaskRect(this@SkyWizardEditorView)
                }
            })
        }
    }


    fun setMaskBitmap(bitmap: Bitmap) {
        binding.skyWizardImageView.setMaskBitmap(bitmap)
    }

    companion object {
        /**
         * Maps imgOriginal's bounds through the zoom engine's current matrix and sizes the sky
         * view to that rect, truncating fractions so 719.8 becomes 719. It then gives the same
         * rect to the photo view as its mask rect and makes the photo view visible.
         */
        fun updateMaskRect(view: SkyWizardEditorView) {
            val binding = view.binding
            val b = binding.imgOriginal

            val rect = b.getBounds(view.engine.matrix)


            val skyImageView: View = binding.skyWizardImageView
            val skyParams = skyImageView.layoutParams as FrameLayout.LayoutParams
            skyParams.width = rect.width().toInt()
            skyParams.height = rect.height().toInt()
            // Assigning the params back is what applies the new size and requests a layout.
            skyImageView.layoutParams = skyParams
            b.setMaskRect(rect)
            b.visibility = View.VISIBLE
        }
    }
}
