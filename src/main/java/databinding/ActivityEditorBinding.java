/*
 * Holds direct references to the views of the photo editor layout so the screen can reach them
 * without repeated lookups. The static inflate builds the whole tree with no parent, finds every
 * child by ID from the new root, and hands them to the constructor, which stores them in final
 * fields. The tool menu and the preview button are each stored under more than one field name. All
 * of those names point at the same view object, so a listener or state set through one name is
 * seen through the others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView;
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView;
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView;

/**
 * Views of layout activity_editor, the photo editor screen.
 */
public final class ActivityEditorBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * toolbar holds a nested binding rather than a view: inflate wraps the view found under
     * R.id.toolbar with EditorToolbarBinding.bind.
     */
    public final EditorToolbarBinding toolbar;
    public final SnapPhotoEditorView snapPhotoEditorView;
    public final ImageView imgOriginal;
    public final Slider sliderFilter;
    public final View viewSliderBlur;
    public final View viewAction;
    public final ImageView btnUndo;
    public final ImageView btnRedo;
    public final ImageView btnPreview;
    public final EditorToolMenuView editorToolMenu;
    /** editorToolMenu under the names the Java tasks and the tool-state handler use. */
    public final EditorToolMenuView toolMenu;
    public final EditorToolMenuView menuView;
    /** btnPreview, the hold-to-compare button, as the preview touch listener names it. */
    public final ImageView btnCompare;
    public final Space space;
    public final View bottomNavigationDivider;
    public final EditorMainBottomNavigationView mainBottomNavigation;
    public final EditorCropBottomNavigationView cropNavigation;

    /**
     * Takes every view already found and checks nothing. editorToolMenu is copied into three
     * fields and btnPreview into two, so the aliases can never refer to different views.
     */
    public ActivityEditorBinding(ConstraintLayout root, EditorToolbarBinding toolbar, SnapPhotoEditorView snapPhotoEditorView, ImageView imgOriginal, Slider sliderFilter, View viewSliderBlur, View viewAction, ImageView btnUndo, ImageView btnRedo, ImageView btnPreview, EditorToolMenuView editorToolMenu, Space space, View bottomNavigationDivider, EditorMainBottomNavigationView mainBottomNavigation, EditorCropBottomNavigationView cropNavigation) {
        this.root = root;
        this.toolbar = toolbar;
        this.snapPhotoEditorView = snapPhotoEditorView;
        this.imgOriginal = imgOriginal;
        this.sliderFilter = sliderFilter;
        this.viewSliderBlur = viewSliderBlur;
        this.viewAction = viewAction;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.btnPreview = btnPreview;
        this.editorToolMenu = editorToolMenu;
        this.toolMenu = editorToolMenu;
        this.menuView = editorToolMenu;
        this.btnCompare = btnPreview;
        this.space = space;
        this.bottomNavigationDivider = bottomNavigationDivider;
        this.mainBottomNavigation = mainBottomNavigation;
        this.cropNavigation = cropNavigation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityEditorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params from a
        // container. The cast requires the layout's top element to be a ConstraintLayout,
        // otherwise a ClassCastException is thrown.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_editor, null, false);
        // Each findViewById call searches the whole tree under root, and its result type is
        // inferred from the matching constructor parameter. No lookup is checked, so a view absent
        // from the layout reaches its field as null instead of raising the missing-view error that
        // the other bindings throw.
        return new ActivityEditorBinding(root, EditorToolbarBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.snap_photo_editor_view), root.findViewById(R.id.img_original), root.findViewById(R.id.slider_filter), root.findViewById(R.id.view_slider_blur), root.findViewById(R.id.view_action), root.findViewById(R.id.btn_undo), root.findViewById(R.id.btn_redo), root.findViewById(R.id.btn_preview), root.findViewById(R.id.editor_tool_menu), root.findViewById(R.id.space), root.findViewById(R.id.bottom_navigation_divider), root.findViewById(R.id.main_bottom_navigation), root.findViewById(R.id.crop_navigation));
    }
}
