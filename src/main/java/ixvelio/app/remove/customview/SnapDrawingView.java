/*
 * Lets the user mark parts of an image as a mask drawn over it. In AUTO mode onDraw outlines each
 * detected object's rect unless its mask id is skipped. Each selected mask id is drawn, tinted
 * red, from its base64 image into its rect. In MANUAL mode handleTouch turns touches into shapes
 * or a lasso path on the newest BrushAction of undoStack, in image-local coordinates. onDraw then
 * clears the offscreen mask bitmap, replays every action onto it and draws it at the image's
 * top-left. createMaskBitmap must run once imageBounds has a size; until then strokes are recorded
 * but never painted.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import extensions.Base64Bitmaps;

import errors.LoggedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import kotlin.Pair;
import kotlin.Unit;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import utils.UiUtils;

public final class SnapDrawingView extends View {

    public final String tag = "SnapDrawingView";
    /**
     * Ids that onDraw draws as selected masks, in list order; an id shows only if maskEntries has
     * an entry for it.
     */
    public final ArrayList<String> maskSelectedIds = new ArrayList<>();
    /**
     * IxveLioPadView knows the selection, the object bounds, the mask entries and the image matrix
     * by these names: each is the same object as the field it is set from.
     */
    public final ArrayList<String> selectedMaskIds = maskSelectedIds;
    public final HashMap<DetectObjectModel, RectF> detectedObjects;
    public final LinkedHashMap maskRects;
    public final Matrix rectMatrix;
    /** UndoOrCloseClickListener's name for redoStack. */
    public final Stack<BrushAction> redoPaths;
    public final Paint unselectedMaskPaint;
    public final Paint selectedMaskPaint;
    public final Paint brushPaint;
    public final Paint bitmapPaint;
    public final Paint eraserStrokePaint;
    public final Paint eraserDotPaint;
    public final Paint whiteOutlinePaint;
    public final Paint lassoFillPaint;
    /**
     * A radius in pixels. Dots use it as their radius and lines use twice it as stroke width, so
     * both cover the same width. Each new BrushAction captures its current value.
     */
    public float brushSize;
    /**
     * Where the image sits in view coordinates. Touch points are stored relative to its left and
     * top, and its size sets the mask bitmap size.
     */
    public RectF imageBounds;
    /**
     * Sized to imageBounds by createMaskBitmap and null before that; while it is null, onDraw
     * paints nothing from the replay.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelectListener;
    public Function0<Unit> brushChangeListener;
    public RectF viewBounds;
    public final Matrix imageMatrix;
    public final HashMap<DetectObjectModel, RectF> detectedObjectBounds;
    /**
     * Maps a mask id to a Pair. `first` is the base64 mask image and `second` is
     * the destination rect.
     */
    public final LinkedHashMap maskEntries;
    /**
     * Mask ids whose detected object gets no outline in AUTO mode.
     */
    public final LinkedHashSet<String> skippedMaskIds;
    public BottomToolsView.ToolMode toolMode;
    /**
     * The action that new brush input extends; a new one is started only while this is null.
     */
    public BrushAction currentAction;
    public BrushType brushType;
    /**
     * Starts at (0,0), which handleTouch treats as having no previous point.
     */
    public final PointF lastTouchPoint;
    /**
     * Emptied whenever new input arrives through ensureCurrentAction.
     */
    public final Stack<BrushAction> redoStack;
    /**
     * Replayed oldest first on every draw, so later actions paint over, or erase, what earlier
     * ones drew.
     */
    public final Stack<BrushAction> undoStack;

    public SnapDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        Paint unselectedMaskPaint = new Paint();
        unselectedMaskPaint.setAntiAlias(true);
        int color = ContextCompat.getColor(context, R.color.blue);
        unselectedMaskPaint.setColor(color);
        unselectedMaskPaint.setStyle(Paint.Style.STROKE);
        float strokeWidth = 3.0f;
        unselectedMaskPaint.setStrokeWidth(strokeWidth);
        this.unselectedMaskPaint = unselectedMaskPaint;

        Paint selectedMaskPaint = new Paint();
        selectedMaskPaint.setAntiAlias(true);
        selectedMaskPaint.setStyle(Paint.Style.STROKE);
        selectedMaskPaint.setStrokeWidth(strokeWidth);
        int color2 = ContextCompat.getColor(context, R.color.red);
        // SRC_ATOP tints every drawn pixel of a mask red while keeping the mask's own alpha,
        // whatever colors the decoded image has.
        ColorFilter colorFilter = new PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_ATOP);
        selectedMaskPaint.setColorFilter(colorFilter);
        this.selectedMaskPaint = selectedMaskPaint;

        Paint brushPaint = new Paint();
        int color3 = ContextCompat.getColor(context, R.color.red);
        brushPaint.setColor(color3);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setAntiAlias(true);
        this.brushPaint = brushPaint;

        Paint bitmapPaint = new Paint();
        int color4 = ContextCompat.getColor(context, R.color.red);
        bitmapPaint.setColor(color4);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setStrokeWidth(1.0f);
        bitmapPaint.setAntiAlias(true);
        this.bitmapPaint = bitmapPaint;

        Paint eraserStrokePaint = new Paint();
        eraserStrokePaint.setColor(0);
        eraserStrokePaint.setStyle(Paint.Style.STROKE);
        eraserStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        eraserStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        eraserStrokePaint.setAntiAlias(true);
        // Color 0 with CLEAR makes these strokes erase mask pixels to transparent instead of
        // painting them.
        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        eraserStrokePaint.setXfermode(xfermode);
        this.eraserStrokePaint = eraserStrokePaint;

        Paint eraserDotPaint = new Paint();
        eraserDotPaint.setColor(0);
        eraserDotPaint.setStyle(Paint.Style.FILL);
        eraserDotPaint.setStrokeWidth(1.0f);
        eraserDotPaint.setAntiAlias(true);
        Xfermode xfermode2 = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        eraserDotPaint.setXfermode(xfermode2);
        this.eraserDotPaint = eraserDotPaint;

        // Flag 1 is ANTI_ALIAS_FLAG.
        Paint whiteOutlinePaint = new Paint(1);
        int color5 = ContextCompat.getColor(context, R.color.white);
        whiteOutlinePaint.setColor(color5);
        whiteOutlinePaint.setStyle(Paint.Style.STROKE);
        int pxWidth = 2;
        // 2 dp converted to pixels, so the lasso outline keeps the same visual width at any screen
        // density.
        float dpToPx2 = UiUtils.dpToPx(pxWidth, context);
        whiteOutlinePaint.setStrokeWidth(dpToPx2);
        this.whiteOutlinePaint = whiteOutlinePaint;

        Paint lassoFillPaint = new Paint(1);
        int color6 = ContextCompat.getColor(context, R.color.red);
        lassoFillPaint.setColor(color6);
        lassoFillPaint.setStyle(Paint.Style.FILL);
        int pxWidth2 = 2;
        float dpToPx = UiUtils.dpToPx(pxWidth2, context);
        lassoFillPaint.setStrokeWidth(dpToPx);
        this.lassoFillPaint = lassoFillPaint;

        brushSize = 35.0f;
        imageBounds = new RectF();
        viewBounds = new RectF();
        imageMatrix = new Matrix();
        detectedObjectBounds = new HashMap<>();
        maskEntries = new LinkedHashMap();
        skippedMaskIds = new LinkedHashSet();
        detectedObjects = detectedObjectBounds;
        maskRects = maskEntries;
        rectMatrix = imageMatrix;
        // Touch input starts enabled, in the additive brush mode.
        toolMode = BottomToolsView.ToolMode.MANUAL;
        brushType = BrushType.BRUSH_PLUS;
        lastTouchPoint = new PointF(0.0f, 0.0f);
        redoStack = new Stack<>();
        undoStack = new Stack<>();
        redoPaths = redoStack;
    }

    /**
     * Starts a new BrushAction from the current type and size when none is in progress and pushes
     * it onto undoStack, so later shapes of the same gesture land in it. Every call also empties
     * redoStack, so redo cannot reapply old actions on top of new drawing.
     */
    public final void ensureCurrentAction() {
        if (currentAction == null) {
            BrushAction action = new BrushAction(
                    brushType,
                    new ArrayList<>(),
                    brushSize,
                    new Path(),
                    new ArrayList<>()
            );
            currentAction = action;
            undoStack.add(action);
        }
        Stack<BrushAction> redoStack = this.redoStack;
        if (!redoStack.isEmpty()) {
            redoStack.clear();
        }
    }

    public final void handleTouch(float x, float y) {
        // Ignored outside MANUAL. Coordinates arrive in view space and are stored minus
        // imageBounds.left and top, which matches where onDraw places the mask bitmap.
        if (toolMode != BottomToolsView.ToolMode.MANUAL) return;

        // A lasso has no distance threshold, so every call extends the path.
        if (brushType == BrushType.LASSO) {
            ensureCurrentAction();
            Stack<BrushAction> undoStack = this.undoStack;
            // Points go to the top of undoStack, which is what onDraw replays.
            BrushAction action = CollectionsKt.lastOrNull(undoStack);
            if (action != null) {
                RectF bounds = imageBounds;
                float localX = x - bounds.left;
                float localY = y - bounds.top;
                Path path = action.path;
                // The first point of a lasso starts the path, and each later one adds a straight
                // segment.
                if (path.isEmpty()) {
                    path.moveTo(localX, localY);
                } else {
                    path.lineTo(localX, localY);
                }
                PointF toPoint = new PointF(localX, localY);
                List<PointF> pathPoints = action.pathPoints;
                // pathPoints mirrors the path so that onDraw can tell whether the lasso ends where
                // it began.
                pathPoints.add(toPoint);
            }
            Function0<Unit> listener = brushChangeListener;
            if (listener != null) {
                listener.invoke();
            }
            invalidate();
        } else {
            PointF lastTouchPoint = this.lastTouchPoint;
            float dx = x - lastTouchPoint.x;
            float dy = y - lastTouchPoint.y;
            // The distance from the previous touch: from (100,100) to (112,116), dx is 12, dy is
            // 16 and the distance is 20.
            float distance = (float) Math.sqrt((float)Math.pow((double)dx, 2.0) + (float)Math.pow((double)dy, 2.0));
            float thresholdDistance = 10.0f;
            boolean draggedFar = distance > thresholdDistance;
            // A previous point counts only if both of its coordinates are above 0, so the initial
            // (0,0), or any touch on the view's left or top edge, never leads to a line.
            boolean hasLastPoint = lastTouchPoint.x > 0.0f && lastTouchPoint.y > 0.0f;
            // For example, (100,100) to (106,108) gives a distance of 10, which is not above 10,
            // so a dot is stamped; at 20 a line joins the two points.
            boolean shouldAddLine = draggedFar && hasLastPoint;

            if (shouldAddLine) {
                ensureCurrentAction();
                Paint brushPaint = this.brushPaint;
                float doubledBrushSize = brushSize * 2;
                // Sets the width on the live paint; onDraw sets it again from each action's own
                // size.
                brushPaint.setStrokeWidth(doubledBrushSize);
                BrushAction action = CollectionsKt.lastOrNull(undoStack);
                if (action != null) {
                    RectF bounds = imageBounds;
                    float startX = lastTouchPoint.x - bounds.left;
                    float startY = lastTouchPoint.y - bounds.top;
                    float endX = x - bounds.left;
                    float endY = y - bounds.top;
                    BrushShape.LineShape line = new BrushShape.LineShape(
                            startX,
                            startY,
                            endX,
                            endY
                    );
                    List<BrushShape> brushShapes = action.brushShapes;
                    brushShapes.add(line);
                }
            } else {
                // Close or first touches become dots with a radius of brushSize.
                ensureCurrentAction();
                BrushAction currentAction = this.currentAction;
                if (currentAction != null) {
                    RectF bounds = imageBounds;
                    float localX = x - bounds.left;
                    float localY = y - bounds.top;
                    float pointRadius = brushSize;
                    BrushShape.PointShape point = new BrushShape.PointShape(
                            localX,
                            localY,
                            pointRadius
                    );
                    List<BrushShape> brushShapes = currentAction.brushShapes;
                    brushShapes.add(point);
                }
                // The top of undoStack, which onDraw replays, also receives the dot.
                BrushAction action = CollectionsKt.lastOrNull(undoStack);
                if (action != null) {
                    RectF bounds = imageBounds;
                    float localX = x - bounds.left;
                    float localY = y - bounds.top;
                    float pointRadius = brushSize;
                    BrushShape.PointShape point = new BrushShape.PointShape(
                            localX,
                            localY,
                            pointRadius
                    );
                    List<BrushShape> brushShapes = action.brushShapes;
                    brushShapes.add(point);
                }
            }

            // Stored in view coordinates; the next call measures its distance from here.
            lastTouchPoint.set(x, y);
            Function0<Unit> listener = this.brushChangeListener;
            if (listener != null) {
                listener.invoke();
            }
            invalidate();
        }
    }

    public final void createMaskBitmap() {
        // The casts truncate, so a width of 0.9 becomes 0 and counts as not laid out.
        int width = (int) imageBounds.width();
        int height = (int) imageBounds.height();
        // Logs a LoggedException under the tag LogService and keeps any earlier mask bitmap and
        // canvas.
        if (width == 0 || height == 0) {
            String message = "Image hasn't been laid out yet";
            LoggedException exception = new LoggedException();
            Timber.Forest forest = Timber.Forest;
            forest.tag("LogService");
            forest.e(exception, message);
        } else {
            Bitmap bitmap = Bitmap.createBitmap(
                    (int) imageBounds.width(),
                    (int) imageBounds.height(),
                    Bitmap.Config.ARGB_8888
            );
            // Replacing the canvas drops the old pixels, but onDraw repaints everything from
            // undoStack anyway.
            maskCanvas = new Canvas(bitmap);
            maskBitmap = bitmap;
        }
    }

    public final List<String> getMaskSelectedIds() {
        return maskSelectedIds;
    }

    public final Function0<Unit> getOnBrushChange() {
        return brushChangeListener;
    }

    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        // An unchecked cast of the stored listener to the narrower function type.
        return (Function2<String, Boolean, Unit>) toggleMaskSelectListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Outlines use the blue stroke with 8 px corners and are drawn straight onto the view
        // canvas, not onto the mask.
        if (toolMode == BottomToolsView.ToolMode.AUTO) {
            for (Map.Entry<DetectObjectModel, RectF> entry : detectedObjectBounds.entrySet()) {
                DetectObjectModel key = entry.getKey();
                String maskId = key.getRequiredMaskId();
                boolean skipped = skippedMaskIds.contains(maskId);

                if (!skipped && canvas != null) {
                    RectF rect = entry.getValue();
                    float radius = 8.0f;
                    Paint paint = unselectedMaskPaint;
                    canvas.drawRoundRect(
                            rect,
                            radius,
                            radius,
                            paint
                    );
                }
            }
        }

        for (String maskId : maskSelectedIds) {
            Pair pair = (Pair) maskEntries.get(maskId);
            // Drawing needs both a base64 image and a destination rect; an id missing from
            // maskEntries is passed over.
            if (pair != null && (String) pair.getFirst() != null) {

                pair = (Pair) maskEntries.get(maskId);
                if (pair != null && (RectF) pair.getSecond() != null && canvas != null) {
                    Context context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Decoded anew for every selected mask on each draw.
                    Bitmap bitmap = Base64Bitmaps.decodeBase64Bitmap(context, (String) pair.getFirst());
                    // View.setAlpha makes the whole view 40% opaque, outlines included.
                    setAlpha(0.4f);
                    RectF destRect = (RectF) pair.getSecond();
                    // A null source rect scales the whole bitmap into destRect.
                    canvas.drawBitmap(
                            bitmap,
                            null,
                            destRect,
                            selectedMaskPaint
                    );
                }
            }
        }

        Canvas maskCanvas = this.maskCanvas;
        if (maskCanvas != null) {
            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
            // MULTIPLY with the transparent color 0 yields zero alpha and zero color everywhere,
            // wiping the mask so the replay below starts from empty each frame.
            maskCanvas.drawColor(0, mode);
        }

        for (BrushAction action : undoStack) {
            BrushType brushType = action.brushType;
            // Ordinals follow the BrushType order: 0 is LASSO, 1 is BRUSH_PLUS and 2 is
            // BRUSH_MINUS. Reordering the enum changes which branch each type takes.
            int ordinal = brushType.ordinal();
            List<BrushShape> shapes = action.brushShapes;
            float size = action.brushSize;

            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // BRUSH_MINUS draws lines with the CLEAR stroke paint and dots with the
                        // CLEAR fill paint, erasing whatever earlier actions painted beneath them.
                        eraserStrokePaint.setStrokeWidth(size * 2);
                        for (BrushShape shape : shapes) {
                            if (shape instanceof BrushShape.LineShape) {
                                BrushShape.LineShape line = (BrushShape.LineShape) shape;
                                Canvas maskCanvas2 = this.maskCanvas;
                                if (maskCanvas2 != null) {
                                    maskCanvas2.drawLine(
                                            line.startX,
                                            line.startY,
                                            line.endX,
                                            line.endY,
                                            eraserStrokePaint
                                    );
                                }
                            } else if (shape instanceof BrushShape.PointShape) {
                                BrushShape.PointShape point = (BrushShape.PointShape) shape;
                                float centerX = point.centerX;
                                Canvas maskCanvas2 = this.maskCanvas;
                                if (maskCanvas2 != null) {
                                    float centerY = point.centerY;
                                    float radius2 = point.radius;
                                    Paint dotPaint = eraserDotPaint;
                                    maskCanvas2.drawCircle(
                                            centerX,
                                            centerY,
                                            radius2,
                                            dotPaint
                                    );
                                }
                            }
                        }
                    }
                } else {
                    // BRUSH_PLUS draws red lines twice the action's size in width and red dots
                    // with their own stored radius.
                    brushPaint.setStrokeWidth(size * 2);
                    for (BrushShape shape : shapes) {
                        if (shape instanceof BrushShape.LineShape) {
                            BrushShape.LineShape line = (BrushShape.LineShape) shape;
                            Canvas maskCanvas2 = this.maskCanvas;
                            if (maskCanvas2 != null) {
                                maskCanvas2.drawLine(
                                        line.startX,
                                        line.startY,
                                        line.endX,
                                        line.endY,
                                        brushPaint
                                );
                            }
                        } else if (shape instanceof BrushShape.PointShape) {
                            BrushShape.PointShape point = (BrushShape.PointShape) shape;
                            Canvas maskCanvas2 = this.maskCanvas;
                            if (maskCanvas2 != null) {
                                float centerX = point.centerX;
                                float centerY = point.centerY;
                                float radius3 = point.radius;
                                Paint paint2 = bitmapPaint;
                                maskCanvas2.drawCircle(
                                        centerX,
                                        centerY,
                                        radius3,
                                        paint2
                                );
                            }
                        }
                    }
                }
            } else {
                List<PointF> points = action.pathPoints;
                PointF first = (PointF) CollectionsKt.firstOrNull(points);
                PointF last = (PointF) CollectionsKt.lastOrNull(points);
                // areEqual on PointF compares coordinates. A lasso whose last point equals its
                // first is filled red; otherwise its open path is drawn as a white outline. An
                // empty list gives null for both, so it counts as closed and draws an empty path.
                boolean isClosed = Intrinsics.areEqual(first, last);
                Path path = action.path;
                if (isClosed) {
                    Canvas maskCanvas3 = this.maskCanvas;
                    if (maskCanvas3 != null) {
                        Paint fillPaint = lassoFillPaint;
                        maskCanvas3.drawPath(path, fillPaint);
                    }
                } else {
                    Canvas maskCanvas4 = this.maskCanvas;
                    if (maskCanvas4 != null) {
                        Paint strokePaint = whiteOutlinePaint;
                        maskCanvas4.drawPath(path, strokePaint);
                    }
                }
            }
        }

        // Drawn after the replay above, so this frame already shows the latest stroke or undo.
        Bitmap bitmap2 = maskBitmap;
        if (bitmap2 != null) {
            if (canvas != null) {
                setAlpha(0.4f);
                canvas.drawBitmap(
                        bitmap2,
                        imageBounds.left,
                        imageBounds.top,
                        bitmapPaint);
            }
        }
    }

    public final void setOnBrushChange(Function0<Unit> listener) {
        brushChangeListener = listener;
    }

    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> listener) {
        toggleMaskSelectListener = listener;
    }

    // The editor's other classes were written against these names for the members above.
    public final Stack<BrushAction> getPaths() {
        return undoStack;
    }

    public final Stack<BrushAction> getPathHistory() {
        return redoStack;
    }

    public final Bitmap getSelectedMask() {
        return maskBitmap;
    }

    public final void setSelectedMask(Bitmap bitmap) {
        maskBitmap = bitmap;
    }

    /**
     * Both refreshMask and refreshMasks rebuild an empty bitmap sized to the current imageBounds,
     * and the next onDraw refills it from undoStack.
     */
    public final void refreshMask() {
        createMaskBitmap();
    }

    public final void refreshMasks() {
        createMaskBitmap();
    }

    /**
     * Pieces of a brush action in image-local coordinates: a line between two points, or a filled
     * dot.
     */
    public static abstract class BrushShape {

        public static final class LineShape extends BrushShape {
            public final float startX;
            public final float startY;
            public final float endX;
            public final float endY;

            public LineShape(float startX, float startY, float endX, float endY) {
                super();
                this.startX = startX;
                this.startY = startY;
                this.endX = endX;
                this.endY = endY;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof LineShape)) return false;

                LineShape other = (LineShape) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which
                // agrees with Float.hashCode, so equal shapes always hash alike.
                if (Float.compare(startX, other.startX) != 0) return false;
                if (Float.compare(startY, other.startY) != 0) return false;
                if (Float.compare(endX, other.endX) != 0) return false;
                return Float.compare(endY, other.endY) == 0;
            }

            @Override
            public int hashCode() {
                // A hash built by multiplying by 31 over the four coordinates in declaration
                // order.
                int result = Float.hashCode(startX) * 31;
                result = (result + Float.hashCode(startY)) * 31;
                result = (result + Float.hashCode(endX)) * 31;
                return Float.hashCode(endY) + result;
            }

            @Override
            public String toString() {
                return "Line(startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY + ")";
            }
        }

        public static final class PointShape extends BrushShape {
            public final float centerX;
            public final float centerY;
            public final float radius;

            public PointShape(float centerX, float centerY, float radius) {
                super();
                this.centerX = centerX;
                this.centerY = centerY;
                this.radius = radius;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof PointShape)) return false;

                PointShape other = (PointShape) obj;
                if (Float.compare(centerX, other.centerX) != 0) return false;
                if (Float.compare(centerY, other.centerY) != 0) return false;
                return Float.compare(radius, other.radius) == 0;
            }

            @Override
            public int hashCode() {
                int result = Float.hashCode(centerX) * 31;
                result = (result + Float.hashCode(centerY)) * 31;
                return Float.hashCode(radius) + result;
            }

            @Override
            public String toString() {
                return "Point(startX=" + centerX + ", startY=" + centerY + ", radius=" + radius + ")";
            }
        }
    }

    /**
     * One recorded gesture. brushType decides which data onDraw uses: brushShapes for the two
     * brushes, or path and pathPoints for the lasso. brushSize is fixed at creation, so later size
     * changes leave earlier lines as wide as they were drawn.
     */
    public static final class BrushAction {
        public final BrushType brushType;
        public final List<BrushShape> brushShapes;
        public final float brushSize;
        public final Path path;
        public final List<PointF> pathPoints;
        /** The pad's name for brushSize. */
        public final float strokeWidth;

        public BrushAction(BrushType brushType, List<BrushShape> brushShapes, float brushSize, Path path, List<PointF> pathPoints) {
            Intrinsics.checkNotNullParameter(brushType, "brushType");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(pathPoints, "pathPoints");

            this.brushType = brushType;
            this.brushShapes = brushShapes;
            this.brushSize = brushSize;
            this.path = path;
            this.pathPoints = pathPoints;
            this.strokeWidth = brushSize;
        }

        /**
         * Bits 2, 4, 8 and 16 choose the shapes, size, path and points: when a bit is set the
         * value comes from action, and when it is clear it comes from the argument. Bit 1 must be
         * set, because otherwise brushType is null and fails the check below.
         */
        public static BrushAction copy$default(BrushAction action, List brushShapes, float brushSize, Path path, List pathPoints, int mask) {
            BrushType brushType = (mask & 1) != 0 ? action.brushType : null;
            List shapes = (mask & 2) != 0 ? action.brushShapes : brushShapes;
            float size = (mask & 4) != 0 ? action.brushSize : brushSize;
            Path pathVal = (mask & 8) != 0 ? action.path : path;
            List pointsList = (mask & 16) != 0 ? action.pathPoints : pathPoints;

            Intrinsics.checkNotNullParameter(brushType, "brushType");
            Intrinsics.checkNotNullParameter(shapes, "brushShapes");
            Intrinsics.checkNotNullParameter(pathVal, "path");
            Intrinsics.checkNotNullParameter(pointsList, "pathPoints");

            return new BrushAction(brushType, shapes, size, pathVal, pointsList);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BrushAction)) return false;

            BrushAction other = (BrushAction) obj;
            if (brushType != other.brushType) return false;
            // Shapes and points compare element by element, as lists.
            if (!Intrinsics.areEqual(brushShapes, other.brushShapes)) return false;
            if (Float.compare(brushSize, other.brushSize) != 0) return false;
            if (!Intrinsics.areEqual(path, other.path)) return false;
            if (!Intrinsics.areEqual(pathPoints, other.pathPoints)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = brushType.hashCode() * 31;
            int hash = brushShapes.hashCode() + result;
            int i = hash * 31;
            result = (i + Float.hashCode(brushSize)) * 31;
            hash = path.hashCode() + result;
            hash = hash * 31;
            return pathPoints.hashCode() + hash;
        }

        @Override
        public String toString() {
            return new StringBuilder("BrushAction(brushType=").append(brushType)
                            .append(", brushShapes=").append(brushShapes).append(", brushSize=").append(brushSize)
                            .append(", path=").append(path).append(", pathPoints=").append(pathPoints).append(')').toString();
        }
    }

    public enum BrushType {
        LASSO,
        BRUSH_PLUS,
        BRUSH_MINUS;

        BrushType() {
        }
    }
}
