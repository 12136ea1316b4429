/*
 * A frame that shows a foreground layer over a background, which is either a solid color or an
 * image loaded by Coil with optional blur. When the initial bitmap arrives, or when this view
 * changes size, updateImageLayout sizes the layer to this view and sets the bitmap. Once the
 * layer's image view is laid out, updateBackgroundLayout matches bg_container to it and fits
 * transparentBackground. applyBackgroundColor and loadBackgroundImage switch between the two
 * background modes. Both share imageRequest, which holds the one pending load. Only the image mode
 * allows touch transforms, and each change is reported through backgroundTransformListener.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.brush.BlurTransformation
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transition.Transition
import com.google.android.gms.internal.ads.p00
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import gesture.SnapTransformInfo
import gesture.TransformTouchListener

class EditBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Passed as resource id 0 to setImageResource, which leaves transparentBackground without a
     * drawable so only its color shows.
     */
    private val DEFAULT_VALUE = 0
    /**
     * The pending background load. It is disposed before a new load or a color is applied, so a
     * slower earlier load cannot replace the newer background.
     */
    private var imageRequest: Disposable? = null
    private val bgContainer: FrameLayout
    private val imgOriginalContainer: SnapLayerImageView
    val transparentBackground: ImageView
    var imageBitmap: Bitmap? = null
    var backgroundTransformListener: ((SnapTransformInfo?) -> Unit)? = null
    /**
     * Gives null when the background has no rotation, scale or offset. Only scaleX is read, so
     * scaleRate treats scaling as uniform. For example, a background rotated 15° with no other
     * change gives a non-null value with scaleRate 1.
     */
    private val backgroundTransformInfo: SnapTransformInfo?
        get() {
            val container = this.transparentBackground
            val width = container.width.toFloat()
            val height = container.height.toFloat()
            val rotation = container.rotation
            val scaleX = container.scaleX
            val translationX = container.translationX
            val translationY = container.translationY
            return if (rotation == 0f && scaleX == 1f && translationX == 0f && translationY == 0f) {
                null
            } else SnapTransformInfo(
                rotation = rotation,
                scaleRate = scaleX,
                translationX = translationX,
                translationY = translationY,
                containerWidth = width,
                containerHeight = height
            )
        }
    val objectLayerView: SnapLayerImageView
        get() = imgOriginalContainer

    /**
     * The layout is inflated and attached by hand. Each required child is looked up by id, and a
     * missing one throws with that resource's name.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.edit_background_view, this, false)
        this.addView(view)
        this.bgContainer = view.findViewById<FrameLayout>(R.id.bg_container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bg_container)))
        this.imgOriginalContainer = view.findViewById<SnapLayerImageView>(R.id.imgOriginalContainer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.imgOriginalContainer)))
        this.transparentBackground = view.findViewById<ImageView>(R.id.transparent_background)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.transparent_background)))
        // Tapping the frame outside the children hides the layer's selection view.
        this.setOnClickListener {
            imgOriginalContainer.selectionView.setVisibility(View.GONE)
        }
    }

    /** The fragment's name for applyBackgroundColor. */
    fun setOpacity(colorHex: String, opacity: Float) = applyBackgroundColor(colorHex, opacity)

    /** The fragment's name for loadBackgroundImage. */
    fun setBlur(url: String, blur: Float, snapTransformInfo: SnapTransformInfo?) =
        loadBackgroundImage(url, blur, snapTransformInfo)

    /**
     * Color mode: touch transforms are turned off and any pending image load is cancelled.
     * Color.parseColor throws on a string it cannot parse.
     */
    fun applyBackgroundColor(colorHex: String, opacity: Float) {
        imageRequest?.dispose()
        setBackgroundMultiTouchListener(false)
        val color = Color.parseColor(colorHex)
        // Only fully transparent black (0) skips the opacity, using alpha 1. Another color takes
        // opacity as a percentage, so 50 gives an alpha of 0.5. Both paths size the background to
        // the image view.
        if (color == Color.TRANSPARENT) {
            transparentBackground.setBackgroundColor(color)
            transparentBackground.setImageResource(DEFAULT_VALUE)
            transparentBackground.alpha = 1f
            fitBackgroundToDrawable(null)
        } else {
            transparentBackground.setBackgroundColor(color)
            transparentBackground.setImageResource(DEFAULT_VALUE)
            transparentBackground.alpha = opacity / 100.0f
            fitBackgroundToDrawable(null)
        }
    }

    fun loadBackgroundImage(
        url: String,
        blur: Float,
        snapTransformInfo: SnapTransformInfo?
    ) {
        // Image mode: the background can be moved, scaled and rotated by touch.
        setBackgroundMultiTouchListener(true)
        transparentBackground.setBackgroundColor(Color.TRANSPARENT)

        val request = ImageRequest.Builder(context).apply {
            data(url)
            transitionFactory(Transition.Factory.NONE)
            // Blur is scaled from a percentage to a radius out of 25: 40 gives 10, and 100 gives
            // 25.
            // At 0 there is no blur: ScriptIntrinsicBlur refuses a radius of 0.
            if (blur > 0f) transformations(BlurTransformation(context, (blur / 100 * 25)))
            // The memory cache is neither read nor written, so each call runs the request through
            // the loader.
            memoryCachePolicy(CachePolicy.DISABLED)
            target(
                onSuccess = { drawable ->
                    fitBackgroundToDrawable(drawable)
                    transparentBackground.setImageDrawable(drawable)
                    p00.p(transparentBackground, snapTransformInfo)
                }
            )
        }.build()

        imageRequest?.dispose()
        imageRequest = context.imageLoader.enqueue(request)
        // Resets an alpha that the color path may have lowered.
        transparentBackground.alpha = 1.0f
    }

    /**
     * Resize transparentBackground to fit background Drawable
     */
    private fun fitBackgroundToDrawable(drawable: Drawable?) {
        val imageView = imgOriginalContainer.imageView

        // Cover fit: the background keeps its own aspect and fills the image view on both sides.
        // With an image view of 1000×800 (1.25), a 1920×1080 drawable (1.78) gives 1422×800. An
        // 800×1200 drawable (0.67) gives 1000×1500. A null drawable takes the image view's size.
        val pair = if (drawable == null) {
            imageView.width to imageView.height
        } else {
            val imageAspectRatio = imageView.width.toFloat() / imageView.height
            val backgroundAspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            if (backgroundAspectRatio >= imageAspectRatio) {
                (imageView.height * backgroundAspectRatio).toInt() to imageView.height
            } else {
                imageView.width to (imageView.width / backgroundAspectRatio).toInt()
            }
        }

        transparentBackground.updateLayoutParams<FrameLayout.LayoutParams> {
            width = pair.first
            height = pair.second
        }
    }

    private fun setBackgroundMultiTouchListener(enable: Boolean) {
        if (enable) {
            val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
                // A single tap on the background hides the selection view, the same as a tap on
                // the frame.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    imgOriginalContainer.selectionView.setVisibility(View.GONE)
                    return super.onSingleTapUp(e)
                }
            }
            // Each transform change reports the current backgroundTransformInfo, which is null
            // once the background is back to no transform.
            transparentBackground.setOnTouchListener(
                TransformTouchListener(
                    context,
                    gestureListener,
                    onTransformChanged = {
                        backgroundTransformListener?.invoke(backgroundTransformInfo)
                    }
                )
            )
        } else {
            transparentBackground.setOnTouchListener(null)
        }
    }

    /**
     * Does nothing until imageBitmap is set. It is called from setInitialImageBitmap and from
     * onSizeChanged.
     */
    fun updateImageLayout() {
        val bitmap = imageBitmap ?: return
        val imgOriginalContainer = imgOriginalContainer
        val bitmapAspectRatio = bitmap.width.toFloat() / bitmap.height
        val point = width to height
        // Without a measured width only the bitmap is set; sizing happens on the next size change
        if (point.first != 0) {
            val layerLayoutParams = imgOriginalContainer.layoutParams
            layerLayoutParams.width = point.first
            layerLayoutParams.height = point.second
            imgOriginalContainer.layoutParams = layerLayoutParams

            // Twice that dimension is subtracted from this view's width and height to get the room
            // passed on with the bitmap's aspect ratio.
            val margin =
                imgOriginalContainer.resources.getDimensionPixelSize(R.dimen.ic_layer_rotate_half_size) * 2
            val imageView = imgOriginalContainer.imageView
            p00.q(imageView, bitmapAspectRatio, point.first - margin, point.second - margin, 0f)
        }

        val imageRefView = imgOriginalContainer.imageView
        imageRefView.setImageBitmap(bitmap)

        // If the image view is already laid out, the background is resized now. If not, a listener
        // removes itself on the first layout change, so it runs once per call.
        if (ViewCompat.isLaidOut(imageRefView) && !imageRefView.isLayoutRequested) {
            updateBackgroundLayout(this@EditBackgroundView)
            return
        }
        imageRefView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                v.removeOnLayoutChangeListener(this)
                updateBackgroundLayout(this@EditBackgroundView)
            }
        })
    }

    /**
     * Only the first bitmap is taken; later calls are ignored while imageBitmap is set.
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        if (imageBitmap != null) return
        imageBitmap = bitmap
        updateImageLayout()
    }

    /**
     * Takes exactly the size offered, and throws for UNSPECIFIED in either direction. Children are
     * measured with at most that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }
        val widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthMeasureSize, heightMeasureSize)
        measureChildren(
            MeasureSpec.makeMeasureSpec(widthMeasureSize, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(heightMeasureSize, MeasureSpec.AT_MOST)
        )
    }

    /**
     * A new size re-runs the layer sizing with the new width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageLayout()
    }

    companion object {
        /**
         * bg_container takes the image view's laid-out size. The background is then refitted with
         * its current drawable, which is null in color mode and so gives the image view's size,
         * and made visible.
         */
        private fun updateBackgroundLayout(editBackgroundView: EditBackgroundView) {
            val imageReferenceView = editBackgroundView.imgOriginalContainer.imageView
            val bgContainer = editBackgroundView.bgContainer

            bgContainer.updateLayoutParams {
                width = imageReferenceView.width
                height = imageReferenceView.height
            }

            editBackgroundView.fitBackgroundToDrawable(editBackgroundView.transparentBackground.drawable)
            editBackgroundView.transparentBackground.isVisible = true
        }
    }
}
