/*
 * A tab bar with one tab per ToolMode, each with an icon, a title and an optional label image.
 * Tabs are added in enum declaration order, so a mode's ordinal is its tab index, and selectMode
 * depends on that. The constructor selects the tab for mode, which starts as MANUAL, before
 * attaching BottomToolsTabListener, so that listener does not see the initial selection. Within
 * this class mode is never reassigned, so getSelectedToolMode returns it as it stands.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import app.remove.ui.BottomToolsTabListener;
import c0.m_2;
import di.k_2;

public final class BottomToolsView extends TabLayout {
    /**
     * Read by getSelectedToolMode; this class only uses it to pick the initial tab.
     */
    public ToolMode mode = ToolMode.MANUAL;
    /**
     * Only stored here; the interface declares no methods.
     */
    public OnToolSelectedListener onToolSelected;

    /**
     * Declaration order sets tab order: AUTO is tab 0 and MANUAL is tab 1. Reordering the
     * constants moves the tabs and changes which mode each index selects.
     */
    public enum ToolMode {
        AUTO(R.string.remove_objects_mode_auto_ai, R.drawable.ic_face_id, true),
        MANUAL(R.string.remove_objects_mode_manual, R.drawable.ic_manual, false);

        /**
         * Whether the tab shows its extra label image; only AUTO sets it.
         */
        public final boolean hasLabel;
        public final int iconRes;
        public final int titleRes;

        ToolMode(int titleRes, int iconRes, boolean hasLabel) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.hasLabel = hasLabel;
        }
    }

    public BottomToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        k_2.f(context, "context");
        // Fixed tab mode (1), fill gravity (0) and stretch indicator gravity (3), so the tabs
        // share the width and the indicator covers the whole tab.
        setTabMode(1);
        setTabGravity(0);
        setSelectedTabIndicatorGravity(3);
        setSelectedTabIndicator(R.drawable.bg_bottom_tools_view_tab_indicator);
        // A null ripple color removes the tap ripple on tabs.
        setTabRippleColor(null);
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.blue_100));
        for (ToolMode toolMode : ToolMode.values()) {
            TabLayout.Tab tab = newTab();
            // Inflated with no parent because the root becomes the tab's custom view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_tool_view, null, false);
            // missingId is updated before each lookup, so the throw below names the view that was
            // not found.
            int missingId = R.id.icon;
            ImageView imageView = (ImageView) m_2.c(R.id.icon, view);
            if (imageView != null) {
                missingId = R.id.label;
                // The label is looked up as an ImageView, not a text view.
                View label = (ImageView) m_2.c(R.id.label, view);
                if (label != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) m_2.c(R.id.title, view);
                    if (title != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        title.setText(toolMode.titleRes);
                        imageView.setImageResource(toolMode.iconRes);
                        // 0 is VISIBLE and 8 is GONE, so MANUAL's tab has no label image at all.
                        label.setVisibility(toolMode.hasLabel ? 0 : 8);
                        k_2.e(root, "inflate(LayoutInflater.f…      }\n            .root");
                        tab.setCustomView(root);
                        addTab(tab);
                        continue;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // MANUAL has ordinal 1, so tab 1 starts selected.
        TabLayout.Tab selectedTab = getTabAt(this.mode.ordinal());
        if (selectedTab != null) {
            selectedTab.select();
        }
        // Added last, so the initial select above is not reported to it.
        addOnTabSelectedListener(new BottomToolsTabListener(this));
    }

    /**
     * Selects the tab at the mode's ordinal; nothing happens if no tab exists at that index.
     */
    public final void selectMode(ToolMode mode) {
        TabLayout.Tab tab = getTabAt(mode.ordinal());
        if (tab != null) {
            tab.select();
        }
    }

    // The editor's other classes select a tool and read the mode under these names.
    public final void selectTool(ToolMode mode) {
        selectMode(mode);
    }

    public final void setTool(ToolMode mode) {
        selectMode(mode);
    }

    /**
     * Returns the field, not the currently selected tab.
     */
    public final ToolMode getSelectedToolMode() {
        return this.mode;
    }

    public final void setOnToolSelectedListener(OnToolSelectedListener listener) {
        this.onToolSelected = listener;
    }

    public interface OnToolSelectedListener {
    }
}
