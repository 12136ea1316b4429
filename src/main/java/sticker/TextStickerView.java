/*
 * Text overlay built on SnapGraphicView. It checks its children in the same way as StickerView,
 * then turns on the drawing cache of its TextView. getBitmap returns that cache. A
 * TextStyleBuilder is held in one field, reachable by two pairs of accessor names.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import databinding.TextStickerBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapBoundaryView;

import editor.TextStyleBuilder;
import c0.m_2;

/**
 * View used to draw text. Has styles and uses a transform container.
 *
 */
public final class TextStickerView extends SnapGraphicView {

  public final TextStickerBinding binding;

  public TextStyleBuilder styleBuilder;

  public TextStickerView(Context context) {
    super(context, null, 0);
    LayoutInflater.from(context).inflate(R.layout.snap_graphic_text, this);
    // Each required child is looked up in turn; missingId names the one reported if absent.
    int missingId = R.id.boundaryContainer;
    FrameLayout boundaryContainer = (FrameLayout) m_2.c(R.id.boundaryContainer, this);
    if (boundaryContainer != null) {
      missingId = R.id.ic_close;
      if ((ImageView) m_2.c(R.id.ic_close, this) != null) {
        missingId = R.id.ic_resize;
        if ((ImageView) m_2.c(R.id.ic_resize, this) != null) {
          missingId = R.id.ic_rotate;
          if ((ImageView) m_2.c(R.id.ic_rotate, this) != null) {
            missingId = R.id.imageContainer;
            FrameLayout imageContainer = (FrameLayout) m_2.c(R.id.imageContainer, this);
            if (imageContainer != null) {
              missingId = R.id.text;
              TextView text = (TextView) m_2.c(R.id.text, this);
              if (text != null) {
                missingId = R.id.view_bounding;
                if ((SnapBoundaryView) m_2.c(R.id.view_bounding, this) != null) {
                  // The binding keeps boundaryContainer, imageContainer and text. The icons and
                  // view_bounding are only checked to be present.
                  this.binding = new TextStickerBinding(this, boundaryContainer, imageContainer, text);
                  this.initGestures();
                  // getBitmap depends on this. Without the drawing cache enabled, the text view
                  // has no cached bitmap to return.
                  this.getObjectView().setDrawingCacheEnabled(true);
                  return;
                }
              }
            }
          }
        }
      }
    }
    // As in StickerView, the message names the first child that was not found.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

  }


  @Override
  public TextView getObjectView() {
    TextView text = binding.text;
    return text;
  }


  @Override
  public Bitmap getBitmap() {
    // Returns the TextView's current drawing cache rather than a stored bitmap, so the image
    // follows the text as it is now drawn.
    Bitmap drawingCache = this.getObjectView().getDrawingCache();
    return drawingCache;
  }

  public final TextStyleBuilder getStyleBuilder() {
    // Reads the same field as getTextItem.
    return this.styleBuilder;
  }

  public final void setStyleBuilder(TextStyleBuilder styleBuilder) {
    this.styleBuilder = styleBuilder;
  }

  /** The style, as the editor screen names it (textItem). */
  public final TextStyleBuilder getTextItem() {
    return this.styleBuilder;
  }

  public final void setTextItem(TextStyleBuilder textItem) {
    // Writes the same field as setStyleBuilder, so the last call through either name wins.
    this.styleBuilder = textItem;
  }
}
