/*
 * Checks PremiumPlanActivity's buy and restore flows against BillingClient's test purchases and
 * the stored pro flag. The screen loads three products with yearly preselected. A buy with no test
 * purchase leaves pro off and keeps the screen open, and a restore with none shows no dialog. A
 * restore after setPurchase shows ConfirmDialog, sets pro and shows the purchased group. tearDown
 * clears the test purchases and resets the pro flag because both outlive the test in the JVM.
 */
package ixvelio.app.remove

import androidx.core.view.isVisible
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.datastore.DataStoreUtils
import app.ui.util.setProUser
import app.ui.util.isProUserBlocking
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class PremiumJobTest {
    @After fun tearDown() { stopKoin(); BillingClient.clearTestPurchases(); resetPro() }

    @Test fun plansBuyUnpaidThenPurchaseRestored() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val screen = Robolectric.buildActivity(PremiumPlanActivity::class.java, PremiumPlanActivity.IntentFactory.createIntent("home", false, app)).setup().get()
        // Products load asynchronously, so the wait covers both the three-item list and the
        // default selection.
        HomeAreaKit.awaitUntil(1200) { screen.adapter.products.size == 3 && screen.adapter.selectedProduct != null }
        assertEquals(listOf("ixvelio_premium_weekly", "ixvelio_premium_yearly", "ixvelio_premium_lifetime"), screen.adapter.products.map { it.productId })
        assertEquals("ixvelio_premium_yearly", screen.adapter.selectedProduct!!.productId)

        // buying: the billing stand-in answers unpaid (the flow ends cancelled) and pro stays off
        screen.binding.btnSubscribe.performClick()
        // Twenty 100 ms idles advance the main looper two seconds of fake time, so the billing
        // callbacks and the DataStore updates posted there can run.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertFalse(isProUserBlocking())
        assertFalse(screen.isFinishing)

        // restore with no purchase finds nothing
        screen.binding.tvSubscriptionAction.performClick()
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // ConfirmDialog is matched by simple class name, and either that dialog or a pro flag
        // would mean the restore found something.
        assertFalse(screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ConfirmDialog" } || isProUserBlocking())

        // restore finds the purchase the account holds: the purchase-success dialog shows, the user
        // is pro and the screen shows the plan bought
        setPurchase()
        screen.binding.tvSubscriptionAction.performClick()
        HomeAreaKit.awaitUntil(1200) { screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ConfirmDialog" } }
        // Pro status and the purchased group are both set by the same restore result, so one wait
        // covers both.
        HomeAreaKit.awaitUntil(1200) { isProUserBlocking() && screen.binding.groupPurchased.isVisible }
    }

    companion object {
        /** The account holds a yearly subscription (the billing stand-in answers unpaid otherwise). */
        fun setPurchase() = BillingClient.setTestPurchases(BillingClient.ProductType.SUBS, listOf(Purchase(
            """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"ixvelio_premium_yearly","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true,"autoRenewing":true}""", "signature")))

        /**
         * The stored pro flag outlives the test (one preferences store per JVM): set it back to free,
         * off the main thread, since an edit the screens left pending finishes on the main looper.
         */
        fun resetPro() {
            // The edit runs on Dispatchers.IO while this thread keeps idling the main looper, so
            // an edit the screens queued there can finish first.
            val reset = CoroutineScope(Dispatchers.IO).launch { DataStoreUtils.getDataStore(ApplicationProvider.getApplicationContext()).edit { it.setProUser(false) } }
            // The loop polls at most 100 times, about one second of both fake and real time, and
            // returns without error if the reset still has not completed.
            repeat(100) { if (!reset.isCompleted) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(10) } }
        }
    }
}
