/*
 * Holds a photo in a full-size image view with a same-size container layered above it, where
 * movable graphics are added, selected, removed and finally drawn onto a bitmap. addGraphic
 * registers this view as each graphic's listener, so taps, closes and long presses come back
 * through the callbacks below. The container's children serve as the record of what is shown:
 * after each add or close the Listener gets a GraphicState with their ids in child order.
 * Selection is shown by a graphic's boundary container: hideBoundaries hides all of them, and a
 * tap shows only the tapped one. renderWithGraphics maps each graphic's on-screen rotation, scale
 * and offset onto the source bitmap's pixel size.
 */
package ixvelio.app.remove.screen.photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewGroupKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import timber.log.Timber;

import kotlin.sequences.SequencesKt;

import kotlin.collections.CollectionsKt;

import sticker.SnapGraphicView;

import sticker.TextStickerView;

import app.dialogs.FeatureClickListener;

public final class EditorGraphicView extends FrameLayout implements SnapGraphicView.Listener {
    /**
     * Graphics in the order addGraphic added them; a LinkedHashSet keeps insertion order and
     * ignores a second add of the same view. getAllGraphics hands out this same set, not a copy.
     */
    public final LinkedHashSet<SnapGraphicView> graphics;
    /** The same set as graphics, under the name the reset action clears. */
    public final LinkedHashSet<SnapGraphicView> addedViews;
    public final int graphicLimit;
    /**
     * Both layer fields start null and are filled by the constructor through their setters; their
     * getters throw UninitializedPropertyAccessException if read before that, and the return null
     * after the throw is never reached.
     */
    public AppCompatImageView imageView;
    public FrameLayout graphicContainer;

    public Listener listener;

    /**
     * Builds the two layers in order, image view first and graphic container second, so the
     * container is drawn above the photo and, as the last FrameLayout child, gets touches first.
     * Both use -1 (MATCH_PARENT) in each dimension and gravity 17 (Gravity.CENTER), so they cover
     * this view and share one center.
     */
    public EditorGraphicView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        this.graphics = new LinkedHashSet<>();
        this.addedViews = this.graphics;
        this.graphicLimit = 269;
        AppCompatImageView imageView = new AppCompatImageView(getContext(), null);
        // adjustViewBounds lets the image view resize its bounds to keep the bitmap's aspect
        // ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setId(View.generateViewId());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        imageView.setLayoutParams(layoutParams);
        this.setImageView(imageView);
        this.addView(this.getImageView());

