/*
 * The two overlay steps live in StateFlows written only through setContent, which also counts
 * every move to Idle. The next step is chosen from two booleans in shared preferences. The mark,
 * dismiss and complete methods write the tutorial flag before changing state, and the pro status
 * is read as a Flow from the DataStore. start only triggers the subscription check of the base
 * view model.
 */
package app.home

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import app.datastore.DataStoreUtils
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.remove.repository.BitmapHandler
import app.ui.util.PRO_USER
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The home screen's view model: the stored pro state for the pro badges and pro-only cards, the
 * subscription check (the billing connection follows the screen's lifecycle through
 * [lifecycleObserver]), and which of the add-photo tutorial and the enhance announcement to show
 * next ([contentState]). Both are shown once: the "snap_edit" flags HAD_SHOW_HOME_TUTORIAL and
 * SHOW_ENHANCE_ANNOUNCEMENT record that they were.
 */
class HomeViewModel(
    context: Context,
    call: ApiService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /** The PRO_USER flag as stored; emits again whenever a purchase changes it. */
    val proUser: Flow<Boolean> = DataStoreUtils.getDataStore(IxveLioApplication.instance).data
        .map { it[PRO_USER] ?: false }
        .distinctUntilChanged()

    /**
     * Starts at Idle, so nothing is shown until checkAndShowNextContent runs. The initial value
     * does not raise idleCount.
     */
    private val _contentState = MutableStateFlow(HomeEvents.ContentState.Idle)
    val contentState: StateFlow<HomeEvents.ContentState> = _contentState.asStateFlow()

    /** How many times the screen has gone back to showing nothing over its content. */
    private val _idleCount = MutableStateFlow(0)
    /**
     * Counts every setContent(Idle), even when the state already was Idle. A StateFlow drops equal
     * values, so in that case contentState emits nothing while idleCount goes, for example, from 1
     * to 2.
     */
    val idleCount: StateFlow<Int> = _idleCount.asStateFlow()

    /** Connects billing and reads the purchases when the screen is created. */
    val lifecycleObserver: LifecycleObserver
        get() = subscriptionRepository

    /**
     * Looked up on every access. getSharedPreferences returns the same in-process instance for the
     * same name, so all methods read one shared store.
     */
    private val preferences
        get() = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /** Keeps the stored pro state in step with the purchases. */
    fun start() {
        checkSubscriptionStatus()
    }

    /** Moves to the first of the tutorial and the announcement not yet shown, else to Idle. */
    fun checkAndShowNextContent() {
        val next = when {
            !preferences.getBoolean("HAD_SHOW_HOME_TUTORIAL", false) -> HomeEvents.ContentState.Tutorial
            // For example, with the tutorial flag true and the announcement flag false the result
            // is Dismissed, and with both true it is Idle. The announcement flag is only read here
            // and stays unset until true is stored elsewhere.
            !preferences.getBoolean("SHOW_ENHANCE_ANNOUNCEMENT", false) -> HomeEvents.ContentState.Dismissed
            else -> HomeEvents.ContentState.Idle
        }
        setContent(next)
    }

    /** Records that the add-photo tutorial was shown. */
    fun markTutorialShown() {
        // apply() writes to disk in the background but updates the in-memory values at once, so
        // the check that runs right after this already sees true.
        preferences.edit().putBoolean("HAD_SHOW_HOME_TUTORIAL", true).apply()
    }

    /** After the tutorial: on to what comes next. */
    fun refreshTutorial() {
        checkAndShowNextContent()
    }

    /** The tutorial was closed without its action: recorded, and on to what comes next. */
    fun dismissAddPhotoTutorial() {
        markTutorialShown()
        refreshTutorial()
    }

    /** The tutorial's add-photo spotlight was tapped: recorded; the photo flow takes over. */
    fun completeAddPhotoTutorial() {
        markTutorialShown()
        // Goes straight to Idle without checking again, so the announcement waits until refresh or
        // checkAndShowNextContent is called.
        setContent(HomeEvents.ContentState.Idle)
    }

    /** The announcement was answered: nothing is shown over the content any more. */
    fun dismissPrompt() {
        setContent(HomeEvents.ContentState.Idle)
    }

    /** Checks again what to show, once a prompt is out of the way. */
    fun refresh() {
        checkAndShowNextContent()
    }

    private fun setContent(state: HomeEvents.ContentState) {
        _contentState.value = state
        if (state == HomeEvents.ContentState.Idle) {
            _idleCount.update { it + 1 }
        }
    }
}
