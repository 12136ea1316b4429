/*
 * Stacks three editing layers from one layout, a crop view, a GPU filter view and an
 * EditorGraphicView, and routes each editor tool to its layer. setTool shows the tool's layer and
 * hides the others. The crop and graphic layers take the image by URI, and the filter layer takes
 * it as a bitmap. renderForTool asks the matching layer for a result bitmap, setCropOption and
 * resetCrop drive the crop view's ratio and transforms, and setGraphicListener passes a listener
 * to the graphic layer.
 */
package ixvelio.app.remove.screen.photoeditor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapGPUImageView;
import ixvelio.app.remove.screen.photoeditor.crop.CropItem;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;

import timber.log.Timber;

import xk.SnapPhotoEditorBinding;

import tools.EditorTools;

public final class SnapPhotoEditorView extends ConstraintLayout {
    public final SnapPhotoEditorBinding binding;
    public final SnapGPUImageView filterView;
    public final EditorGraphicView graphicView;

    /**
     * The three layers are looked up in order, with missingId holding the id being searched, so a
     * missing view is named in the thrown exception. filterView and graphicView are also kept in
     * fields for direct use.
     */
    public SnapPhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.snap_photo_editor_view, this);
        int missingId = R.id.crop_image_view;
        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(this, R.id.crop_image_view);
        if (cropImageView != null) {
            missingId = R.id.filter_view;
            SnapGPUImageView filterView = (SnapGPUImageView) ViewBindings.findChildViewById(this, R.id.filter_view);
            if (filterView != null) {
                missingId = R.id.graphic_view;
                EditorGraphicView graphicView = (EditorGraphicView) ViewBindings.findChildViewById(this, R.id.graphic_view);
                if (graphicView != null) {
                    this.binding = new SnapPhotoEditorBinding(this, cropImageView, filterView, graphicView);
                    this.filterView = filterView;
                    this.graphicView = graphicView;
                    return;
                }
            }
        }

        String resourceName = this.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final CropImageView getCropImageView() {
        CropImageView cropImageView = this.binding.cropImageView;
        Intrinsics.checkNotNullExpressionValue(cropImageView, "binding.cropImageView");
        return cropImageView;
    }

    public final GPUImageFilter getFilter() {
        return this.filterView.getFilter();
    }

    public final void setFilter(GPUImageFilter filter) {
        this.filterView.setFilter(filter);
    }

    public final void setImageBitmap(Bitmap bitmap) {
        this.filterView.setImage(bitmap);
    }

    /**
     * The checks run in order, crop first, then the collection built from FILTER and ADJUST, then
     * graphic tools, and the first match wins. The crop result comes from the image the crop view
     * loaded and ignores baseBitmap. Any other tool, or an exception from a layer, gives null, and
     * the exception is only logged.
     */
    public final Bitmap renderForTool(EditorTool tool, Bitmap baseBitmap) {
        try {
            if (EditorTools.isCropTool(tool)) {
                return this.getCropImageView().getCroppedImage();
            }
            if (androidx.navigation.fragment.b_2.k(new EditorTool[]{EditorTool.FILTER, EditorTool.ADJUST}).contains(tool)) {
                return this.filterView.applyFilter(baseBitmap);
            }
            if (EditorTools.isGraphicTool(tool)) {
                return this.graphicView.renderWithGraphics(baseBitmap);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
        }

        return null;
    }

    /**
     * The aspect ratio is unlocked after the reset, so the next drag is free-form even if a ratio
     * was locked before.
     */
    public final void resetCrop() {
        this.getCropImageView().resetCropRect();
        this.getCropImageView().setFixedAspectRatio(false);
    }

    /**
     * Original resets the rect and locks the ratio to the whole image's size, so a 4000 by 3000
     * image gets 4:3; with no image rect yet, only the reset happens. Flip and Rotate change the
     * image, not the ratio, and Rotate turns 90 degrees per call, so four calls return to the
     * start. Free unlocks the ratio; Ava, Post and Story lock 1:1, 4:5 and 9:16; FixedRatio uses
     * its own X and Y. Any other CropItem does nothing.
     */
    public final void setCropOption(CropItem cropItem) {
        Intrinsics.checkNotNullParameter(cropItem, "cropItem");
        CropImageView cropImageView = this.getCropImageView();
        if (cropItem instanceof CropItem.Original) {
            cropImageView.resetCropRect();
            Rect wholeImageRect = cropImageView.getWholeImageRect();
            if (wholeImageRect != null) {
                cropImageView.setAspectRatio(wholeImageRect.width(), wholeImageRect.height());
            }
        } else if (cropItem instanceof CropItem.Flip) {
            cropImageView.flipImageHorizontally();
        } else if (cropItem instanceof CropItem.Rotate) {
            cropImageView.rotateImage(90);
        } else if (cropItem instanceof CropItem.Free) {
            cropImageView.setFixedAspectRatio(false);
        } else if (cropItem instanceof CropItem.Ava) {
            cropImageView.setAspectRatio(1, 1);
        } else if (cropItem instanceof CropItem.Post) {
            cropImageView.setAspectRatio(4, 5);
        } else if (cropItem instanceof CropItem.Story) {
            cropImageView.setAspectRatio(9, 16);
        } else if (cropItem instanceof CropItem.FixedRatio) {
            CropItem.FixedRatio custom = (CropItem.FixedRatio) cropItem;
            int ratioY = custom.aspectRatioY;
            cropImageView.setAspectRatio(custom.aspectRatioX, ratioY);
        }
    }

    public final void setGraphicListener(EditorGraphicView.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.graphicView.setListener(listener);
    }

    public final void setImageUri(Uri uri) {
        String message = "SnapPhotoEditorView - setImageUri() - " + (uri != null ? uri.getPath() : null);
        // Timber.tag applies only to the next log call, so it is set right before d.
        Timber.Forest.tag("LogService");
        Timber.Forest.d(message);
        // The crop view loads each new URI, so crop always starts from the image as it is now.
        if (uri != null && !uri.equals(this.getCropImageView().getImageUri())) {
            this.getCropImageView().setImageUriAsync(uri);
        }

        // The graphic layer's image view gets every URI, including null and a URI the crop view
        // already holds.
        this.graphicView.setImageURI(uri);
    }

    /**
     * Only CROP itself shows the crop view here. FILTER and ADJUST share the filter view, and any
     * graphic tool shows the graphic layer. A tool outside all three leaves every layer hidden.
     */
    public final void setTool(EditorTool tool) {
        Intrinsics.checkNotNullParameter(tool, "tool");
        this.getCropImageView().setVisibility(tool == EditorTool.CROP ? VISIBLE : GONE);
        int filterVisibility = androidx.navigation.fragment.b_2.k(new EditorTool[]{EditorTool.FILTER, EditorTool.ADJUST}).contains(tool) ? VISIBLE : GONE;
        this.filterView.setVisibility(filterVisibility);
        int graphicVisibility = EditorTools.isGraphicTool(tool) ? VISIBLE : GONE;
        this.graphicView.setVisibility(graphicVisibility);
    }
}
