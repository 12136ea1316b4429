/*
 * Binds the background-removal screen. bind walks a fixed chain of lookups under the root and
 * hands the included editor layout to RemoveBackgroundEditorLayoutBinding.bind. The constructor
 * then takes the editor view out of that nested binding. The nested binding reaches down in turn
 * to the editor view's own layer binding, so one bind call resolves three levels of views. Several
 * public fields are aliases of one object, so a change made to a view through one name shows
 * through the others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

/**
 * View binding of layout/fragment_remove_background, the mask editor of RemoveBackgroundActivity.
 * editorView is the editor inside the included editor_layout.
 */
public final class RemoveBackgroundBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageButton back;
    public final View blockView;
    /**
     * Typed only as View, so callers that need a subclass must cast it themselves.
     */
    public final View brushSize;
    public final TextView btnRetry;
    public final ImageButton compareButton;
    public final TextView cropButton;
    /**
     * Holds the nested binding of the included editor_layout. previewLayout refers to this same
     * object.
     */
    public final RemoveBackgroundEditorLayoutBinding editorLayout;
    /**
     * Taken from editorLayout.editorView rather than found by a lookup of its own, so it is the
     * same instance as layerView and as editorLayout.editorView.
     */
    public final RemoveBackgroundEditorView editorView;
    /** editorView and editorLayout again, under the names some listeners use. */
    public final RemoveBackgroundEditorView layerView;
    public final RemoveBackgroundEditorLayoutBinding previewLayout;
    public final TextView nextButton;
    public final ImageButton redo;
    public final TextView resetButton;
    public final TextView saveButton;
    public final Slider sliderBrushSize;
    public final TabLayout tabLayout;
    public final TextView title;
    public final LinearLayout toolbar;
    public final ImageButton undo;

    /**
     * editorLayout must be non-null. The constructor dereferences it to fill editorView and
     * layerView, so a null argument throws there.
     */
    public RemoveBackgroundBinding(ConstraintLayout rootView, ImageButton back, View blockView, View brushSize,
            TextView btnRetry, ImageButton compareButton, TextView cropButton,
            RemoveBackgroundEditorLayoutBinding editorLayout, TextView nextButton, ImageButton redo,
            TextView resetButton, TextView saveButton, Slider sliderBrushSize, TabLayout tabLayout, TextView title,
            LinearLayout toolbar, ImageButton undo) {
        this.rootView = rootView;
        this.back = back;
        this.blockView = blockView;
        this.brushSize = brushSize;
        this.btnRetry = btnRetry;
        this.compareButton = compareButton;
        this.cropButton = cropButton;
        this.editorLayout = editorLayout;
        this.editorView = editorLayout.editorView;
        this.layerView = editorLayout.editorView;
        this.previewLayout = editorLayout;
        this.nextButton = nextButton;
        this.redo = redo;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.sliderBrushSize = sliderBrushSize;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.undo = undo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without attaching so that its layout params come from parent. addView
     * attaches it only when asked, so parent may be null only when attachToParent is false.
     */
    public static RemoveBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_remove_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success of the one before. On the first null, control falls
     * through to the single throw. Because id is updated just before each lookup, the message
     * names exactly that view. For example, if redo is missing, id is R.id.redo when control
     * leaves the nest.
     */
    public static RemoveBackgroundBinding bind(View rootView) {
        int id = R.id.back;
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.blockView;
            View blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView != null) {
                id = R.id.brush_size;
                View brushSize = ViewBindings.findChildViewById(rootView, id);
                if (brushSize != null) {
                    id = R.id.btnRetry;
                    TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
                    if (btnRetry != null) {
                        id = R.id.compare_button;
                        ImageButton compareButton = ViewBindings.findChildViewById(rootView, id);
                        if (compareButton != null) {
                            id = R.id.crop_button;
                            TextView cropButton = ViewBindings.findChildViewById(rootView, id);
                            if (cropButton != null) {
                                id = R.id.editor_layout;
                                View editorLayout = ViewBindings.findChildViewById(rootView, id);
                                if (editorLayout != null) {
                                    // The nested bind runs here, before next_button and the views
                                    // after it are checked. So a view missing inside the editor
                                    // layout throws from that nested bind with its own ID in the
                                    // message, even if views later in this chain are also absent.
                                    RemoveBackgroundEditorLayoutBinding editorLayoutBinding =
                                            RemoveBackgroundEditorLayoutBinding.bind(editorLayout);
                                    id = R.id.next_button;
                                    TextView nextButton = ViewBindings.findChildViewById(rootView, id);
                                    if (nextButton != null) {
                                        id = R.id.redo;
                                        ImageButton redo = ViewBindings.findChildViewById(rootView, id);
                                        if (redo != null) {
                                            id = R.id.reset_button;
                                            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
                                            if (resetButton != null) {
                                                id = R.id.save_button;
                                                TextView saveButton = ViewBindings.findChildViewById(rootView, id);
                                                if (saveButton != null) {
                                                    id = R.id.slider_brush_size;
                                                    // This local fills the sliderBrushSize field.
                                                    // brushSize, found at R.id.brush_size, is a separate
                                                    // plain View.
                                                    Slider slider = ViewBindings.findChildViewById(rootView, id);
                                                    if (slider != null) {
                                                        id = R.id.tab_layout;
                                                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (tabLayout != null) {
                                                            id = R.id.title;
                                                            TextView title = ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                id = R.id.toolbar;
                                                                LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                if (toolbar != null) {
                                                                    id = R.id.undo;
                                                                    ImageButton undo = ViewBindings.findChildViewById(rootView, id);
                                                                    if (undo != null) {
                                                                        // The root is cast only after all sixteen lookups
                                                                        // succeed. A root that is not a ConstraintLayout
                                                                        // therefore shows up as a ClassCastException, not as
                                                                        // the missing-view message.
                                                                        return new RemoveBackgroundBinding((ConstraintLayout) rootView,
                                                                                back, blockView, brushSize, btnRetry, compareButton,
                                                                                cropButton, editorLayoutBinding, nextButton, redo,
                                                                                resetButton, saveButton, slider, tabLayout, title,
                                                                                toolbar, undo);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
