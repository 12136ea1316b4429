/*
 * Zoomable editing canvas that stacks a main image, a comparison image and a SnapDrawingView
 * layer. With the MANUAL tool, touches become brush or lasso input; with AUTO, taps toggle
 * detected-object masks. Touch phases share mode, touchDownX/Y and ignoreNextTouch: a down records
 * the start point, and moves draw once past a 20 px slop. A second finger switches to DRAG and
 * keeps the final lift from drawing; that lift ends the stroke. updateSnapImagePosition keeps the
 * drawing layer, boxes and undo/redo strokes aligned with the shown image after layout changes and
 * after the first bitmap. Methods that reach the child views need binding, which the constructor
 * sets.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.remove.ui.BrushBitmapSuspend;
import app.remove.ui.MaskToggleCallback;
import app.remove.ui.PadBrushChangeAction;
import app.remove.ui.PadTouchListener;
import app.startup.AdEventHandler;
import app.ui.util.ViewScopeKt;
import analytics.AnalyticsHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import databinding.EditorCanvasBinding;

import com.otaliastudios.zoom.ZoomEngine;
import com.otaliastudios.zoom.ZoomLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import runnables.ResetTouchRunnable;

import timber.log.Timber;

import imagegeometry.ServiceChecks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class IxveLioPadView extends ZoomLayout {
   /**
    * Prefixes the error thrown by onMeasure when a dimension is unspecified.
    */
   public final String logTag = "IxveLioPadView";
   /**
    * Gesture phase kept by onPadTouch; moves draw only while it is TOUCH.
    */
   public Mode mode;
   /**
    * Screen position of the last ACTION_DOWN, used for the 20 px move slop and the 200 px tap
    * limit; setMode resets both coordinates to 0.
    */
   public float touchDownX;
   public float touchDownY;
   /**
    * True until the first setImageBitmap call, which alone copies the bitmap into the comparison
    * view and schedules the position update.
    */
   public boolean isFirstBitmap;
   /**
    * Optional magnifier, fed on manual moves and hidden on each ACTION_UP; null until
    * setMiniMapView is called.
    */
   public MiniMapImageView miniMapView;
   /**
    * Set when a secondary finger lifts so the ACTION_UP that ends the gesture does not drop a
    * manual brush point.
    */
   public boolean ignoreNextTouch;
   /**
    * Tool chosen through setCurrentTool, which also copies it to the drawing view; MANUAL draws,
    * any other tool makes short taps go through the selection path.
    */
   public BottomToolsView.ToolMode currentTool;
   public Function0<Unit> onBrushChange;
   /**
    * Brush diameter in screen pixels, 70 by default; setBrushSize hands the drawing view half of
    * it divided by zoom, while the magnifier uses half of it unchanged.
    */
   public float brushSize;
   /**
    * Stored and returned by getToggleMaskSelect only; tap selection in onPadTouch calls the
    * drawing view's own toggleMaskSelectListener instead.
    */
   public Function2<? super String, ? super Boolean, Unit> toggleMaskSelectListener;
   /**
    * Set by the constructor once all three child views are found; each method that reads it throws
    * UninitializedPropertyAccessException while it is null.
    */
   public EditorCanvasBinding binding;
   /** The same binding, under the name the redo listener reads. */
   public EditorCanvasBinding canvasLayout;
   public static final int DEFAULT_INDEX = 0;

   /**
    * Sets zoom limits and overscroll, inflates the canvas layout as the single child, binds its
    * three required views and hands the drawing view mask-toggle and brush-change callbacks built
    * on this pad.
    */
   public IxveLioPadView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.mode = IxveLioPadView.Mode.NONE;
      this.currentTool = BottomToolsView.ToolMode.MANUAL;
      this.isFirstBitmap = true;
      this.brushSize = 70.0F;
      // Zoom is bounded between 1x and 4x; setBrushSize divides by the current zoom.
      this.setMinZoom(1.0F);
      this.setMaxZoom(4.0F);
      this.setOverScrollHorizontal(true);
      this.setOverScrollVertical(true);
      this.setOverPinchable(true);
      this.setAllowFlingInOverscroll(true);
      // Fling and one-finger panning start off because the initial tool is MANUAL, where one
      // finger draws; setCurrentTool turns both on for other tools.
      this.setFlingEnabled(false);
      this.setOneFingerScrollEnabled(false);
      this.setOnTouchListener(new PadTouchListener(this));
      // Inflated without attaching so the root can be added explicitly as this layout's content
      // view.
      View root = LayoutInflater.from(this.getContext()).inflate(R.layout.snap_edit_pad_view, this, false);
      this.addView(root);
      // missingId always holds the id being looked up, so a failed lookup falls through to the
      // throw below with that id.
      int missingId = R.id.imgMain;
      ImageView imgMain = (ImageView)ViewBindings.findChildViewById(root, missingId);
      if (imgMain != null) {
         missingId = R.id.imgOriginal;
         ImageView imgOriginal = (ImageView)ViewBindings.findChildViewById(root, missingId);
         if (imgOriginal != null) {
            missingId = R.id.vIxveLio;
            SnapDrawingView snapDrawingView = (SnapDrawingView)ViewBindings.findChildViewById(root, missingId);
            if (snapDrawingView != null) {
               this.binding = new EditorCanvasBinding((FrameLayout)root, imgMain, imgOriginal, snapDrawingView);
               this.canvasLayout = this.binding;
               snapDrawingView.setToggleMaskSelect(new MaskToggleCallback(this));
               EditorCanvasBinding currentBinding = this.binding;
                 if (currentBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                 }

                 currentBinding.vIxveLio.setOnBrushChange(new PadBrushChangeAction(this));
                 // Returning here is the only way past the missing-view exception below.
                 return;
            }
         }
      }

      // Reached only when imgMain, imgOriginal or vIxveLio is absent from the inflated layout; the
      // message names the first one missing.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Touch handler for the pad; event coordinates are view pixels and are converted to image space
    * before reaching the drawing view. Case labels are MotionEvent action codes: 0 DOWN, 1 UP, 2
    * MOVE, 5 POINTER_DOWN, 6 POINTER_UP; 3 and 4 do nothing.
    */
   public static final void onPadTouch(IxveLioPadView padView, MotionEvent event) {
      Intrinsics.checkNotNullParameter(padView, "this$0");
      // Masking with 255 (ACTION_MASK) drops the pointer index so secondary-pointer events compare
      // equal to 5 and 6.
      int action = event.getAction() & 255;
      Mode touchMode = IxveLioPadView.Mode.TOUCH;
      switch (action) {
         case 0:
            // setMode must come first because it zeroes touchDownX/Y; recording the start point
            // afterwards keeps it.
            padView.setMode(touchMode);
            padView.touchDownX = event.getX();
            padView.touchDownY = event.getY();
            break;
         case 1:
            float upX = event.getX();
            float upY = event.getY();
            // Convert the view coordinates to image coordinates
            float panX = padView.getPanX();
            // This equals upX / zoom - panX; for example zoom 2, panX -50 and upX 300 give (300 +
            // 100) / 2 = 200 in image space.
            float imageX = (upX - padView.getRealZoom() * panX) / padView.getRealZoom();
            float panY = padView.getPanY();
            float imageY = (upY - padView.getRealZoom() * panY) / padView.getRealZoom();
            tapHandling: {
               if (padView.currentTool != BottomToolsView.ToolMode.MANUAL) {
                  // A non-manual gesture counts as a tap only if the finger moved at most 200 px
                  // on each axis since ACTION_DOWN; longer swipes skip both selection and drawing
                  // but still reach the cleanup below.
                  if (!(Math.abs(padView.touchDownX - upX) > 200.0F) && !(Math.abs(padView.touchDownY - upY) > 200.0F)) {
                     EditorCanvasBinding tapBinding = padView.binding;
                       if(tapBinding == null){
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }
                     SnapDrawingView drawingView = tapBinding.vIxveLio;
                     // Outside AUTO the tap selects nothing but still reaches performClick.
                     if (drawingView.toolMode == BottomToolsView.ToolMode.AUTO) {
                        Iterator<Map.Entry<DetectObjectModel, RectF>> entries = drawingView.detectedObjects.entrySet().iterator();

                        objectSearch: {
                           DetectObjectModel model;
                           boolean selectable;
                           boolean hit;
                           // Find the first selectable object under the tap
                           do {
                              if (!entries.hasNext()) {
                                 break objectSearch;
                              }

                              Map.Entry<DetectObjectModel, RectF> entry = entries.next();
                              model = entry.getKey();
                              RectF bounds = entry.getValue();
                              // Objects whose mask id is in skippedMaskIds are never hit; where
                              // boxes overlap, hash-map iteration order decides which one is
                              // taken.
                              selectable = !drawingView.skippedMaskIds.contains(model.getRequiredMaskId());
                              hit = bounds.contains(imageX, imageY);
                           } while (!selectable || !hit);

                           // Tapping a selected object unselects it and tapping an unselected one
                           // selects it; the listener receives the mask id and the new state.
                           ArrayList<String> selectedIds = drawingView.selectedMaskIds;
                           if (selectedIds.contains(model.getRequiredMaskId())) {
                              // remove(Object) drops only the first occurrence of the id.
                              selectedIds.remove(model.getRequiredMaskId());
                              Function2 unselectCallback = drawingView.toggleMaskSelectListener;
                              if (unselectCallback != null) {
                                 unselectCallback.invoke(model.getRequiredMaskId(), Boolean.FALSE);
                              }
                           } else {
                              selectedIds.add(model.getRequiredMaskId());
                              Function2 selectCallback = drawingView.toggleMaskSelectListener;
                              if (selectCallback != null) {
                                 selectCallback.invoke(model.getRequiredMaskId(), Boolean.TRUE);
                              }
                           }

                           drawingView.invalidate();
                        }
                     }

                     // Every accepted non-manual tap reports a click, whether or not an object was
                     // hit.
                     padView.performClick();
                     break tapHandling;
                  }
               }

               // A manual gesture with no qualifying move still lands here, so a plain tap draws
               // one point at the lift position unless a secondary finger was used.
               if (padView.currentTool == BottomToolsView.ToolMode.MANUAL && !padView.ignoreNextTouch) {
                  EditorCanvasBinding drawBinding = padView.binding;
                  if (drawBinding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                  }
                  drawBinding.vIxveLio.handleTouch(imageX, imageY);
               }
            }

            // From here every ACTION_UP ends the current stroke, whatever the tool or tap outcome.
            EditorCanvasBinding upBinding = padView.binding;
              if(upBinding == null){
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
            SnapDrawingView snapDrawingView = upBinding.vIxveLio;
            snapDrawingView.currentAction = null;
            // Clears the drawing view's in-progress action and last point at the end of each
            // gesture.
            snapDrawingView.lastTouchPoint.set(0.0F, 0.0F);
            if (snapDrawingView.brushType == SnapDrawingView.BrushType.LASSO) {
               // Closing acts on the newest undo-stack entry; with an empty stack or an action
               // without points nothing is added.
               SnapDrawingView.BrushAction lastAction = CollectionsKt.lastOrNull(snapDrawingView.undoStack);
               if (lastAction != null) {
                  List<PointF> points = lastAction.pathPoints;
                  // Close the lasso by returning to its first point
                  PointF firstPoint = CollectionsKt.firstOrNull(points);
                  if (firstPoint != null) {
                     points.add(firstPoint);
                     lastAction.path.lineTo(firstPoint.x, firstPoint.y);
                  }
               }

               snapDrawingView.invalidate();
               Bundle lassoParams = new Bundle();
               // One analytics event is logged per ACTION_UP, chosen only by the drawing view's
               // brush type, even for taps with non-manual tools.
               AnalyticsHub.getInstance().logEvent("EDITOR_MANUAL_LASSO_DRAW", lassoParams);
            } else {
               Bundle brushParams = new Bundle();
               AnalyticsHub.getInstance().logEvent("EDITOR_MANUAL_BRUSH_DRAW", brushParams);
            }

            // Cleared so the suppression set by ACTION_POINTER_UP covers a single gesture.
            padView.ignoreNextTouch = false;
            MiniMapImageView miniMap = padView.miniMapView;
            if (miniMap != null) {
               // 8 is View.GONE, hiding the magnifier when the finger lifts.
               miniMap.setVisibility(8);
            }

            // Queues a ResetTouchRunnable for this pad 300 ms after the lift.
            padView.postDelayed(new ResetTouchRunnable(padView, 4), 300L);
            break;
         case 2:
            // Moves draw only in a single-finger TOUCH gesture with the MANUAL tool; in DRAG or
            // NONE they are ignored here.
            if (padView.mode == touchMode && padView.currentTool == BottomToolsView.ToolMode.MANUAL) {
               float moveDx = Math.abs(event.getX() - padView.touchDownX);
               float moveDy = Math.abs(event.getY() - padView.touchDownY);
               // The 20 px slop on either axis keeps small jitter from drawing; a down at
               // (100,100) and a move to (115,118) draws nothing, a move to (125,100) draws.
               if (moveDx > 20.0F || moveDy > 20.0F) {
                  float moveX = event.getX();
                  float movePanX = padView.getPanX();
                  float moveImageX = (moveX - padView.getRealZoom() * movePanX) / padView.getRealZoom();
                  float moveY = event.getY();
                  float movePanY = padView.getPanY();
                  float moveImageY = (moveY - padView.getRealZoom() * movePanY) / padView.getRealZoom();
                  EditorCanvasBinding moveBinding = padView.binding;
                  if (moveBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  moveBinding.vIxveLio.handleTouch(moveImageX, moveImageY);
                  MiniMapImageView magnifier = padView.miniMapView;
                  if (magnifier != null) {
                     float touchX = event.getX();
                     float touchY = event.getY();
                     // Magnifier radius is half the screen-pixel brushSize, 35 for the default 70,
                     // and its last flag is false only for the lasso brush.
                     float magnifierRadius = padView.brushSize / 2;
                     EditorCanvasBinding magnifierBinding = padView.binding;
                       if (magnifierBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                       }

                       magnifier.updateMagnifier(padView, touchX, touchY, magnifierRadius, magnifierBinding.vIxveLio.brushType != SnapDrawingView.BrushType.LASSO);
                     }
               }
            }
         // MOVE has no break and falls through to the break shared by these cases.
         case 3:
         case 4:
         default:
            break;
         // A second finger switches to DRAG, which stops manual drawing on moves.
         case 5:
            padView.setMode(IxveLioPadView.Mode.DRAG);
            break;
         // Lifting a secondary finger returns to NONE, so moves stay ignored until a new
         // ACTION_DOWN, and ignoreNextTouch keeps the final ACTION_UP from drawing a point.
         case 6:
            padView.setMode(IxveLioPadView.Mode.NONE);
            padView.ignoreNextTouch = true;
      }

   }

   /**
    * Aligns the drawing layer with the image as currently shown: computes the drawable's own rect
    * and its on-screen rect under the zoom matrix, stores both on the drawing view and fills
    * rectMatrix to map one onto the other. When the on-screen rect changed, it remaps detected
    * boxes and rescales every undo and redo action.
    */
   public static final void updateSnapImagePosition(IxveLioPadView view) {
      EditorCanvasBinding checkBinding = view.binding;
        if(checkBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

      // With no drawable yet, nothing is updated and nothing is logged.
      if (checkBinding.imgMain.getDrawable() != null) {
         EditorCanvasBinding currentBinding = view.binding;
           if(currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
           }

         ImageView mainImage = currentBinding.imgMain;
         Intrinsics.checkNotNullExpressionValue(mainImage, "binding.imgMain");
         RectF drawableRect = new RectF();
         drawableRect.set(mainImage.getDrawable().getBounds());
         EditorCanvasBinding displayBinding = view.binding;
           if(displayBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
           }

         ImageView displayImage = displayBinding.imgMain;
         Intrinsics.checkNotNullExpressionValue(displayImage, "binding.imgMain");
         Matrix engineMatrix = view.getEngine().getMatrix();
         RectF displayRect = ServiceChecks.getDisplayRect(displayImage, engineMatrix);
         SnapDrawingView drawingView = currentBinding.vIxveLio;
         // The previous imageBounds is kept as the reference for the rescale below.
         RectF oldImageRect = drawingView.imageBounds;
         drawingView.viewBounds = drawableRect;
         drawingView.imageBounds = displayRect;
         Matrix rectMatrix = drawingView.rectMatrix;
         // CENTER keeps the aspect ratio, centring the drawable rect inside displayRect when their
         // proportions differ.
         rectMatrix.setRectToRect(drawableRect, displayRect, Matrix.ScaleToFit.CENTER);
         // Comparing by value skips the remapping when the layout is unchanged, so strokes are not
         // scaled twice for the same rect.
         if (!Intrinsics.areEqual(oldImageRect, displayRect)) {
            drawingView.refreshMasks();
            // Map the detected object boxes onto the new display rect
            HashMap<DetectObjectModel, RectF> detectedObjects = drawingView.detectedObjects;
            Set<DetectObjectModel> models = detectedObjects.keySet();
            Intrinsics.checkNotNullExpressionValue(models, "detectedObjects.keys");
            // put only replaces values of existing keys, which is not a structural change, so
            // writing while iterating the key set is allowed.
            for (DetectObjectModel model : models) {
               // Boxes are rebuilt each time from the model's left, top, right, bottom values in
               // drawable space, so earlier mappings never accumulate.
               RectF box = new RectF(model.getBox()[0], model.getBox()[1], model.getBox()[2], model.getBox()[3]);
               rectMatrix.mapRect(box);
               detectedObjects.put(model, box);
               Map maskRects = drawingView.maskRects;
               String requiredMaskId = model.getRequiredMaskId();
               String mask = model.getMask();
               maskRects.put(requiredMaskId, new Pair<>(mask, box));
            }

            // Rescale the recorded strokes from the old display rect to the new one
            float scaleX = displayRect.width() / oldImageRect.width();
            float scaleY = displayRect.height() / oldImageRect.height();
            float newWidth = displayRect.width();
            float newArea = displayRect.height() * newWidth;
            float oldWidth = oldImageRect.width();
            // Widths and radii use the geometric mean of the two axis scales: sqrt(800000 /
            // 200000) = 2 in that example, or 1 for scaleX 2 and scaleY 0.5.
            float areaScale = (float)Math.sqrt(newArea / (oldImageRect.height() * oldWidth));

            // Popping into a temporary stack reverses the order, and popping back below restores
            // it, so undo order is unchanged.
            Stack<SnapDrawingView.BrushAction> rescaledUndo = new Stack<>();
            Stack<SnapDrawingView.BrushAction> undoStack = drawingView.undoStack;
            while (!undoStack.isEmpty()) {
               SnapDrawingView.BrushAction undoAction = undoStack.pop();
               if (undoAction.brushType == SnapDrawingView.BrushType.LASSO) {
                  Iterable<PointF> points = undoAction.pathPoints;
                  ArrayList<PointF> scaledPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                  for (PointF point : points) {
                     scaledPoints.add(new PointF(point.x * scaleX, point.y * scaleY));
                  }

                  // The path is rebuilt from the scaled points: a move to the first point, then
                  // straight lines through the rest, including the closing point added on lift.
                  Path lassoPath = new Path();
                  int index = 0;
                  for (PointF point : scaledPoints) {
                     if (index == 0) {
                        lassoPath.moveTo(point.x, point.y);
                     } else {
                        lassoPath.lineTo(point.x, point.y);
                     }
                     index++;
                  }

                  // Lasso copies get the rebuilt path and the scaled point list.
                  rescaledUndo.push(SnapDrawingView.BrushAction.copy$default(undoAction, null, 0.0F, lassoPath, CollectionsKt.toMutableList(scaledPoints), 7));
                  continue;
               }

               Iterable<SnapDrawingView.BrushShape> strokes = undoAction.brushShapes;
               ArrayList<SnapDrawingView.BrushShape> scaledStrokes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strokes, 10));
               for (SnapDrawingView.BrushShape stroke : strokes) {
                  SnapDrawingView.BrushShape scaledStroke;
                  // Only line and point shapes are handled; any other subtype throws.
                  if (stroke instanceof SnapDrawingView.BrushShape.LineShape) {
                     SnapDrawingView.BrushShape.LineShape segment = (SnapDrawingView.BrushShape.LineShape) stroke;
                     scaledStroke = new SnapDrawingView.BrushShape.LineShape(segment.startX * scaleX, segment.startY * scaleY, segment.endX * scaleX, segment.endY * scaleY);
                  } else {
                     if (!(stroke instanceof SnapDrawingView.BrushShape.PointShape)) {
                        throw new NoWhenBranchMatchedException();
                     }
                     SnapDrawingView.BrushShape.PointShape dot = (SnapDrawingView.BrushShape.PointShape) stroke;
                     // Point radii scale by areaScale, so round dabs stay round under unequal axis
                     // scales.
                     scaledStroke = new SnapDrawingView.BrushShape.PointShape(dot.centerX * scaleX, dot.centerY * scaleY, dot.radius * areaScale);
                  }
                  scaledStrokes.add(scaledStroke);
               }

               // Brush copies get the scaled shapes and a stroke width multiplied by the same
               // areaScale.
               rescaledUndo.push(SnapDrawingView.BrushAction.copy$default(undoAction, CollectionsKt.toMutableList(scaledStrokes), undoAction.strokeWidth * areaScale, null, null, 25));
            }

            while (!rescaledUndo.isEmpty()) {
               undoStack.push(rescaledUndo.pop());
            }

            // The redo stack is rescaled the same way, so redone actions also line up with the new
            // display rect.
            Stack<SnapDrawingView.BrushAction> rescaledRedo = new Stack<>();
            Stack<SnapDrawingView.BrushAction> redoStack = drawingView.redoStack;
            while (!redoStack.isEmpty()) {
               SnapDrawingView.BrushAction redoAction = redoStack.pop();
               if (redoAction.brushType == SnapDrawingView.BrushType.LASSO) {
                  Iterable<PointF> points = redoAction.pathPoints;
                  ArrayList<PointF> scaledPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                  for (PointF point : points) {
                     scaledPoints.add(new PointF(point.x * scaleX, point.y * scaleY));
                  }

                  Path lassoPath = new Path();
                  int index = 0;
                  for (PointF point : scaledPoints) {
                     if (index == 0) {
                        lassoPath.moveTo(point.x, point.y);
                     } else {
                        lassoPath.lineTo(point.x, point.y);
                     }
                     index++;
                  }

                  rescaledRedo.push(SnapDrawingView.BrushAction.copy$default(redoAction, null, 0.0F, lassoPath, CollectionsKt.toMutableList(scaledPoints), 7));
                  continue;
               }

               Iterable<SnapDrawingView.BrushShape> strokes = redoAction.brushShapes;
               ArrayList<SnapDrawingView.BrushShape> scaledStrokes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strokes, 10));
               for (SnapDrawingView.BrushShape stroke : strokes) {
                  SnapDrawingView.BrushShape scaledStroke;
                  if (stroke instanceof SnapDrawingView.BrushShape.LineShape) {
                     SnapDrawingView.BrushShape.LineShape segment = (SnapDrawingView.BrushShape.LineShape) stroke;
                     scaledStroke = new SnapDrawingView.BrushShape.LineShape(segment.startX * scaleX, segment.startY * scaleY, segment.endX * scaleX, segment.endY * scaleY);
                  } else {
                     if (!(stroke instanceof SnapDrawingView.BrushShape.PointShape)) {
                        throw new NoWhenBranchMatchedException();
                     }
                     SnapDrawingView.BrushShape.PointShape dot = (SnapDrawingView.BrushShape.PointShape) stroke;
                     scaledStroke = new SnapDrawingView.BrushShape.PointShape(dot.centerX * scaleX, dot.centerY * scaleY, dot.radius * areaScale);
                  }
                  scaledStrokes.add(scaledStroke);
               }

               rescaledRedo.push(SnapDrawingView.BrushAction.copy$default(redoAction, CollectionsKt.toMutableList(scaledStrokes), redoAction.strokeWidth * areaScale, null, null, 25));
            }

            while (!rescaledRedo.isEmpty()) {
               redoStack.push(rescaledRedo.pop());
            }

            // One redraw after all remapping is done.
            drawingView.invalidate();
         }

         // Logged on every call that finds a drawable, changed or not, under the drawing view's
         // tag.
         String message = "setSnapImagePosition " + drawableRect + " " + displayRect;
         String tag = drawingView.tag;
         Intrinsics.checkNotNullParameter(tag, "tag");
         Intrinsics.checkNotNullParameter(message, "message");
         Timber.Forest logger = Timber.Forest;
         logger.tag(tag);
         logger.d(message);
      }

   }

   /**
    * Every mode change also forgets the down point, so a caller that needs it must set it
    * afterwards, as ACTION_DOWN does.
    */
   private final void setMode(final Mode newMode) {
      this.mode = newMode;
      this.touchDownY = 0.0F;
      this.touchDownX = 0.0F;
   }

   /**
    * The remove button's name for getEditedBitmap: onResult gets the brush mask once it is drawn.
    */
   public final void addListener(Function1<? super Bitmap, Unit> onResult) {
      getEditedBitmap(onResult);
   }

   /**
    * With nothing on the undo stack the callback gets null at once on the caller's thread;
    * otherwise BrushBitmapSuspend runs in the drawing view's coroutine scope with the callback, so
    * the result arrives later.
    */
   public final void getEditedBitmap(Function1<? super Bitmap, Unit> onResult) {
      EditorCanvasBinding currentBinding = this.binding;

        if(currentBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

      SnapDrawingView drawingView = currentBinding.vIxveLio;
      if (drawingView.undoStack.isEmpty()) {
         onResult.invoke(null);
      } else {
         BuildersKt.launch(ViewScopeKt.getViewScope(drawingView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BrushBitmapSuspend(drawingView, onResult).invoke(continuation));
      }
   }

   /**
    * The drawing view gets the same tool and redraws.
    */
   public final void setCurrentTool(final BottomToolsView.ToolMode newTool) {
      this.currentTool = newTool;
      EditorCanvasBinding currentBinding = this.binding;
        if(currentBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

      SnapDrawingView drawingView = currentBinding.vIxveLio;
      drawingView.toolMode = newTool;
      drawingView.invalidate();
      BottomToolsView.ToolMode manualTool = BottomToolsView.ToolMode.MANUAL;
      // One-finger panning and fling are on only outside MANUAL, where one finger draws.
      this.setOneFingerScrollEnabled(newTool != manualTool);
      this.setFlingEnabled(newTool != manualTool);
   }

   /**
    * Unlike a tap, no toggle listener is called here.
    */
   public final void updateSelectedMasks(List<String> maskIds, boolean isChecked) {
      Intrinsics.checkNotNullParameter(maskIds, "maskIds");
      EditorCanvasBinding currentBinding = this.binding;
        if(currentBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

      SnapDrawingView drawingView = currentBinding.vIxveLio;
      ArrayList<String> selectedIds = drawingView.selectedMaskIds;
      if (isChecked) {
         // addAll appends ids even if already present; removeAll drops every copy of each id.
         selectedIds.addAll(maskIds);
      } else {
         selectedIds.removeAll(maskIds);
      }

      drawingView.invalidate();
   }

   /**
    * Keeps the screen-pixel size for the magnifier and gives the drawing view a radius in image
    * space.
    */
   public final void setBrushSize(float size) {
       this.brushSize = size;
       EditorCanvasBinding currentBinding = this.binding;
       if(currentBinding == null){
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
       }

       // Brush radius in image coordinates at the current zoom level
       ZoomEngine engine = this.getEngine();
       // Size 70 at zoom 2 gives the drawing view 70 / 2 / 2 = 17.5.
       float radius = size / engine.getZoom() / 2;
       currentBinding.vIxveLio.brushSize = radius;
   }

   public final BottomToolsView.ToolMode getCurrentTool() {
      return this.currentTool;
   }

   public final Function0<Unit> getOnBrushChange() {
      return this.onBrushChange;
   }

   /**
    * Delegates to the drawing view's own list of selected mask ids.
    */
   public final List<String> getSelectedIds() {
      EditorCanvasBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return currentBinding.vIxveLio.getMaskSelectedIds();
      }
   }

   /**
    * Returns the type of each detected object whose mask id is selected, in hash-map order;
    * objects without a type are left out and equal types repeat.
    */
   public final List<String> getSelectedObjectTypes() {
      EditorCanvasBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

      SnapDrawingView drawingView = currentBinding.vIxveLio;
        Set<DetectObjectModel> models = drawingView.detectedObjects.keySet();
        Intrinsics.checkNotNullExpressionValue(models, "detectedObjects.keys");
      ArrayList<DetectObjectModel> selectedModels = new ArrayList<>();
      Iterator<DetectObjectModel> modelIterator = models.iterator();

      while(modelIterator.hasNext()) {
         DetectObjectModel model = modelIterator.next();
         boolean isSelected;
         if (drawingView.selectedMaskIds.contains(model.getRequiredMaskId())) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         if (isSelected) {
            selectedModels.add(model);
         }
      }

      ArrayList<String> types = new ArrayList<>();
      Iterator<DetectObjectModel> selectedIterator = selectedModels.iterator();

      while(selectedIterator.hasNext()) {
         String type = selectedIterator.next().getType();
         if (type != null) {
            types.add(type);
         }
      }

      return types;
   }

   /**
    * Unchecked cast of the stored listener to the exact String/Boolean function type.
    */
   public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
      return (Function2<String, Boolean, Unit>) this.toggleMaskSelectListener;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
      int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
      if (widthMode != 0 && heightMode != 0) {
         int width = View.MeasureSpec.getSize(widthMeasureSpec);
         int height = View.MeasureSpec.getSize(heightMeasureSpec);
         this.setMeasuredDimension(width, height);
         this.measureChildren(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE));
      } else {
         throw new RuntimeException(this.logTag + " must be used with fixed dimensions (e.g. match_parent)");
      }
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      EditorCanvasBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // Reposition the drawing layer once the main image has been laid out
         View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
               IxveLioPadView padView = IxveLioPadView.this;
               IxveLioPadView.updateSnapImagePosition(padView);
               EditorCanvasBinding listenerBinding = padView.binding;
               if (listenerBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               listenerBinding.imgMain.removeOnLayoutChangeListener(this);
            }
         };
         // Each size change registers its own listener; all pending ones fire on the next imgMain
         // layout.
         currentBinding.imgMain.addOnLayoutChangeListener(layoutListener);
      }
   }

   /**
    * Shows a new bitmap in imgMain; the bitmap must not be null.
    */
   public final void setImageBitmap(Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      EditorCanvasBinding currentBinding = this.binding;

        if(currentBinding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

      currentBinding.imgMain.setImageBitmap(bitmap);
      // The first bitmap also becomes the original image and schedules a position update with a
      // 300 ms delay; later bitmaps leave imgOriginal alone, clear the mask bitmap and rebuild the
      // masks.
      if (this.isFirstBitmap) {
         EditorCanvasBinding originalBinding = this.binding;
           if(originalBinding == null){
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
           }

         // isFirstBitmap is cleared right after, so later calls never replace this image.
         originalBinding.compareView.setImageBitmap(bitmap);
         this.isFirstBitmap = false;
         EditorCanvasBinding mainBinding = this.binding;
           if(mainBinding == null){
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
           }

           ImageView mainImage = mainBinding.imgMain;
           Intrinsics.checkNotNullExpressionValue(mainImage, "binding.imgMain");

           // Function0 wrapper that realigns this pad when run.
           final class SnapPositionTask extends Lambda implements Function0 {
              SnapPositionTask() {
                 super(0);
              }

              @Override
              public final Object invoke() {
                 IxveLioPadView.updateSnapImagePosition(IxveLioPadView.this);
                 return Unit.INSTANCE;
              }
           }

           AdEventHandler.launchOnViewLifecycle(mainImage, 300L, new SnapPositionTask());
      } else {
         EditorCanvasBinding drawingBinding = this.binding;
           if(drawingBinding == null){
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
           }

           SnapDrawingView drawingView = drawingBinding.vIxveLio;
           // Stored strokes and detected boxes are left as they are; only a later display-rect
           // change rescales them.
           drawingView.maskBitmap = null;
           drawingView.refreshMasks();
           drawingView.invalidate();
      }

   }

   public final void setMiniMapView(MiniMapImageView miniMapImageView) {
      Intrinsics.checkNotNullParameter(miniMapImageView, "miniMapImageView");
      this.miniMapView = miniMapImageView;
      // Hide the mini map once it has been laid out
      if (ViewCompat.isLaidOut(miniMapImageView) && !miniMapImageView.isLayoutRequested()) {
         // 8 is View.GONE.
         miniMapImageView.setVisibility(8);
      } else {
         // Not laid out yet, so hiding waits for MiniMapHideListener's first layout callback.
         miniMapImageView.addOnLayoutChangeListener(new MiniMapHideListener(miniMapImageView));
      }

   }

   public final void setOnBrushChange(Function0<Unit> onBrushChange) {
      this.onBrushChange = onBrushChange;
   }

   public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> toggleMaskSelect) {
      this.toggleMaskSelectListener = toggleMaskSelect;
   }

   /**
    * Gesture phase; onPadTouch sets NONE, TOUCH and DRAG, and drawing on move checks only for
    * TOUCH.
    */
   public enum Mode {
      NONE,
      TOUCH,
      DRAG,
      ZOOM;
   }

}
