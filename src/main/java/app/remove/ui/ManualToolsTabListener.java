/*
 * Reacts to tab selection in the manual tools view. The brush group shows only on the first tab,
 * and the brush type is re-dispatched with whether the second tab is active and whether draw is
 * selected. onTabChanged gets the same second-tab flag. Reselecting or leaving a tab does nothing.
 */
package app.remove.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ixvelio.app.remove.customview.ManualToolsView;

public final class ManualToolsTabListener implements TabLayout.OnTabSelectedListener {
    public final ManualToolsView view;

    public ManualToolsTabListener(ManualToolsView manualToolsView) {
        this.view = manualToolsView;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            Integer position = tab.getPosition();
            int intValue = position.intValue();
            boolean z = false;
            // A negative position means the tab is not attached.
            if (intValue < 0) {
                position = null;
            }
            if (position != null) {
                int selectedPosition = position;
                ManualToolsView manualToolsView = this.view;
                View brushGroup = (Group) manualToolsView.binding.brushGroup;
                // 0 is View.VISIBLE and 8 is View.GONE, so tabs 1 and above hide the brush
                // controls without keeping their space.
                brushGroup.setVisibility(selectedPosition == 0 ? 0 : 8);
                manualToolsView.dispatchBrushType(selectedPosition == 1, ((ImageView) manualToolsView.binding.drawButton).isSelected());
                Function1<Boolean, Unit> onTabChanged = manualToolsView.getOnTabChanged();
                if (onTabChanged != null) {
                    // Selecting tab 1 sends true; tab 0 or 2 sends false.
                    onTabChanged.invoke(selectedPosition == 1 ? true : z);
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
