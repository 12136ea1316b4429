/*
 * Adds proUser to BaseViewModel. It maps each DataStore snapshot to the PRO_USER value, with a
 * missing key counting as false. distinctUntilChanged drops repeated values, so collectors react
 * only when the flag actually flips.
 */
package premium

import android.content.Context
import app.datastore.DataStoreUtils
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.remove.repository.BitmapHandler
import app.ui.util.PRO_USER
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The settings screen's view model: the stored pro state for the premium rows and, through
 * BaseViewModel, the discount shown on the unlock-pro banner.
 */
class SettingViewModel(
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
     * Runs once, during construction, so the discount check begins as soon as the view model is
     * created, before any screen collects from it.
     */
    init {
        // Fills discountPercent for the banner.
        checkDiscount()
    }
}
