/*
 * Hosts the background-removal brush editor inside a zoomable, pannable layout. It inflates a
 * layout holding the original image, a blurred copy, a transparent backdrop and the brush view,
 * then forwards images, masks, brush mode and undo/redo stacks to the brush view. Single-finger
 * touches are converted from screen to unzoomed content coordinates and fed to the brush view as
 * stroke points, while a second finger switches to drag mode and suppresses the next lift point.
 * layoutBrushCanvas sizes the brush view's drawing bitmap to the on-screen image rectangle; it
 * runs 300 ms after init, once the first image is laid out, after size changes and 300 ms after
 * each stroke.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.removebg.editor.BrushAction
import app.removebg.editor.BrushMode
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.RemoveBackgroundEditorViewBinding
import geometry.getImageRect
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import ui.getViewScope
import com.otaliastudios.zoom.ZoomLayout
import java.util.Stack
import kotlin.math.abs
import c0.m_2

class RemoveBackgroundEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ZoomLayout(context, attrs, 0) {

    /**
     * NONE after a second finger lifts, TOUCH from the first finger down, DRAG once a second
     * finger lands; only TOUCH lets ACTION_MOVE add points.
     */
    enum class TouchMode {
        NONE, TOUCH, DRAG
    }

    private val binding: RemoveBackgroundEditorViewBinding
    private var maskBitmap: Bitmap? = null
    /**
     * Set true at the end of every layoutBrushCanvas call; together with maskBitmap it gates the
     * transparent backdrop.
     */
    private var hasMask = false
    private var mode: TouchMode
    /**
     * Screen position of ACTION_DOWN, used for the 20 px move threshold; setMode resets both to 0.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Set when a second finger lifts so the following ACTION_UP adds no point; cleared on every
     * ACTION_UP.
     */
    private var skipNextDraw = false
    /**
     * Half of it, 35, is passed to updateMagnifier on each drawing move.
     */
    private var miniMapSize = 70f
    private var miniMapView: MiniMapImageView? = null

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.remove_background_editor_view, this, false)
        addView(rootView)

        // Look up each child view; remember the first id that is missing
        var missingId = R.id.blur_background
        var foundBinding: RemoveBackgroundEditorViewBinding? = null
        val blurBackground = m_2.c(R.id.blur_background, rootView) as ImageView?
        if (blurBackground != null) {
            missingId = R.id.brushImageView
            val brushImageView = m_2.c(R.id.brushImageView, rootView) as BrushImageView?
            if (brushImageView != null) {
                missingId = R.id.imgOriginal
                val imgOriginal = m_2.c(R.id.imgOriginal, rootView) as ImageView?
                if (imgOriginal != null) {
                    missingId = R.id.transparent_background
                    val transparentBackground = m_2.c(R.id.transparent_background, rootView) as ImageView?
                    if (transparentBackground != null) {
                        foundBinding = RemoveBackgroundEditorViewBinding(
                            rootView as FrameLayout,
                            blurBackground,
                            brushImageView,
                            imgOriginal,
                            transparentBackground
                        )
                    }
                }
            }
        }
        // Names the first id not found, e.g. when only imgOriginal is absent, missingId is
        // R.id.imgOriginal at that point.
        binding = foundBinding ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )

        mode = TouchMode.NONE

        // Zoom stays between 1x and 4x; overscroll and overpinch are allowed but flinging is off.
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        setFlingEnabled(false)
        // With one-finger scrolling off, single-finger gestures are left for drawing instead of
        // panning the content.
        setOneFingerScrollEnabled(false)
        setOnTouchListener(::onTouch)
        // Fallback fit for an image set before layout; layoutBrushCanvas returns early while the
        // brush view has no drawable.
        this.postDelayed({
            layoutBrushCanvas()
        }, 300)
    }

    /**
     * RESTORE shows the blurred original behind the brush; any other mode hides it and may show
     * the transparent backdrop.
     */
    fun setBrushMode(brushMode: BrushMode) {
        binding.brushImageView.setBrushMode(brushMode)
        updateBackgroundVisibility(brushMode == BrushMode.RESTORE)
    }

    /**
     * The same bitmap feeds the hidden original, the blurred background and the brush view.
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        binding.imgOriginal.setImageBitmap(bitmap)
        binding.imgOriginal.isVisible = false
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)
        // Wait until layout to configure canvas
        binding.brushImageView.doOnLayout {
            layoutBrushCanvas()
        }
    }

    /**
     * Kept here so updateBackgroundVisibility knows a mask exists; the brush view only receives it
     * after its layout.
     */
    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap
        // Wait until layout to configure canvas
        binding.brushImageView.doOnLayout {
            binding.brushImageView.setMaskBitmap(bitmap)
        }
    }

    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        this.miniMapView = miniMapImageView
        // The mini-map starts hidden, is hidden again at every ACTION_UP and is updated only while
        // drawing.
        miniMapImageView.doOnLayout {
            miniMapImageView.isGone = true
        }
    }

    fun setOnBrushChangeListener(
        onBrushChange: (Stack<BrushAction>, redoStrokes: Stack<BrushAction>) -> Unit
    ) {
        binding.brushImageView.setOnBrushChange(onBrushChange)
    }


    // The names the save, next and retry flows use for exportMask: the mask goes to callback once
    // it is built.
    fun setBitmapSaveCallback(callback: (Bitmap?) -> Unit) = exportMask(callback)

    fun loadMaskBitmap(callback: (Bitmap?) -> Unit) = exportMask(callback)

    fun loadEditingBitmap(callback: (Bitmap?) -> Unit) = exportMask(callback)

    /**
     * With no undo strokes and no mask on the brush view, callback gets null at once; otherwise
     * buildMaskBitmap runs in a coroutine from getViewScope, so callback may run later.
     */
    fun exportMask(callback: (Bitmap?) -> Unit) {
        binding.brushImageView.apply {
            if (undoStrokes.isEmpty() && this.maskBitmap == null) {
                callback(null)
            } else {
                getViewScope().launch {
                    callback(buildMaskBitmap())
                }
            }
        }
    }

    /**
     * Replaces the brush view's stacks and notifies the brush-change listener straight away with
     * the new stacks.
     */
    fun setUndoRedoStacks(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        binding.brushImageView.apply {
            undoStrokes = undoStack
            redoStrokes = redoStack
            onBrushChange?.invoke(undoStrokes, redoStrokes)
        }
    }

    /**
     * visible=true shows the blur and hides the backdrop; visible=false shows the backdrop only
     * when a mask was set here and a canvas fit has run.
     */
    private fun updateBackgroundVisibility(visible: Boolean) {
        binding.blurBackground.isVisible = visible
        binding.transparentBackground.isVisible =
            if (!visible && maskBitmap != null && hasMask) true else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Only EXACTLY or AT_MOST specs are accepted, since the view takes the full size it is
        // given.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)
        // Children are measured AT_MOST the view's size, so they may end up smaller than it.
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST),
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // One-shot listener: it fits the canvas on the brush view's next layout after a size
        // change, then removes itself.
        binding.brushImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                layoutBrushCanvas()
                binding.brushImageView.removeOnLayoutChangeListener(this)
            }
        })
    }

    /**
     * Keeps the brush view's drawing bitmap the size of the displayed image rectangle; a new
     * bitmap and canvas are made only when that rectangle changed, so repeated calls leave the
     * current canvas bitmap in place.
     */
    private fun layoutBrushCanvas() {

        if (binding.brushImageView.drawable == null) {
            return
        }

        val brushImageView = binding.brushImageView
        val drawableRect = RectF()
        drawableRect.set(brushImageView.drawable.bounds)
        val matrixController = brushImageView
        val matrix = android.graphics.Matrix()
        matrix.set(matrixController.imageMatrix)
        // Rectangle of the image inside the brush view, under the view's image matrix
        val imageRect = getImageRect(brushImageView, matrix)
        // Compared before the assignment below, so the change is measured against the previous
        // call's rectangle.
        val unchanged = brushImageView.imageRect == imageRect
        brushImageView.drawableRect = drawableRect
        brushImageView.imageRect = imageRect
        if (!unchanged) {
            // Sizes are truncated, so a rectangle narrower or shorter than 1 px counts as not laid
            // out; Bitmap.createBitmap would throw for 0, so this is logged instead.
            if (imageRect.width().toInt() != 0 && brushImageView.imageRect.height().toInt() != 0) {
                // Example: an image shown at 1080 by 720.5 gives a 1080 by 720 bitmap.
                val bitmap = Bitmap.createBitmap(
                    brushImageView.imageRect.width().toInt(),
                    brushImageView.imageRect.height().toInt(),
                    Bitmap.Config.ARGB_8888
                )
                brushImageView.canvasBitmap = bitmap
                if (bitmap != null) {
                    brushImageView.drawCanvas = Canvas(bitmap)
                }
                // bitmapRect spans the new bitmap from the origin, with the image rectangle's
                // width and height.
                val bitmapRect = brushImageView.bitmapRect
                bitmapRect.top = 0f
                bitmapRect.left = 0f
                bitmapRect.right = brushImageView.imageRect.width()
                bitmapRect.bottom = brushImageView.imageRect.height()
            } else {
                val error = IllegalStateException()
                val logger = timber.log.Timber.Forest
                logger.tag("LogService")
                logger.e(error, "Image hasn't been laid out yet")
            }
        }
        brushImageView.invalidate()

        val transparentBackground = binding.transparentBackground
        // The transparent backdrop takes the image rectangle's size rather than the whole view's.
        val params = transparentBackground.layoutParams as FrameLayout.LayoutParams
        params.width = imageRect.width().toInt()
        params.height = imageRect.height().toInt()
        transparentBackground.layoutParams = params
        hasMask = true
        updateBackgroundVisibility(
            brushImageView.brushMode == BrushMode.RESTORE
        )

        invalidate()
    }

    /**
     * Every mode change clears the touch-down point.
     */
    private fun setMode(mode: TouchMode) {
        this.mode = mode
        touchDownX = 0f
        touchDownY = 0f
    }

    companion object {
        /** The brush's touch handling, for TouchHandler. */
        @JvmStatic
        fun handleTouch(view: RemoveBackgroundEditorView, event: MotionEvent): Boolean = view.onTouch(view, event)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        // Masking drops the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match for
        // any finger.
        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                setMode(TouchMode.TOUCH)
                touchDownX = event.x
                touchDownY = event.y
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                setMode(TouchMode.DRAG)
            }

            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                // Screen to content: subtract pan scaled by zoom, then divide by zoom; e.g. x=500,
                // panX=-100, realZoom=2 gives offsetX=700 and cx=350.
                val offsetX = x - panX * realZoom
                val offsetY = y - panY * realZoom
                val cx = offsetX / realZoom
                val cy = offsetY / realZoom

                if (!skipNextDraw) {
                    binding.brushImageView.addPoint(cx, cy)
                }
                binding.brushImageView.currentPath = null
                binding.brushImageView.lastPoint.set(0f, 0f)

                // One analytics event per finished stroke, named after the brush mode.
                if(binding.brushImageView.brushMode == BrushMode.ERASE) {
                    val bundle = Bundle()
                    Firebase.analytics.logEvent("REMOVEBG_RESULT_ERASE_DRAW", bundle)
                } else {
                    val bundle = Bundle()
                    Firebase.analytics.logEvent("REMOVEBG_RESULT_RESTORE_DRAW", bundle)
                }
                skipNextDraw = false
                miniMapView?.isGone = true

                // Re-runs the canvas fit 300 ms after each stroke; if the image rectangle is
                // unchanged, only the backdrop size, visibility and invalidation are redone.
                this.postDelayed({
                    layoutBrushCanvas()
                }, 300)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                setMode(TouchMode.NONE)
                // The remaining finger's ACTION_UP then ends the gesture without adding a point.
                skipNextDraw = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (mode == TouchMode.TOUCH) {
                    // Points start only after a move of more than 20 px on either axis from the
                    // down point, e.g. (15,15) from (0,0) adds nothing but (25,0) does; the down
                    // point is not updated, so every later move adds a point.
                    val isMoved = abs(event.x - touchDownX) > 20f ||
                            abs(event.y - touchDownY) > 20f
                    if (isMoved) {
                        val x = event.x
                        val y = event.y
                        val offsetX = x - panX * realZoom
                        val offsetY = y - panY * realZoom
                        val cx = offsetX / realZoom
                        val cy = offsetY / realZoom
                        binding.brushImageView.addPoint(cx, cy)
                        // The magnifier gets raw screen coordinates, unlike the brush point.
                        miniMapView?.updateMagnifier(this, event.x, event.y, miniMapSize / 2, false)
                    }

                }
            }
        }
        // Returning true consumes each event, so the view's own onTouchEvent is not called for it.
        return true
    }

}
