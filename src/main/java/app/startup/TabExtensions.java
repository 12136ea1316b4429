/*
 * Forwards a tab and style from Java to AdEventHandler.setTabTextStyle; the private constructor
 * prevents instances.
 */
package app.startup;

import com.google.android.material.tabs.TabLayout;

/** Tab title styling as the filter menu calls it from Java (0 regular, 1 selected). */
public final class TabExtensions {
    private TabExtensions() {
    }

    public static void styleTab(TabLayout.Tab tab, int style) {
        AdEventHandler.INSTANCE.setTabTextStyle(tab, style);
    }
}
