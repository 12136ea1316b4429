/*
 * Tab listener that restyles titles on each selection change: the newly selected tab gets style 1
 * and the tab just left gets style 0. Reselecting changes nothing.
 */
package texttab

import app.startup.AdEventHandler
import com.google.android.material.tabs.TabLayout

/** Shows the selected text-menu tab's title in bold and the others in the normal style. */
class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        AdEventHandler.setTabTextStyle(tab, 1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        AdEventHandler.setTabTextStyle(tab, 0)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
