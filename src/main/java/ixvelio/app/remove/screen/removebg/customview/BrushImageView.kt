/*
 * Draws an image cut out by a brush-edited mask and records the strokes that edit it. Touches come
 * in through addPoint, are turned into image pixels and added to the top stroke of undoStrokes.
 * Every onDraw rebuilds the cut-out into canvasBitmap from the start: the server mask (or solid
 * white), each stroke in order, then the image through SRC_IN. The buffer is then stretched into
 * imageRect. buildMaskBitmap replays the same drawMask at full image size on Dispatchers.Default,
 * working from copies of the strokes and paints.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.removebg.editor.BrushAction
import app.removebg.editor.BrushMode
import app.removebg.editor.PathSegment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Stack

/**
 * The mask brush canvas of RemoveBackgroundEditorView. It shows its image cut out by the mask: the
 * mask from the server, then every stroke of undoStrokes in order (ERASE clears the mask, RESTORE
 * paints it back). Strokes are kept in the image's own pixels, so they stay in place whatever the
 * view's layout. RemoveBackgroundEditorView sets the rectangles and the canvas bitmap once the view
 * is laid out; nothing is drawn before.
 */
class BrushImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** Strokes drawn, oldest first; the last one is undone first. */
    @JvmField
    var undoStrokes = Stack<BrushAction>()

    /** Strokes undone, the last undone on top. */
    @JvmField
    var redoStrokes = Stack<BrushAction>()

    /** Told of both stacks when a stroke starts and when the stacks are replaced or moved. */
    @JvmField
    var onBrushChange: ((Stack<BrushAction>, Stack<BrushAction>) -> Unit)? = null

    /** The stroke being drawn, null between strokes. */
    var currentPath: BrushAction? = null

    /** The last point of the current stroke, in image pixels. */
    val lastPoint = PointF()

    /** The brush's diameter in view pixels. */
    var brushSize = 40f

    /** The drawable's bounds (image pixels). */
    var drawableRect = RectF()

    /** Where the image is drawn in this view. */
    var imageRect = RectF()

    /** The canvas bitmap's own bounds: imageRect moved to the origin. */
    val bitmapRect = RectF()

    /** The buffer the cut-out is drawn into, imageRect's size, and its canvas. */
    var canvasBitmap: Bitmap? = null
    var drawCanvas: Canvas? = null

    /** canvasBitmap and drawableRect under the names app.brush.brushBitmapTask reads. */
    val cacheBitmap: Bitmap? get() = canvasBitmap
    val drawRect: RectF get() = drawableRect

    /**
     * Mode given to strokes started from now on; a stroke keeps the mode it was started with.
     */
    private var mode = BrushMode.ERASE
    /**
     * Null makes drawMask start from opaque white, so the whole image shows.
     */
    private var mask: Bitmap? = null
    /**
     * Kept from setImageBitmap because onDraw and buildMaskBitmap need the image's pixels and
     * size.
     */
    private var source: Bitmap? = null

    val brushMode: BrushMode
        get() = mode

    val maskBitmap: Bitmap?
        get() = mask

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * SRC_IN keeps the image only where the mask already drawn in the buffer is opaque, taking the
     * mask's alpha, so erased areas come out transparent.
     */
    private val imagePaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    fun setBrushMode(brushMode: BrushMode) {
        mode = brushMode
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        mask = bitmap
        invalidate()
    }

    fun setOnBrushChange(listener: (Stack<BrushAction>, Stack<BrushAction>) -> Unit) {
        onBrushChange = listener
    }

    /**
     * onDraw never calls the ImageView's own drawing, so the bitmap is kept here for it.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        source = bm
        super.setImageBitmap(bm)
    }

    /**
     * Adds a point, in this view's coordinates, to the current stroke, or starts a stroke with it.
     * A new stroke clears the redo stack.
     */
    fun addPoint(x: Float, y: Float) {
        val rect = imageRect
        // Before layout the rectangles are empty, so touches are dropped rather than divided by
        // zero.
        if (rect.width() <= 0f || rect.height() <= 0f || drawableRect.width() <= 0f) return
        // One factor, taken from the widths, serves both axes. Example: an image 2000 pixels wide
        // shown 500 pixels wide gives 4, and a touch at x = 150 with imageRect.left = 50 lands at
        // px = (150 - 50) * 4 = 400.
        val scale = drawableRect.width() / rect.width()
        val px = (x - rect.left) * scale
        val py = (y - rect.top) * scale
        val action = currentPath
        if (action == null) {
            // The brush is fixed in image pixels when the stroke starts: 40 view pixels at scale 4
            // become 160, a first dot of radius 80.
            val size = brushSize * scale
            val stroke = BrushAction(mode, arrayListOf<PathSegment>(PathSegment.Point2(px, py, size / 2)), size)
            currentPath = stroke
            // The stroke is pushed at its first point and grows in place. A new stroke leaves the
            // undone strokes unreachable, so redo is emptied. The listener hears of this here
            // only, not for each later point.
            undoStrokes.push(stroke)
            redoStrokes.clear()
            onBrushChange?.invoke(undoStrokes, redoStrokes)
        } else {
            // Each later point adds a segment from the previous one; the round caps and joins make
            // the segments read as one line.
            action.paths.add(PathSegment.Line(lastPoint.x, lastPoint.y, px, py))
        }
        lastPoint.set(px, py)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = source
        val buffer = canvasBitmap
        val bufferCanvas = drawCanvas
        // Nothing is drawn until the editor has supplied the buffer, its canvas and the
        // rectangles.
        if (image == null || buffer == null || bufferCanvas == null || drawableRect.width() <= 0f) return
        // The buffer still holds the last frame, so it is cleared first; otherwise an undone
        // stroke would stay visible.
        buffer.eraseColor(Color.TRANSPARENT)
        val save = bufferCanvas.save()
        // Maps image pixels onto the buffer: a 2000-pixel-wide image in a 500-pixel buffer is
        // drawn at 0.25, so strokes stored in image pixels land in place.
        bufferCanvas.scale(bitmapRect.width() / drawableRect.width(), bitmapRect.height() / drawableRect.height())
        drawMask(bufferCanvas, image.width, image.height, mask, undoStrokes)
        bufferCanvas.drawBitmap(image, 0f, 0f, imagePaint)
        // Drops the scale so it does not build up frame after frame.
        bufferCanvas.restoreToCount(save)
        canvas.drawBitmap(buffer, null, imageRect, bitmapPaint)
    }

    /** The mask with every stroke applied, at the image's size: opaque where the object stays. */
    suspend fun buildMaskBitmap(): Bitmap? {
        val image = source ?: return null
        // Strokes and their point lists are copied on the calling thread, so points added while
        // the background work runs do not change the lists it walks.
        val strokes = undoStrokes.map { BrushAction(it.brushMode, ArrayList(it.paths), it.brushSize) }
        val serverMask = mask
        // drawMask changes its paints' xfermode, so the background work gets copies instead of the
        // paints onDraw uses.
        val linePaint = Paint(strokePaint)
        val circlePaint = Paint(dotPaint)
        return withContext(Dispatchers.Default) {
            val out = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            drawMask(Canvas(out), image.width, image.height, serverMask, strokes, linePaint, circlePaint)
            out
        }
    }

    private fun drawMask(
        canvas: Canvas,
        width: Int,
        height: Int,
        serverMask: Bitmap?,
        strokes: List<BrushAction>,
        linePaint: Paint = strokePaint,
        circlePaint: Paint = dotPaint,
    ) {
        if (serverMask != null) {
            canvas.drawBitmap(serverMask, null, Rect(0, 0, width, height), bitmapPaint)
        } else {
            // Without a server mask, everything starts out kept.
            canvas.drawColor(Color.WHITE)
        }
        for (stroke in strokes) {
            val erase = stroke.brushMode == BrushMode.ERASE
            // ERASE clears the pixels under the stroke to transparent; RESTORE draws opaque white
            // over them in the default mode.
            val xfermode = if (erase) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
            linePaint.xfermode = xfermode
            circlePaint.xfermode = xfermode
            linePaint.color = Color.WHITE
            circlePaint.color = Color.WHITE
            // Lines take the full diameter while dots were given radius brushSize / 2, so both
            // have the same thickness.
            linePaint.strokeWidth = stroke.brushSize
            for (segment in stroke.paths) {
                when (segment) {
                    is PathSegment.Point2 -> canvas.drawCircle(segment.startX, segment.startY, segment.radius, circlePaint)
                    is PathSegment.Line -> canvas.drawLine(segment.startX, segment.startY, segment.endX, segment.endY, linePaint)
                }
            }
        }
        // Resets the modes so the next draw with these paints does not start in CLEAR.
        linePaint.xfermode = null
        circlePaint.xfermode = null
    }
}
