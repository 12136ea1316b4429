/*
 * Holds the sky screen's eighteen views, root included, as final fields set once. It does no
 * lookup, inflating or validation: the constructor only copies its arguments in order. Every view
 * must therefore be found before construction and passed in the parameter order shown. Several
 * parameters share a type, so two swapped views of the same type would still compile.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView;

/**
 * View binding of layout/activity_sky_wizard (the sky screen); SkyWizardActivity looks the views
 * up and builds it.
 */
public final class SkyWizardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final View blockView;
    @NonNull
    public final ImageView btnRefresh;
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final SkyWizardEditorView editorView;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final TextView filterValue;
    @NonNull
    public final ImageButton preview;
    @NonNull
    public final ImageButton redo;
    @NonNull
    public final EpoxyRecyclerView rvBackground;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView skyValue;
    /**
     * sliderFilter and sliderSky are distinct Slider fields, and filterValue and skyValue are
     * separate TextViews; nothing here links a slider to its text.
     */
    @NonNull
    public final Slider sliderFilter;
    @NonNull
    public final Slider sliderSky;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageButton undo;
    @NonNull
    public final ImageButton revert;

    public SkyWizardBinding(@NonNull ConstraintLayout root, @NonNull ImageButton back, @NonNull View blockView,
            @NonNull ImageView btnRefresh, @NonNull TextView btnRetry, @NonNull SkyWizardEditorView editorView,
            @NonNull ConstraintLayout filterLayout, @NonNull TextView filterValue, @NonNull ImageButton preview,
            @NonNull ImageButton redo, @NonNull EpoxyRecyclerView rvBackground, @NonNull TextView save,
            @NonNull TextView skyValue, @NonNull Slider sliderFilter, @NonNull Slider sliderSky,
            @NonNull TabLayout tabLayout, @NonNull ImageButton undo, @NonNull ImageButton revert) {
        this.root = root;
        this.back = back;
        this.blockView = blockView;
        this.btnRefresh = btnRefresh;
        this.btnRetry = btnRetry;
        this.editorView = editorView;
        this.filterLayout = filterLayout;
        this.filterValue = filterValue;
        this.preview = preview;
        this.redo = redo;
        this.rvBackground = rvBackground;
        this.save = save;
        this.skyValue = skyValue;
        this.sliderFilter = sliderFilter;
        this.sliderSky = sliderSky;
        this.tabLayout = tabLayout;
        this.undo = undo;
        this.revert = revert;
    }

    /**
     * Returns the same ConstraintLayout stored as root, never a new view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
