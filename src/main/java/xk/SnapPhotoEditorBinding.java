/*
 * Holds the editor surface's three working views, the cropper, the GPU filter view and the graphic
 * overlay, as final fields set by the public constructor. Nothing here looks them up or checks
 * them for null. getRoot returns the SnapPhotoEditorView passed in.
 */
package xk;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.canhub.cropper.CropImageView;
import ixvelio.app.remove.customview.SnapGPUImageView;
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView;
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView;

/**
 * The crop, filter and graphic views of layout snap_photo_editor_view.
 */
public final class SnapPhotoEditorBinding implements ViewBinding {
    public final SnapPhotoEditorView root;
    public final CropImageView cropImageView;
    public final SnapGPUImageView filterView;
    public final EditorGraphicView graphicView;

    public SnapPhotoEditorBinding(SnapPhotoEditorView root, CropImageView cropImageView, SnapGPUImageView filterView, EditorGraphicView graphicView) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.filterView = filterView;
        this.graphicView = graphicView;
    }

    @Override
    public SnapPhotoEditorView getRoot() {
        return root;
    }
}
