package tabstyle

import app.startup.AdEventHandler
import com.google.android.material.tabs.TabLayout

/** Styles a tab's title (0 regular, 1 selected), as the menus' tab listeners do. */
fun setTabTextStyle(tab: TabLayout.Tab, style: Int) = AdEventHandler.setTabTextStyle(tab, style)
