/*
 * Two static helpers callable from Java: one runs an action after a delay in the lifecycle scope
 * of the view tree's owner, and the other sets the typeface style of a tab's label.
 */
package app.startup

import android.view.View
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.datastore.delayedAction
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's own part of AdEventHandler.java (a decompiler's merge of library lambdas, left out of
 * the build): a delayed action tied to a view's lifecycle, and the tab text style. The
 * interstitial callbacks it also held are ads.AdManager's listener.
 */
object AdEventHandler {

    /**
     * Runs action on the main thread after delayMillis, in the scope of the nearest lifecycle owner
     * up the view tree (the view's own first); with no owner anywhere, nothing runs.
     */
    @JvmStatic
    fun launchOnViewLifecycle(view: View, delayMillis: Long, action: () -> Any?) {
        // With no owner the action is dropped, not queued for later.
        val owner = view.findViewTreeLifecycleOwner() ?: return
        // lifecycleScope is cancelled when the owner is destroyed, which ends this coroutine.
        owner.lifecycleScope.launch(Dispatchers.Main) { delayedAction(delayMillis) { action() } }
    }

    /** Styles the tab's label (its view's second child, when a TextView) with the default family. */
    @JvmStatic
    fun setTabTextStyle(tab: TabLayout.Tab, style: Int) {
        (tab.view.getChildAt(1) as? TextView)?.setTypeface(null, style)
    }
}
