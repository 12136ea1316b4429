/*
 * Shows a before image under an after image, with a seekbar-driven split between them and both
 * layers following a shared zoom engine. setBeforeImage loads the before picture, records its size
 * and detaches the zoom listener. setAfterImage then starts a ClipImageTask that reports back
 * through onProgress, which moves the thumb and divider and clips the two frame layers at the
 * split. Each zoom engine update shifts the layers on overscroll, resizes the seekbar and layers
 * to the scrolled content, and restarts the clip task, cancelling the previous one through
 * loadJob. setBeforeImage must run before setAfterImage, because onUpdate ignores updates until
 * both paths are set, and onComplete re-registers the listener once per before image.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.remove.repository.BitmapHandler
import app.remove.ui.ClipImageTask
import app.remove.ui.SliderSelectAction
import app.remove.ui.SliderUpdateTask
import app.remove.ui.SliderZoomAction
import app.startup.AdEventHandler
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ImageRequest
import com.otaliastudios.zoom.ZoomEngine
import databinding.ImageSliderLayoutBinding
import errors.LoggedException
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import java.io.File
import kotlin.math.abs
import c0.m_2
import km.a_2

class BeforeAfterImageSlider(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
	ClipImageTask.ProgressCallback, ZoomEngine.Listener {
	/**
	 * Used only to read the before image's size in setBeforeImage; it is cleared on detach, and
	 * after that the size is no longer updated.
	 */
	private var imageReader: BitmapHandler? = BitmapHandler()
	/**
	 * Most recent clip task; it is cancelled before each new one is launched, so a newer zoom
	 * state replaces a pending clip.
	 */
	private var loadJob: Job? = null
	private var beforeImagePath: String? = null
	private var afterImagePath: String? = null
	/**
	 * Whether onComplete has already re-registered the listener for the current before image.
	 */
	private var zoomAnimated = false
	/**
	 * Told through onEmptyImage when setAfterImage cannot show the after image.
	 */
	var listener: SliderListener? = null
	/**
	 * Size of the before image as read in setBeforeImage; it stays 0 to 0 until a size is read and
	 * keeps its previous value when a read returns null.
	 */
	private var imageSize: Pair<Int, Int> = ZERO to ZERO
	/**
	 * When true, setBeforeImage snaps the zoom back to 1 and caps the maximum zoom at 1.
	 */
	var resetZoom = true
	@JvmField
	val binding: ImageSliderLayoutBinding

	init {
		// The layout is inflated without attaching and then added, so it becomes a single child of
		// this RelativeLayout.
		val view = LayoutInflater.from(context).inflate(R.layout.image_slider_layout, this, false)
		addView(view)
		// Every view of the layout is required; the first missing one is reported by its resource name
		fun missingView(id: Int) =
			NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		val afterImageViewId = m_2.c(R.id.after_image_view_id, view) as ImageView?
			?: throw missingView(R.id.after_image_view_id)
		val afterPlaceholder = m_2.c(R.id.after_placeholder, view) as ImageView?
			?: throw missingView(R.id.after_placeholder)
		val beforeImageViewId = m_2.c(R.id.before_image_view_id, view) as ImageView?
			?: throw missingView(R.id.before_image_view_id)
		val flAfter = m_2.c(R.id.flAfter, view) as FrameLayout?
			?: throw missingView(R.id.flAfter)
		val flBefore = m_2.c(R.id.flBefore, view) as FrameLayout?
			?: throw missingView(R.id.flBefore)
		val groupSlider = m_2.c(R.id.groupSlider, view) as Group?
			?: throw missingView(R.id.groupSlider)
		val seekbar = m_2.c(R.id.seekbar, view) as UnSeekableSeekBar?
			?: throw missingView(R.id.seekbar)
		val seekbarDivider: View = m_2.c(R.id.seekbarDivider, view)
			?: throw missingView(R.id.seekbarDivider)
		val sliderTutorialAnchor: View = m_2.c(R.id.sliderTutorialAnchor, view)
			?: throw missingView(R.id.sliderTutorialAnchor)
		val viewThumb = m_2.c(R.id.viewThumb, view) as ImageView?
			?: throw missingView(R.id.viewThumb)
		val zoomLayout = m_2.c(R.id.zoomLayout, view) as SnapZoomLayout?
			?: throw missingView(R.id.zoomLayout)
		binding = ImageSliderLayoutBinding(
			afterImageViewId,
			afterPlaceholder,
			beforeImageViewId,
			flAfter,
			flBefore,
			groupSlider,
			seekbar,
			seekbarDivider,
			sliderTutorialAnchor,
			viewThumb,
			zoomLayout
		)
		// Min and max zoom of 1 leave pinch zoom with no range until the maximum is raised; the
		// later setOverPinchable(false) overrides the earlier true, and the listener registered
		// here feeds onUpdate.
		zoomLayout.apply {
			setMinZoom(1f)
			setMaxZoom(1f)
			setOverScrollHorizontal(false)
			setOverScrollVertical(true)
			setOverPinchable(true)
			setAllowFlingInOverscroll(false)
			setOverPinchable(false)
			setOneFingerScrollEnabled(true)
			engine.addListener(this@BeforeAfterImageSlider)
			engine.setZoomEnabled(true)
		}
	}

	/**
	 * While the horizontal scroll offset is negative, the seekbar takes the engine's scroll range
	 * as its width; otherwise it fills the parent. SliderUpdateTask is posted to run 200 ms later,
	 * after the new layout params are already in place.
	 */
	fun updateSeekbarWidth(zoomEngine: ZoomEngine) {
		val seekbar = binding.seekbar
		val layoutParams = seekbar.layoutParams as ConstraintLayout.LayoutParams
		if (zoomEngine.computeHorizontalScrollOffset() < 0) {
			layoutParams.width = zoomEngine.computeHorizontalScrollRange()
		} else {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
		}
		postDelayed(SliderUpdateTask(this), 200)
		seekbar.layoutParams = layoutParams
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		imageReader = null
	}

	/**
	 * b allows a retry. If the view or the zoom has no scroll range yet and b is true with a known
	 * before image, the before image is reloaded and SliderSelectAction for this file is scheduled
	 * after 1000 ms. Otherwise the error is logged and the listener is told.
	 */
	fun setAfterImage(imageFile: String, b: Boolean) {
		afterImagePath = imageFile
		// The default scroll range is the view width, so 0 means the view has not been laid out
		// yet.
		// Nor is the before image, while the zoom has no scroll range (the clip task divides by it).
		val viewW = computeHorizontalScrollRange()
		if (viewW == 0 || binding.zoomLayout.engine.computeHorizontalScrollRange() == 0) {
			val previousBeforeImage = beforeImagePath
			if (!b || previousBeforeImage.isNullOrEmpty()) {
				Timber.e(LoggedException())
				listener?.onEmptyImage()
			} else {
				setBeforeImage(beforeImagePath ?: "")
				AdEventHandler.launchOnViewLifecycle(
					this, 1000L,
					SliderSelectAction(
						this,
						imageFile
					)
				)
			}
		} else {
			binding.apply {
				afterImageViewId.visibility = View.VISIBLE
				groupSlider.visibility = View.VISIBLE
				val bitmapHandler = BitmapHandler()
				// An unreadable after image ends the call without starting a clip task.
				val imageSize = bitmapHandler.imageSize(imageFile) ?: return
				val percentage = imageSize.first.toFloat() / this@BeforeAfterImageSlider.imageSize.first.toFloat()
				val currentZoom = zoomLayout.engine.computeHorizontalScrollOffset()
				// The new task gets the current scroll offset, this view's scroll range and the
				// engine's scroll range, the same inputs onUpdate passes.
				loadJob?.cancel()
				val task = ClipImageTask<Any>(
					afterImageViewId,
					seekbar,
					zoomLayout.engine.computeHorizontalScrollOffset(),
					computeHorizontalScrollRange(),
					zoomLayout.engine.computeHorizontalScrollRange(),
					this@BeforeAfterImageSlider
				)
				loadJob = task.launch {
					task.load(imageFile)
				}
			}
		}
	}

	fun updateClipLayers(zoomEngine: ZoomEngine) {
		// Layers follow the content downwards only while its top edge lies below the viewport top
		val topOffset = (-zoomEngine.scaledPanY).toInt()
		// Example: a scaledPanY of 50 gives a topOffset of -50 and a translation of 50; a
		// scaledPanY of -30 gives 30 and no translation.
		val newTranslationY = if (topOffset > 0) 0 else abs(topOffset)
		val flAfter = binding.flAfter
		val flBefore = binding.flBefore
		flAfter.translationY = newTranslationY.toFloat()
		flBefore.translationY = newTranslationY.toFloat()
		flAfter.apply {
			layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
				// Same width rule as the seekbar in updateSeekbarWidth: the scroll range when the
				// scroll offset is negative, otherwise full width.
				width = if (zoomEngine.computeHorizontalScrollOffset() >= 0) {
					ViewGroup.LayoutParams.MATCH_PARENT
				} else {
					zoomEngine.computeHorizontalScrollRange()
				}
			}
		}
		flBefore.apply {
			layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
				// Kept the same width as flAfter, so both clip rectangles in onProgress cover the
				// same span.
				width = if (zoomEngine.computeHorizontalScrollOffset() < 0) {
					zoomEngine.computeHorizontalScrollRange()
				} else {
					ViewGroup.LayoutParams.MATCH_PARENT
				}
			}
		}
	}

	override fun onProgress(progress: Int) {
		val mWidth = measuredWidth
		val flAfter = binding.flAfter
		val flBefore = binding.flBefore
		val seekbar = binding.seekbar
		val seekbarDivider = binding.seekbarDivider
		val viewThumb = binding.viewThumb
		// gap centres the seekbar inside the view, so the thumb x is the progress fraction of the
		// seekbar width plus the left margin. Width 1080, seekbar 880, max 100 and progress 50
		// give 880 * 50 / 100 + 100 = 540.
		val gap = (mWidth - seekbar.measuredWidth) / 2
		viewThumb.apply {
			translationX = (seekbar.measuredWidth * progress / seekbar.max + gap).toFloat()
		}
		seekbarDivider.apply {
			translationX = viewThumb.translationX
		}
		val rect = Rect()
		flAfter.apply {
			getDrawingRect(rect)
			// Multiplying before dividing keeps integer precision. The after layer is hidden left
			// of the split and the before layer right of it, so progress 0 shows all of the after
			// layer and progress max shows all of the before layer.
			clipBounds = Rect(rect).apply {
				left = rect.width() * progress / seekbar.max
			}
		}
		flBefore.apply {
			val beforeRect = Rect()
			getDrawingRect(beforeRect)
			// The clip edge is measured against the after layer's width
			clipBounds = Rect(beforeRect).apply {
				right = rect.width() * progress / seekbar.max
			}
		}
	}

	override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
		// setBeforeImage clears afterImagePath, so engine updates are ignored until an after image
		// is set again.
		if (afterImagePath == null) {
			return
		}
		if (beforeImagePath == null) {
			return
		}
		val zoom = engine.computeHorizontalScrollOffset()
		val focusX = engine.computeHorizontalScrollRange()
		// Example: width 1080 and a scroll range of 1280 give mX = (-200 * -1) / 2 = 100.
		val mX = (measuredWidth - focusX) * -1 / 2

		// Layers are reset when mX equals the offset or the range exceeds the view width; otherwise they shift
		// by the difference.
		if (mX == zoom || focusX > measuredWidth) {
			binding.flBefore.let {
				it.translationX = 0f
			}
			binding.flAfter.let {
				it.translationX = 0f
			}
		} else {
			val tag = "LogService"
			val message = "overfling to the ${if (mX < zoom) "left" else "right"} $zoom $mX "
			Timber.tag(tag)
			a_2.a.a(message)
			// Example with mX 100: an offset of 150 shifts both layers by -50, and an offset of 60
			// shifts them by 40. The thumb moves relative to its current spot, and onProgress
			// later sets its position outright.
			if (mX < zoom) {
				binding.flBefore.let {
					it.translationX = (mX - zoom).toFloat()
				}
				binding.flAfter.let {
					it.translationX = (mX - zoom).toFloat()
				}

				binding.viewThumb.let {
					it.translationX += (mX - zoom).toFloat()
				}
			} else {

				binding.flBefore.let {
					it.translationX = abs(zoom - mX).toFloat()
				}
				binding.flAfter.let {
					it.translationX = abs(zoom - mX).toFloat()
				}
				binding.viewThumb.let {
					it.translationX += abs(zoom - mX).toFloat()
				}
			}
		}

		// Seekbar width, clip task and layer widths are redone on every update that gets past the
		// checks above.
		updateSeekbarWidth(engine)
		loadJob?.cancel()
		binding.apply {
			val launch = ClipImageTask<Any>(
				afterImageViewId,
				seekbar,
				engine.computeHorizontalScrollOffset(),
				computeHorizontalScrollRange(),
				engine.computeHorizontalScrollRange(),
				this@BeforeAfterImageSlider
			)
			// Cannot be null here because of the early return at the top of this method.
			val afterImage = afterImagePath!!
			loadJob = launch.launch {
				launch.load(afterImage)
			}
		}
		updateClipLayers(engine)
	}

	override fun onIdle(engine: ZoomEngine) {}
	override fun onComplete() {
		binding.apply {
			seekbar.visibility = View.VISIBLE
			groupSlider.visibility = View.VISIBLE
			// setBeforeImage resets zoomAnimated, so this runs once per before image.
			// addListener(this) is called again after setBeforeImage removed this view from the
			// engine's list.
			if (!zoomAnimated) {
				zoomAnimated = true
				zoomLayout.apply {
					engine.addListener(this@BeforeAfterImageSlider)
					if (zoomLayout.engine.getMaxZoom() != 4f) {
						updateClipLayers(engine)
						updateSeekbarWidth(engine)
					}
					AdEventHandler.launchOnViewLifecycle(this, 200L, SliderZoomAction(this@BeforeAfterImageSlider))
				}

			}
		}
	}

	companion object {
		const val ZERO = 0
	}

	/**
	 * Resets state for a new pair: it clears the after path, cancels the clip task, and hides the
	 * after image and slider group until setAfterImage shows them again.
	 */
	fun setBeforeImage(file: String) {
		beforeImagePath = file
		zoomAnimated = false
		binding.apply {
			// Stop receiving engine updates until the new after image is shown
			this.zoomLayout.engine.apply {
				removeListener(this@BeforeAfterImageSlider)
			}
			afterImagePath = null
			loadJob?.cancel()
			if (resetZoom) {
				zoomLayout.apply {
					engine.zoomTo(1f, false)
					engine.setMaxZoom(1f, 0)
				}
			}
			afterPlaceholder.visibility = View.GONE
			afterImageViewId.visibility = View.INVISIBLE
			groupSlider.visibility = View.GONE
			val beforeFile = File(file)
			// Coil's enqueue returns before the image is shown, so the size read below does not
			// wait for the display.
			val imageLoader = beforeImageViewId.context.imageLoader
			val requestBuilder = ImageRequest.Builder(beforeImageViewId.context)
			requestBuilder.data(beforeFile)
			requestBuilder.target(beforeImageViewId)
			imageLoader.enqueue(requestBuilder.build())
			if (imageReader != null) {
				val imageSize = imageReader?.imageSize(file)
				if (imageSize != null) {
					this@BeforeAfterImageSlider.imageSize = imageSize
				}
			}
		}
	}

	interface SliderListener {
		fun onEmptyImage()
	}

	/**
	 * Loads into the after placeholder without changing its visibility, which setBeforeImage sets
	 * to GONE.
	 */
	fun setPlaceholder(file: String) {
		binding.apply {
			val placeholderFile = File(file)
			val imageLoader = afterPlaceholder.context.imageLoader
			val requestBuilder = ImageRequest.Builder(afterPlaceholder.context)
			requestBuilder.data(placeholderFile)
			requestBuilder.target(afterPlaceholder)
			imageLoader.enqueue(requestBuilder.build())
		}
	}
}
