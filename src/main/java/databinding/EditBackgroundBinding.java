/*
 * Binds the views of the edit-background fragment layout to typed fields. inflate builds the
 * layout without attaching it, adds it to the parent if asked, and hands the root to bind. bind
 * looks up fourteen children in a fixed order, each lookup nested inside the success of the one
 * before. It constructs the binding only when every lookup returns a view; otherwise control falls
 * through to a single throw. The root itself is private and reached only through getRoot.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;

/** View binding of layout/fragment_edit_background. */
public final class EditBackgroundBinding implements ViewBinding {
    /**
     * This field is private, unlike the child fields, so callers reach the root only through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageButton back;
    public final View blockView;
    public final ImageButton compareButton;
    /**
     * This is the custom EditBackgroundView drawing surface, which bind requires under the id
     * edit_view.
     */
    public final EditBackgroundView editView;
    public final TextView label;
    public final ImageButton redo;
    public final EpoxyRecyclerView rvBackground;
    public final TextView save;
    public final Slider slider;
    public final TabLayout tabLayout;
    public final TextView title;
    public final LinearLayout toolbar;
    public final ImageButton undo;
    /**
     * magicCutBanner is typed as plain View, so any view class under magic_cut_banner is accepted.
     */
    public final View magicCutBanner;

    public EditBackgroundBinding(ConstraintLayout rootView, ImageButton back, View blockView, ImageButton compareButton,
            EditBackgroundView editView, TextView label, ImageButton redo, EpoxyRecyclerView rvBackground,
            TextView save, Slider slider, TabLayout tabLayout, TextView title, LinearLayout toolbar,
            ImageButton undo, View magicCutBanner) {
        this.rootView = rootView;
        this.back = back;
        this.blockView = blockView;
        this.compareButton = compareButton;
        this.editView = editView;
        this.label = label;
        this.redo = redo;
        this.rvBackground = rvBackground;
        this.save = save;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.undo = undo;
        this.magicCutBanner = magicCutBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload here, so callers must pass parent and attachToParent. When
     * attachToParent is true, parent must be non-null because addView is called on it. Inflating
     * with false first keeps the returned view as the layout root rather than the parent.
     */
    public static EditBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup runs, so whichever lookup returns null leaves its own id behind
     * when control falls to the throw. The order is back, blockView, compare_button, edit_view,
     * label, redo, rv_background, save, slider, tab_layout, title, toolbar, undo,
     * magic_cut_banner. If both label and save are missing, the message names label, because the
     * nesting stops at the first failure.
     */
    public static EditBackgroundBinding bind(View rootView) {
        int id = R.id.back;
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.blockView;
            View blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView != null) {
                id = R.id.compare_button;
                ImageButton compareButton = ViewBindings.findChildViewById(rootView, id);
                if (compareButton != null) {
                    id = R.id.edit_view;
                    EditBackgroundView editView = ViewBindings.findChildViewById(rootView, id);
                    if (editView != null) {
                        id = R.id.label;
                        TextView label = ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            id = R.id.redo;
                            ImageButton redo = ViewBindings.findChildViewById(rootView, id);
                            if (redo != null) {
                                id = R.id.rv_background;
                                EpoxyRecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
                                if (rvBackground != null) {
                                    id = R.id.save;
                                    TextView save = ViewBindings.findChildViewById(rootView, id);
                                    if (save != null) {
                                        id = R.id.slider;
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
                                                            id = R.id.magic_cut_banner;
                                                            View magicCutBanner = ViewBindings.findChildViewById(rootView, id);
                                                            if (magicCutBanner != null) {
                                                                // This is reached only when all fourteen lookups
                                                                // succeeded. rootView must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                return new EditBackgroundBinding((ConstraintLayout) rootView, back,
                                                                        blockView, compareButton, editView, label, redo,
                                                                        rvBackground, save, slider, tabLayout, title, toolbar,
                                                                        undo, magicCutBanner);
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
        // Every null branch of the nested checks ends here, so there is exactly one failure path.
        // The message carries the full resource name of the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
