/*
 * Turns a picked image into a prepared input file for one of several editing tools, and keeps the
 * stored subscription state in step with billing. Each handler launches on the IO dispatcher and
 * sends ProcessingPickImage. It then sizes the image from remote config, often by premium status,
 * and writes it through bitmapHandler to a temp input file. It ends with a tool-specific done
 * event, or ProcessPickFailed when an exception is thrown. Subscription data runs from
 * checkSubscriptionStatus, which pairs completed purchases with plans, into onSubscriptionStatus
 * and saveSubscriptionDetail. Those write premium flags, purchase details and an expiry time, and
 * schedule a re-check at that expiry.
 */
package app.remove.base

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHub
import app.billing.SubscriptionProduct as BillingPlan
import app.config.remoteConfig
import app.datastore.getDataStore2
import app.network.ApiService
import app.remove.event.ProcessStatus
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoteConfigRepository
import app.remove.state.DialogResult
import app.remove.state.DialogState
import app.remove.state.FilterUiState
import app.remove.state.NavigationTarget
import app.ui.util.isProUser
import app.ui.util.setProUser
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.is0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.Period
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.EditorConfig
import ixvelio.app.remove.data.RestyleConfig
import ixvelio.app.remove.repository.SubscriptionRepository
import timber.log.Timber
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Open base for screens that pick images and need premium state; subclasses may override
 * onSubscriptionStatus and the open repository properties.
 */
