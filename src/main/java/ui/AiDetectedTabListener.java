/*
 * Connects the panel's TabLayout to the detected-objects view. Selecting a tab sets the view's
 * selected type, refilters its list, then calls whichever select callback matches. Any position
 * other than 0 counts as the other-objects tab.
 */
package ui;

import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.network.model.ObjectType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tab switch of the detected-objects panel: tab 0 shows people, tab 1 the other objects. The
 * list is filtered to the new tab, then the tab's callback runs.
 */
public final class AiDetectedTabListener implements TabLayout.OnTabSelectedListener {
    public final AiDetectedObjectsView view;

    public AiDetectedTabListener(AiDetectedObjectsView view) {
        this.view = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean isPeople = tab.getPosition() == 0;
        // The type is stored on the view before filtering, so the view's selectedType already
        // matches the list that filterByType shows.
        view.selectedType = isPeople ? ObjectType.person : ObjectType.other;
        view.filterByType(view.selectedType);
        Function0<Unit> callback = isPeople ? view.onPeopleSelect : view.onOtherSelect;
        // Either callback may be unset; the list still changes, and only the callback is skipped.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
