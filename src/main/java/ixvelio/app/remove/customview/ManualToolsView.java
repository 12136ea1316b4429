/*
 * A manual masking panel with brush and lasso tabs (indexes 0 and 1), a brush size slider and plus
 * and minus buttons. The constructor looks up five required children and throws, naming the first
 * missing one. It then attaches the slider, button and tab listeners, each of which receives this
 * view. Only after that does it set the slider to 70 and select tab 0, so those listeners can see
 * the initial state. dispatchBrushType turns the lasso and plus flags into a
 * SnapDrawingView.BrushType and passes it to onBrushTypeChanged, the only callback this class
 * invokes itself. The other two callbacks are only stored and exposed through accessors.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import databinding.ManualToolsBinding;
import databinding.EditBackgroundViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ixvelio.app.remove.R;

import app.remove.ui.ActionClickHandler;
import app.remove.ui.BrushSliderListener;
import app.remove.ui.ManualToolsClickHandler;
import app.remove.ui.ManualToolsSliderListener;
import app.remove.ui.ManualToolsTabListener;
import c0.m_2;
import di.k_2;

public final class ManualToolsView extends ConstraintLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned only when all five children are found; otherwise the constructor throws before this
     * is set.
     */
    public final ManualToolsBinding binding;
    /**
     * Each of these three is null until its setter is called; a setter replaces the previous
     * value.
     */
    public Function1<? super Boolean, Unit> onTabChanged;
    public Function2<? super Boolean, ? super Integer, Unit> onBrushSizeChanged;
    public Function1<? super SnapDrawingView.BrushType, Unit> onBrushTypeChanged;

    public ManualToolsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        k_2.f(context, "context");
        // Inflates straight into this view, so the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.manual_tools_view, this);
        int missingId;
        // Each lookup runs only after the previous one succeeded; the first null result records
        // its id in missingId for the throw.
        Group group = (Group) m_2.c(R.id.brush_group, this);
        if (group != null) {
            ImageView imageView = (ImageView) m_2.c(R.id.brush_minus, this);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) m_2.c(R.id.brush_plus, this);
                if (imageView2 != null) {
                    Slider slider = (Slider) m_2.c(R.id.slider, this);
                    if (slider != null) {
                        TabLayout tabLayout = (TabLayout) m_2.c(R.id.tab_layout, this);
                        if (tabLayout != null) {
                            this.binding = new ManualToolsBinding(this, group, imageView, imageView2, slider, tabLayout);
                            // Touch events (start and stop of a drag) and value changes go to
                            // separate listener objects.
                            slider.addOnSliderTouchListener(new BrushSliderListener(this));
                            slider.addOnChangeListener(new ManualToolsSliderListener(this));
                            imageView2.setOnClickListener(new ManualToolsClickHandler(this, 0));
                            imageView.setOnClickListener(new ActionClickHandler(this, 0));
                            // Plus starts in the selected state; minus is left unselected.
                            imageView2.setSelected(true);
                            // Tab 0 gets the brush label and icon, and tab 1 gets the lasso one;
                            // getBrushTabView and getLassoTabView use the same indexes.
                            TabLayout.Tab brushTab = tabLayout.getTabAt(0);
                            if (brushTab != null) {
                                String string = getResources().getString(R.string.editor_mode_brush);
                                k_2.e(string, "resources.getString(R.string.editor_mode_brush)");
                                TextView textView = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView.setText(string);
                                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tab_brush, 0, 0, 0);
                                brushTab.setCustomView(textView);
                            }
                            TabLayout.Tab lassoTab = tabLayout.getTabAt(1);
                            if (lassoTab != null) {
                                String string2 = getResources().getString(R.string.brush_type_lasso);
                                k_2.e(string2, "resources.getString(R.string.brush_type_lasso)");
                                TextView textView2 = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView2.setText(string2);
                                textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tab_lasso, 0, 0, 0);
                                lassoTab.setCustomView(textView2);
                            }
                            tabLayout.addOnTabSelectedListener(new ManualToolsTabListener(this));
                            // Set after the change listener is attached, so that listener can
                            // receive this initial 70. The value must lie within the slider's
                            // range from the layout.
                            slider.setValue(70.0f);
                            // If tab 0 is already the selected tab, TabLayout reports a
                            // reselection rather than a new selection to the tab listener.
                            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                            if (firstTab != null) {
                                firstTab.select();
                                return;
                            }
                            return;
                        }
                        missingId = R.id.tab_layout;
                    } else {
                        missingId = R.id.slider;
                    }
                } else {
                    missingId = R.id.brush_plus;
                }
            } else {
                missingId = R.id.brush_minus;
            }
        } else {
            missingId = R.id.brush_group;
        }
        // The message names the resource of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Returns the tab's own view, or null when the tab bar has no tab at index 0.
     */
    public final View getBrushTabView() {
        TabLayout.Tab tab = ((TabLayout) this.binding.tabLayout).getTabAt(0);
        if (tab != null) {
            return tab.view;
        }
        return null;
    }

    /**
     * Same as getBrushTabView, for tab 1.
     */
    public final View getLassoTabView() {
        TabLayout.Tab tab = ((TabLayout) this.binding.tabLayout).getTabAt(1);
        if (tab != null) {
            return tab.view;
        }
        return null;
    }

    public final Function2<Boolean, Integer, Unit> getOnBrushSizeChanged() {
        // Unchecked cast that only narrows the wildcard generic types; nothing is checked at
        // runtime.
        return (Function2<Boolean, Integer, Unit>) this.onBrushSizeChanged;
    }

    public final Function1<SnapDrawingView.BrushType, Unit> getOnBrushTypeChanged() {
        return (Function1<SnapDrawingView.BrushType, Unit>) this.onBrushTypeChanged;
    }

    public final Function1<Boolean, Unit> getOnTabChanged() {
        return (Function1<Boolean, Unit>) this.onTabChanged;
    }

    /**
     * Lasso takes priority over isPlus. (true, any) gives LASSO, (false, true) gives BRUSH_PLUS
     * and (false, false) gives BRUSH_MINUS. With no callback set, nothing happens.
     */
    public final void dispatchBrushType(boolean isLasso, boolean isPlus) {
        SnapDrawingView.BrushType value;
        if (isLasso) {
            value = SnapDrawingView.BrushType.LASSO;
        } else {
            value = isPlus ? SnapDrawingView.BrushType.BRUSH_PLUS : SnapDrawingView.BrushType.BRUSH_MINUS;
        }
        Function1<? super SnapDrawingView.BrushType, Unit> function1 = this.onBrushTypeChanged;
        if (function1 != null) {
            function1.invoke(value);
        }
    }

    public final void setOnBrushSizeChanged(Function2<? super Boolean, ? super Integer, Unit> function2) {
        this.onBrushSizeChanged = function2;
    }

    public final void setOnBrushTypeChanged(Function1<? super SnapDrawingView.BrushType, Unit> function1) {
        this.onBrushTypeChanged = function1;
    }

    public final void setOnTabChanged(Function1<? super Boolean, Unit> function1) {
        this.onTabChanged = function1;
    }
}
