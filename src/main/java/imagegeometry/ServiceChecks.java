/*
 * Computes an image view's drawn picture area in its parent's coordinates, then maps it through a
 * caller's matrix.
 */
package imagegeometry;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Where an image view's picture is drawn.
 */
public final class ServiceChecks {
    private ServiceChecks() {
    }

    /**
     * The rect the view's drawable is shown in, in the coordinates of the view's parent, then
     * mapped through matrix (the transformation of the layout around them). Empty when the view
     * has no drawable.
     */
    public static RectF getDisplayRect(ImageView imageView, Matrix matrix) {
        RectF rect = new RectF();
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return rect;
        }
        // Starts from the bounds the drawable was given rather than its intrinsic size.
        rect.set(drawable.getBounds());
        imageView.getImageMatrix().mapRect(rect);
        // Adding the view's layout position plus its padding puts the rect in the parent's
        // coordinates. The view's own translation, scale and rotation are not applied.
        rect.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        matrix.mapRect(rect);
        // A new rect is built on each call, so callers may change it freely.
        return rect;
    }
}