open class BaseViewModel(
    val context: Context,
    val call: ApiService,
    open val bitmapHandler: BitmapHandler,
    open val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {
    /**
     * Channel() with no arguments is a rendezvous channel, so every send below suspends until a
     * collector of eventFlow takes the event, and receiveAsFlow hands each event to one collector
     * only, with no replay.
     */
    private val _eventChannel = Channel<ProcessStatus>()
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * Starts at Idle; the public state is a read-only view of this same flow.
     */
    val stateSource = MutableStateFlow<FilterUiState>(FilterUiState.Idle)
    val state: StateFlow<FilterUiState> = stateSource.asStateFlow()

    /**
     * Same one-shot, one-collector delivery as the event channel; filled by reportError.
     */
    val resultChannel = Channel<DialogState>()
    val dialogState = resultChannel.receiveAsFlow()

    /**
     * Stays 0 until checkDiscount has finished its repository read.
     */
    val discountPercent = MutableStateFlow<Int>(0)

    /**
     * The repository read runs on the IO dispatcher, and the result is written back from the view
     * model's scope, so collectors see one update per call.
     */
    fun checkDiscount() {
        viewModelScope.launch {
            val ret = withContext(Dispatchers.IO) {
                subscriptionRepository.getDiscountPercent()
            }
            discountPercent.update { ret }
        }
    }

    /**
     * combine emits only after both flows have emitted at least once, then again on every change
     * of either; null purchase lists are dropped first. The collect does not return while the
     * flows stay open, so it runs in its own coroutine, and checkDiscount starts without waiting
     * for it.
     */
    fun checkSubscriptionStatus() {
        viewModelScope.launch {
            combine(
                subscriptionRepository.purchases.filterNotNull(),
                subscriptionRepository.productDetails
            ) { purchases, products ->
                purchases.filter {
                    // Only completed purchases are matched with a plan
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                    .map { purchase ->
                        val planFound = products.orEmpty().find { plan -> plan.productId == purchase.products.firstOrNull() }?.let(::BillingPlan)
                        // Each purchase is matched on its first product id only; a missing product
                        // list or no matching plan leaves the plan null, but the pair is still
                        // kept and still counts as a purchase later.
                        purchase to planFound
                    }
            }.collect { onSubscriptionStatus(it) }
        }

        checkDiscount()
    }

    /**
     * The code picks the dialog target: 1500 gives SERVER_OUTAGE, 1600 gives NETWORK, and any
     * other value, 0 included, gives API. This suspends until a dialogState collector receives the
     * error.
     */
    suspend fun reportError(errorCode: Int, event: DialogResult?) {
        resultChannel.send(
            DialogState.Error(
                when (errorCode) {
                    1500 -> NavigationTarget.SERVER_OUTAGE
                    1600 -> NavigationTarget.NETWORK
                    else -> NavigationTarget.API
                },
                null,
                event
            )
        )
    }

    fun handleImageForAnime(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sent before any config read, so a failed pick is always preceded by this event.
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                // The fetched presets are only written to the log here.
                val presets = RemoteConfigRepository.getFetchConfig()
                Timber.tag("LogService").d("Processing gallery bitmap with presets $presets started")
                // A configured size of 0 or below, for example -5, falls back to 1280.
                val imageSize = RemoteConfigRepository.getAnimeTransformConfig().maxSize.toInt().run {
                    if (this > 0) this else 1280
                }
                val file = bitmapHandler.tempInputFile()
                // A false result is only logged; the done event is still sent, and only a thrown
                // exception leads to ProcessPickFailed.
                val isSuccess = bitmapHandler.processForAnime(input, imageSize, file)
                if (!isSuccess) {
                    Timber.e(Throwable("Cannot init process bitmap for Anime with uri: ${input.path}"))
                }
                _eventChannel.send(ProcessStatus.ProcessPickAnimeDone)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    fun handleImageForEditor(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                // If parseConfig gives null for the LOCAL_EDITOR string, EditorConfig.Default
                // supplies the size; the boolean from processToFile is not checked here.
                val localEditor = RemoteConfigRepository.parseConfig(
                    EditorConfig::class.java, remoteConfig().getString("LOCAL_EDITOR")
                ) ?: EditorConfig.Default
                val imageSize = localEditor.maxBitmapDimension
                val file = bitmapHandler.tempInputFile()
                bitmapHandler.processToFile(input, imageSize, file)
                _eventChannel.send(ProcessStatus.ProcessPickEditor)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    fun handleImageForEnhance(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                // Both limits depend on premium status; a null field falls back to 1200 for the
                // asked size and to 3000 for the supported cap.
                val askingImageSize =
                    if (runBlocking { isProUser() }) {
                        RemoteConfigRepository.getEnhanceImageConfig()
                            .premiumUploadImageSize
                    } else {
                        RemoteConfigRepository.getEnhanceImageConfig()
                            .standardUploadImageSize
                    } ?: 1200

                val maxSupportedImageSize =
                    if (runBlocking { isProUser() }) {
                        RemoteConfigRepository.getEnhanceImageConfig()
                            .premiumMaxSupportedImageSize
                    } else {
                        RemoteConfigRepository.getEnhanceImageConfig()
                            .standardMaxSupportedImageSize
                    } ?: 3000
                // If the bounds can't be read, a failed event is sent and the coroutine ends here.
                val bound = bitmapHandler.imageBounds(input) ?: run {
                    _eventChannel.send(ProcessStatus.ProcessPickFailed)
                    return@launch
                }
                // Longest side of the image's bounds.
                val originalImageSize = max(bound.first, bound.second)
                // With the defaults, a 2000x1500 image gives min(2000, 1200) = 1200, and an
                // 800x600 image keeps 800. A 4000x3000 image exceeds the 3000 cap, so it gets
                // 3000, which is larger than the asked 1200.
                val finalImageSize =
                    if (originalImageSize <= maxSupportedImageSize) min(
                        originalImageSize,
                        askingImageSize
                    ) else maxSupportedImageSize

                val file = bitmapHandler.tempInputFile()
                val isSuccess =
                    bitmapHandler.processToFile(input, finalImageSize, file)
                if (!isSuccess) {
                    val err =
                        Throwable("Cannot init process bitmap for enhance with uri: ${input.path}")
                    Timber.e(err)
                }
                // As in the other handlers, a false result from processToFile still ends in the
                // done event.
                _eventChannel.send(ProcessStatus.ProcessPickEnhanceDone)
            } catch (e: Exception) {
                Timber.tag("LogService").e(e, "Unable to pick photo")
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    fun handleImageForProfilePhoto(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                val file = bitmapHandler.tempInputFile()
                // Uses a fixed 5500 rather than a remote-config size, and ignores the boolean
                // result.
                bitmapHandler.processToFile(input, 5500, file)
                _eventChannel.send(ProcessStatus.ProcessPickProfilePhoto)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRemoveBackground(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                // Premium users get premiumDimension from the remove-background config; everyone
                // else gets freeDimension.
                val asked =
                    if (runBlocking { isProUser() }) {
                        RemoteConfigRepository.getRemoveBgConfig().premiumDimension
                    } else {
                        RemoteConfigRepository.getRemoveBgConfig().freeDimension
                    }
                val file = bitmapHandler.tempInputFile()
                val isSuccess =
                    bitmapHandler.processToFile(input, asked, file)

                if (!isSuccess) {
                    val err =
                        Throwable("Cannot init process bitmap for RemoveBg with uri: ${input.path}")
                    Timber.e(err)
                }

                _eventChannel.send(ProcessStatus.ProcessPickRemoveBackgroundDone)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
                return@launch
            }
            // Reached only after the done event, because the first catch returns. The picked URI's
            // string is saved under EDITING_PHOTO_URI, and a failure here sends ProcessPickFailed
            // after the done event has already gone out.
            try {
                val uriStr = input.toString()
                IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .edit()
                    .putString("EDITING_PHOTO_URI", uriStr)
                    .apply()
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRemoveObject(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                val presets = RemoteConfigRepository.getFetchConfig()
                Timber.tag("LogService")
                    .d("Processing gallery bitmap with presets $presets started")

                // Two outputs are written from the same input: a JPEG copy at the temp output
                // path, given Int.MAX_VALUE as its size argument, and the sized temp input file
                // below.
                val processFile = File(bitmapHandler.tempOutputPath())
                bitmapHandler.compressTo(
                    input,
                    Int.MAX_VALUE,
                    processFile,
                    Bitmap.CompressFormat.JPEG,
                    false
                )

                // The temp input size here comes from getStandardDimension2() whatever the premium
                // status.
                val asked = RemoteConfigRepository.getStandardDimension2()
                val file = bitmapHandler.tempInputFile()
                val isSuccess =
                    bitmapHandler.processToFile(input, asked, file)

                if (!isSuccess) {
                    val err =
                        Throwable("Cannot init process bitmap for remove object with uri: ${input.path}")
                    Timber.e(err)
                }
                _eventChannel.send(ProcessStatus.ProcessPickObjectRemovalDone)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRestoration(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                // Premium users get premiumDimension from the restoration config; everyone else
                // gets freeDimension.
                val askingImageSize =
                    if (runBlocking { isProUser() }) {
                        RemoteConfigRepository.getRestorationConfig()
                            .premiumDimension
                    } else {
                        RemoteConfigRepository.getRestorationConfig().freeDimension
                    }
                val file = bitmapHandler.tempInputFile()
                val isSuccess =
                    bitmapHandler.processToFile(input, askingImageSize, file)
                if (!isSuccess) {
                    val err =
                        Throwable("Cannot init process bitmap for Restore with uri: ${input.path}")
                    Timber.e(err)
                }
                _eventChannel.send(ProcessStatus.ProcessPickRestorationDone)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRestyle(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                val presets = RemoteConfigRepository.getFetchConfig()
                Timber.tag("LogService")
                    .d("Processing gallery bitmap with presets $presets started")

                // RESTYLE_IMAGE_CONFIG is parsed for whichever field premium status selects. If
                // parsing yields null or that field is null, getStandardDimension2() is used
                // instead.
                val askingImageSize =
                    if (runBlocking { isProUser() }) {
                        RemoteConfigRepository.parseConfig(
                            RestyleConfig::class.java, remoteConfig().getString("RESTYLE_IMAGE_CONFIG")
                        )?.premiumDimension
                    } else {
                        RemoteConfigRepository.parseConfig(
                            RestyleConfig::class.java, remoteConfig().getString("RESTYLE_IMAGE_CONFIG")
                        )?.freeDimension
                    } ?: RemoteConfigRepository.getStandardDimension2()

                val file = bitmapHandler.tempInputFile()
                val isSuccess =
                    bitmapHandler.processToFile(input, askingImageSize, file)
                if (!isSuccess) {
                    val err =
                        Throwable("Cannot init process bitmap for restyle with uri: ${input.path}")
                    Timber.e(err)
                }
                _eventChannel.send(ProcessStatus.ProcessPickRestyleDone)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    /** The handleImageFor... steps under the names the share screen's tool tiles call. */
    fun openAnime(input: Uri) = handleImageForAnime(input)
    fun openEditor(input: Uri) = handleImageForEditor(input)
    fun openEnhanceImage(input: Uri) = handleImageForEnhance(input)
    fun openRemoveObject(input: Uri) = handleImageForRemoveObject(input)
    fun openPassportMaker(input: Uri) = handleImageForProfilePhoto(input)
    fun openRemoveBackground(input: Uri) = handleImageForRemoveBackground(input)
    fun openRestoration(input: Uri) = handleImageForRestoration(input)
    fun openRestyle(input: Uri) = handleImageForRestyle(input)
    fun openSkyWizard(input: Uri) = handleImageForSkyWizard(input)

    fun handleImageForSkyWizard(input: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessingPickImage)
            try {
                // Premium status picks between the sky config's premiumDimension and freeDimension
                // for the main input file.
                val askingImageSize =
                    if (runBlocking { isProUser() }) {
                        RemoteConfigRepository.getSkyWizardConfig()
                            .premiumDimension
                    } else {
                        RemoteConfigRepository.getSkyWizardConfig().freeDimension
                    }
                val bitmapHandler = bitmapHandler
                val file = bitmapHandler.tempInputFile()
                val isSuccess =
                    bitmapHandler.processToFile(input, askingImageSize, file)
                if (!isSuccess) {
                    val err =
                        Throwable("Cannot init process bitmap for Sky with uri: ${input.path}")
                    Timber.e(err)
                }

                // When maskDimension is null, the second copy is written at the same size as the
                // main input.
                val maskSize =
                    RemoteConfigRepository.getSkyWizardConfig().maskDimension
                        ?: askingImageSize
                // The file name is appended straight to cachePath() with no separator added, so
                // the resulting path depends on cachePath() ending in one.
                val cacheImageFile = File(bitmapHandler.cachePath() + "be_input_image_temp.jpg")
                bitmapHandler.processToFile(input, maskSize, cacheImageFile)
                _eventChannel.send(ProcessStatus.ProcessPickSkyWizardDone)
            } catch (e: Exception) {
                _eventChannel.send(ProcessStatus.ProcessPickFailed)
            }
        }
    }

    /**
     * Sent from an IO coroutine like the other events, so the caller does not wait while the send
     * waits for a collector.
     */
    fun handlePickImageCancelled() {
        viewModelScope.launch(Dispatchers.IO) {
            _eventChannel.send(ProcessStatus.ProcessPickCancelled)
        }
    }

    /**
     * Only the first pair is used; an empty list passes null, which is saved as non-premium.
     */
    open fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        val activePlan = purchaseToBillingPlans.firstOrNull()
        saveSubscriptionDetail(activePlan)
    }

    /**
     * The coroutine below writes the premium flag in the background; the rest of this method does
     * not wait for it and works from activePlan directly.
     */
    protected fun saveSubscriptionDetail(activePlan: Pair<Purchase, BillingPlan?>?) {
        viewModelScope.launch {
            // Compared before setProUser stores the new value, so this sees the old stored status.
            // ACCESS_TOKEN_EXPIRED_AT is reset to 0 only when the status flips, for example on a
            // first purchase or when no purchase remains.
            val isPremiumChanged = (activePlan != null) != runBlocking { isProUser() }
            if (isPremiumChanged) {
                IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .edit()
                    .putLong(
                        "ACCESS_TOKEN_EXPIRED_AT",
                        0L
                    )
                    .apply()
            }
            // Stores true whenever any completed purchase exists, even one whose plan could not be
            // matched.
            IxveLioApplication.instance.getDataStore2().edit {
                it.setProUser(activePlan != null)
            }
            val analytics = AnalyticsHub.getAnalytics()
            // Read after the edit above has completed, so the property reports the value just
            // written.
            analytics.setUserProperty("is_premium", runBlocking { isProUser() }.toString())

            Timber.tag("LogService").d("Premium Plan status activated? :${activePlan != null}")
        }

        // Every value passed below falls back to false or an empty string when there is no active
        // plan, or, for the plan-based fields, when no plan was matched.
        var isLifetime = activePlan?.second?.isLifetime ?: false
        is0.p("IS_LIFETIME", isLifetime, is0.h())

        is0.q(is0.h(), "SUBSCRIPTION_TYPE", activePlan?.second?.subscriptionType ?: "")
        is0.q(is0.h(), "PRODUCT_ID", activePlan?.first?.products?.firstOrNull() ?: "")
        is0.q(is0.h(), "PURCHASE_TOKEN", activePlan?.first?.purchaseToken ?: "")

        // Both parts are empty when there is no active plan, so the formatted link then carries
        // empty parameters.
        val packageName = activePlan?.first?.packageName ?: ""
        val sku = activePlan?.first?.products?.firstOrNull() ?: ""
        is0.q(
            is0.h(),
            "SUBSCRIPTION_MANAGEMENT_URL",
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(sku, packageName)
        )

        val orderTime = activePlan?.first?.purchaseTime
        // An empty billing period becomes null, so no expiry is computed, saved or scheduled for
        // it.
        val duration = activePlan?.second?.billingPeriod()?.ifEmpty { null }
        if (orderTime != null && duration != null) {
            val orderDate = Date(orderTime)
            // The period is parsed as an ISO-8601 string such as P1M or P1Y; one that cannot be
            // parsed is logged and treated as 7 days.
            val durationPeriod =
                try {
                    Period.parse(duration)
                } catch (e: Exception) {
                    Timber.tag("LogService").e(e, "Unable to parse duration $duration")
                    Period().withDays(7)
                }

            // An order on 10 March with P1M gives 10 April. An order on 31 January with P1M gives
            // the last day of February, because Calendar clamps the day. Only the year, month,
            // day, hour and minute fields of the period are added.
            val orderDateWithDuration =
                Calendar.getInstance().apply {
                    time = orderDate
                    add(Calendar.YEAR, durationPeriod.years)
                    add(Calendar.MONTH, durationPeriod.months)
                    add(Calendar.DAY_OF_MONTH, durationPeriod.days)
                    add(Calendar.HOUR, durationPeriod.hours)
                    add(Calendar.MINUTE, durationPeriod.minutes)
                }.timeInMillis

            // Written only when both the order time and the period exist; otherwise any earlier
            // stored value stays in place.
            IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putLong("SUBSCRIPTION_EXPIRED_AT", orderDateWithDuration)
                .apply()

            // Re-check the subscription once it expires
            val interval = (orderDateWithDuration - System.currentTimeMillis())
            // An expiry already in the past schedules nothing. A future one waits in
            // viewModelScope, so clearing the view model cancels the wait. When the wait ends,
            // checkSubscriptionStatus runs again and starts another collector and discount check.
            if (interval > 0) {
                viewModelScope.launch {
                    launch {
                        delay(interval)
                        checkSubscriptionStatus()
                    }
                }
            }
        }
    }
}