        FrameLayout container = new FrameLayout(getContext());
        container.setId(View.generateViewId());
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, -1);
        containerParams.gravity = 17;
        container.setLayoutParams(containerParams);
        this.setGraphicContainer(container);
        this.addView(this.getGraphicContainer());

        this.setOnClickListener(new FeatureClickListener(this, 6));
    }

    public final AppCompatImageView getImageView() {
        AppCompatImageView appCompatImageView = this.imageView;
        if (appCompatImageView != null) {
            return appCompatImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageView");
        return null;
    }

    public final void setImageView(AppCompatImageView appCompatImageView) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<set-?>");
        this.imageView = appCompatImageView;
    }

    public final FrameLayout getGraphicContainer() {
        FrameLayout frameLayout = this.graphicContainer;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("graphicContainer");
        return null;
    }

    public final void setGraphicContainer(FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
        this.graphicContainer = frameLayout;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final Listener getListener() {
        return this.listener;
    }

    /**
     * Keeps only the container's SnapGraphicView children, skipping any other view, and returns
     * their ids in child order; an empty container gives an empty list. The list is built fresh on
     * each call, so each GraphicState owns its own list.
     */
    private final List<Integer> getAllGraphicId() {
        Iterable<?> children = (Iterable<?>) SequencesKt.toList(ViewGroupKt.getChildren(this.getGraphicContainer()));
        ArrayList<SnapGraphicView> graphicViews = new ArrayList<>();
        for (Object child : children) {
            if (child instanceof SnapGraphicView) {
                graphicViews.add((SnapGraphicView) child);
            }
        }
        ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(graphicViews, 10));
        for (SnapGraphicView graphic : graphicViews) {
            ids.add(Integer.valueOf(graphic.getId()));
        }
        return ids;
    }

    /**
     * Boundaries are hidden before the add so no earlier graphic stays selected; the new graphic
     * is added above all others.
     */
    public final void addGraphic(SnapGraphicView graphic) {
        this.hideBoundaries();
        graphic.setListener(this);
        try {
            // offset new graphics so they don't cover existing ones exactly
            if (this.hasGraphics()) {
                // The first graphic stays centered; each later one is shifted by -50 to 49 px on
                // each axis, since Kotlin's nextInt excludes its upper bound. An exception here is
                // only logged and the graphic is still added.
                Random.Default companion = Random.Default;
                graphic.setTranslationX(companion.nextInt(-50, 50));
                graphic.setTranslationY(companion.nextInt(-50, 50));
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }

        // Adding to the container before getAllGraphicId runs makes the reported list include the
        // new graphic's id.
        this.getGraphicContainer().addView(graphic);
        this.graphics.add(graphic);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onGraphicsUpdated(new GraphicState(this.getAllGraphicId()));
        }
    }

    /**
     * The boundary state is read before hideBoundaries, which hides every boundary including this
     * one. wasVisible is passed as isSelected, so a second tap on an already selected text sticker
     * reports true and a first tap reports false. Only TextStickerView taps reach the listener.
     */
    @Override
    public void onSingleTap(SnapGraphicView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        boolean wasVisible = view.getBoundaryContainer().getVisibility() == View.VISIBLE;
        this.hideBoundaries();
        view.getBoundaryContainer().setVisibility(View.VISIBLE);
        if (view instanceof TextStickerView) {
            Listener listener = this.listener;
            if (listener != null) {
                listener.onEditableSelected((TextStickerView) view, wasVisible);
            }
        }
    }

    /**
     * The reported ids come from the container's children, so after the removal the closed
     * graphic's id is absent from them.
     */
    @Override
    public void onClose(SnapGraphicView view) {
        this.getGraphicContainer().removeView(view);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onGraphicsUpdated(new GraphicState(this.getAllGraphicId()));
        }
    }

    /**
     * Long presses are accepted and ignored apart from the null check.
     */
    @Override
    public void onLongPress(SnapGraphicView view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Answers from the container's children, not from graphics, and stops at the first
     * SnapGraphicView; addGraphic calls it before adding, so it is false when the new graphic will
     * be the only one.
     */
    public final boolean hasGraphics() {
        Iterator<View> iterator = ViewGroupKt.getChildren(this.getGraphicContainer()).iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof SnapGraphicView) {
                return true;
            }
        }
        return false;
    }

    /**
     * The child count is read once and each child is checked by index; non-graphic children are
     * skipped.
     */
    public final void hideBoundaries() {
        int graphicCount = this.getGraphicContainer().getChildCount();
        for (int index = 0; index < graphicCount; index++) {
            View child = this.getGraphicContainer().getChildAt(index);
            SnapGraphicView graphic = child instanceof SnapGraphicView ? (SnapGraphicView) child : null;
            if (graphic != null) {
                graphic.getBoundaryContainer().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the source bitmap onto a new bitmap of the same size and config, then each graphic's
     * bitmap on top in child order, so later graphics cover earlier ones. Graphics whose getBitmap
     * is null are skipped, and the source bitmap is left as it was.
     */
    public final Bitmap renderWithGraphics(Bitmap sourceBitmap) {
        Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, new Paint());
        Iterable<?> children = (Iterable<?>) SequencesKt.toList(ViewGroupKt.getChildren(this.getGraphicContainer()));
        ArrayList<SnapGraphicView> graphicViews = new ArrayList<>();
        for (Object child : children) {
            if (child instanceof SnapGraphicView) {
                graphicViews.add((SnapGraphicView) child);
            }
        }
        for (SnapGraphicView graphic : graphicViews) {
            Bitmap graphicBitmap = graphic.getBitmap();
            if (graphicBitmap != null) {
                float centerX = canvas.getWidth() / 2.0F;
                float centerY = canvas.getHeight() / 2.0F;
                // The graphic bitmap is first centered on the canvas, then scaled by its initial
                // bitmap scale, rotated, scaled by the view's scale and shifted by its
                // translation. Every pivot is the canvas center because the container is centered
                // over the photo. The half sizes use integer division, so a 101 px wide bitmap is
                // offset by 50.
                Matrix matrix = new Matrix();
                matrix.postTranslate(centerX - graphicBitmap.getWidth() / 2, centerY - graphicBitmap.getHeight() / 2);
                matrix.postScale(graphic.getInitialBitmapScale(), graphic.getInitialBitmapScale(), centerX, centerY);
                // ratio between the output bitmap and the on-screen container
                float scaleRatio = (float) canvas.getWidth() / this.getGraphicContainer().getWidth();
                matrix.postRotate(graphic.getRotation(), centerX, centerY);
                // With a 2000 px wide source over a 1000 px wide container, scaleRatio is 2, so a
                // graphic with scaleX 1.5 is drawn at scale 3 and a translationX of 30 lands 60 px
                // right of center. Only scaleX is read, so both axes get the same factor, and the
                // container needs a nonzero width for the ratio to be finite.
                float scale = graphic.getScaleX() * scaleRatio;
                matrix.postScale(scale, scale, centerX, centerY);
                matrix.postTranslate(graphic.getTranslationX() * scaleRatio, graphic.getTranslationY() * scaleRatio);
                canvas.drawBitmap(graphicBitmap, matrix, new Paint());
            }
        }
        Intrinsics.checkNotNullExpressionValue(outputBitmap, "outputBitmap");
        return outputBitmap;
    }

    /**
     * Only the photo layer changes; graphics in the container stay as they are.
     */
    public final void setImageURI(Uri uri) {
        this.getImageView().setImageURI(uri);
    }

    /**
     * onGraphicsUpdated follows each add or close, and onEditableSelected follows a tap on a text
     * sticker.
     */
    public interface Listener {
        void onGraphicsUpdated(GraphicState state);

        void onEditableSelected(TextStickerView view, boolean isSelected);
    }

    /** graphicLimit, hideBoundaries and graphics under the names the editor screen uses. */
    public final int getStickerSize() {
        return this.graphicLimit;
    }

    public final void clearSelection() {
        hideBoundaries();
    }

    public final LinkedHashSet<SnapGraphicView> getAllGraphics() {
        return this.graphics;
    }

    /**
     * Snapshot of the graphic ids after an add or close. equals and hashCode use only viewIds, so
     * two states with the same ids in the same order are equal. getVisibleIds returns that same
     * list.
     */
    public static final class GraphicState {
        public final List<Integer> viewIds;

        public final List<Integer> getVisibleIds() {
            return this.viewIds;
        }

        public GraphicState(List<Integer> viewIds) {
            Intrinsics.checkNotNullParameter(viewIds, "viewIds");

            this.viewIds = viewIds;
        }

        @Override
        public final String toString() {
            return new StringBuilder("State(viewIds=").append(this.viewIds).append(')').toString();
        }

        @Override
        public final int hashCode() {
            return this.viewIds.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GraphicState)) {
                return false;
            } else {
                GraphicState state = (GraphicState) other;
                return Intrinsics.areEqual(this.viewIds, state.viewIds);
            }
        }
    }
}
