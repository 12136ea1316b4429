/*
 * Binds the manual brush controls. The merge layout is inflated straight into parent, then bind
 * searches that parent for the brush group, the two size buttons, the slider and the tabs, and
 * keeps parent as a ConstraintLayout root. The lookups run in a fixed order and the first one that
 * finds nothing throws, so a binding is only returned with every view present. The field names of
 * the two buttons differ from the ids they are found by.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;

/**
 * Views of the manual tools (layout manual_tools_view, merged into the view): the brush and
 * eraser buttons, the size slider and the brush/lasso tabs.
 */
public final class ManualToolsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Group brushGroup;
    public final ImageView eraseButton;
    public final ImageView drawButton;
    public final Slider slider;
    public final TabLayout tabLayout;

    public ManualToolsBinding(ConstraintLayout rootView, Group brushGroup, ImageView eraseButton, ImageView drawButton, Slider slider, TabLayout tabLayout) {
        this.rootView = rootView;
        this.brushGroup = brushGroup;
        this.eraseButton = eraseButton;
        this.drawButton = drawButton;
        this.slider = slider;
        this.tabLayout = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: it is inflated into parent, which becomes the root. */
    public static ManualToolsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The children are attached to parent at once, so parent must be non-null and, for the
        // cast in bind, a ConstraintLayout.
        inflater.inflate(R.layout.manual_tools_view, parent);
        return bind(parent);
    }

    public static ManualToolsBinding bind(View rootView) {
        // id always holds the id being searched, which the message resolves to a resource name.
        int id;
        id = R.id.brush_group;
        Group brushGroup = ViewBindings.findChildViewById(rootView, id);
        if (brushGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // eraseButton is the view with id brush_minus.
        id = R.id.brush_minus;
        ImageView eraseButton = ViewBindings.findChildViewById(rootView, id);
        if (eraseButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // drawButton is the view with id brush_plus.
        id = R.id.brush_plus;
        ImageView drawButton = ViewBindings.findChildViewById(rootView, id);
        if (drawButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.slider;
        Slider slider = ViewBindings.findChildViewById(rootView, id);
        if (slider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast happens only after all five lookups succeed, so a root that is not a
        // ConstraintLayout but has every child present fails here with ClassCastException rather
        // than NullPointerException.
        return new ManualToolsBinding((ConstraintLayout) rootView, brushGroup, eraseButton, drawButton, slider, tabLayout);
    }
}
