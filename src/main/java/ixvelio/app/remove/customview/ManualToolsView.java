package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import c0.m_2;

import ci.p;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import databinding.BaseActivity;
import databinding.EditBackgroundViewModel;

import di.k_2;

import qh.l_2;

import ixvelio.app.remove.R;

import app.remove.ui.ActionClickHandler;
import app.remove.ui.BrushSliderListener;
import app.remove.ui.ManualToolsClickHandler;
import app.remove.ui.ManualToolsSliderListener;
import app.remove.ui.ManualToolsTabListener;

/**
 * Brush and lasso tabs, a brush-size slider, and plus/minus buttons.
 */
public final class ManualToolsView extends ConstraintLayout {
    public static final int DEFAULT_FLAG = 0;
    public final BaseActivity binding;
    public ci.l_2<? super Boolean, l_2> onTabChanged;
    public p<? super Boolean, ? super Integer, l_2> onBrushSizeChanged;
    public ci.l_2<? super SnapDrawingView.BrushType, l_2> onBrushTypeChanged;

    public ManualToolsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        k_2.f(context, "context");
        LayoutInflater.from(context).inflate(R.layout.manual_tools_view, this);
        // Holds the id of the first required child that came back null; the constructor throws
        // with its resource name.
        int missingId;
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
                            this.binding = new BaseActivity(this, group, imageView, imageView2, slider, tabLayout);
                            slider.b(new BrushSliderListener(this));
                            slider.a(new ManualToolsSliderListener(this));
                            imageView2.setOnClickListener(new ManualToolsClickHandler(this, 0));
                            imageView.setOnClickListener(new ActionClickHandler(this, 0));
                            // The plus button starts selected and the minus button does not.
                            imageView2.setSelected(true);
                            TabLayout.Tab brushTab = tabLayout.i(0);
                            if (brushTab != null) {
                                String string = getResources().getString(R.string.editor_mode_brush);
                                k_2.e(string, "resources.getString(R.string.editor_mode_brush)");
                                TextView textView = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView.setText(string);
                                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tab_brush, 0, 0, 0);
                                brushTab.b(textView);
                            }
                            TabLayout.Tab lassoTab = tabLayout.i(1);
                            if (lassoTab != null) {
                                String string2 = getResources().getString(R.string.brush_type_lasso);
                                k_2.e(string2, "resources.getString(R.string.brush_type_lasso)");
                                TextView textView2 = EditBackgroundViewModel.inflate(LayoutInflater.from(getContext())).label;
                                textView2.setText(string2);
                                textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tab_lasso, 0, 0, 0);
                                lassoTab.b(textView2);
                            }
                            // Both slider listeners and this tab listener are attached before the
                            // starting size and tab are set below, so those initial settings can
                            // reach them.
                            tabLayout.a(new ManualToolsTabListener(this));
                            // Starting brush size of 70. It must lie within the slider's value
                            // range, because Material's Slider rejects out-of-range values.
                            slider.setValue(70.0f);
                            TabLayout.Tab firstTab = tabLayout.i(0);
                            if (firstTab != null) {
                                firstTab.a();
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
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Returns null when tab 0 doesn't exist.
     */
    public final View getBrushTabView() {
        TabLayout.Tab tab = ((TabLayout) this.binding.tabLayout).i(0);
        if (tab != null) {
            return tab.h;
        }
        return null;
    }

    /**
     * Returns null when tab 1 doesn't exist.
     */
    public final View getLassoTabView() {
        TabLayout.Tab tab = ((TabLayout) this.binding.tabLayout).i(1);
        if (tab != null) {
            return tab.h;
        }
        return null;
    }

    public final p<Boolean, Integer, l_2> getOnBrushSizeChanged() {
        return (p<Boolean, Integer, l_2>) this.onBrushSizeChanged;
    }

    public final ci.l_2<SnapDrawingView.BrushType, l_2> getOnBrushTypeChanged() {
        return (ci.l_2<SnapDrawingView.BrushType, l_2>) this.onBrushTypeChanged;
    }

    public final ci.l_2<Boolean, l_2> getOnTabChanged() {
        return (ci.l_2<Boolean, l_2>) this.onTabChanged;
    }

    /**
     * Lasso takes precedence; isPlus only picks between BRUSH_PLUS and BRUSH_MINUS. With no
     * callback set, nothing is dispatched.
     */
    public final void dispatchBrushType(boolean isLasso, boolean isPlus) {
        SnapDrawingView.BrushType value;
        if (isLasso) {
            value = SnapDrawingView.BrushType.LASSO;
        } else {
            value = isPlus ? SnapDrawingView.BrushType.BRUSH_PLUS : SnapDrawingView.BrushType.BRUSH_MINUS;
        }
        ci.l_2<? super SnapDrawingView.BrushType, l_2> function1 = this.onBrushTypeChanged;
        if (function1 != null) {
            function1.invoke(value);
        }
    }

    public final void setOnBrushSizeChanged(p<? super Boolean, ? super Integer, l_2> function2) {
        this.onBrushSizeChanged = function2;
    }

    public final void setOnBrushTypeChanged(ci.l_2<? super SnapDrawingView.BrushType, l_2> function1) {
        this.onBrushTypeChanged = function1;
    }

    public final void setOnTabChanged(ci.l_2<? super Boolean, l_2> function1) {
        this.onTabChanged = function1;
    }
}
