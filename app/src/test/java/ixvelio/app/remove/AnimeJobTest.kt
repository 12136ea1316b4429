/*
 * Follows the anime tool from Home through the style picker, image picker, render-type sheet and
 * result screen. It also checks that a premium style depends on pro status. Each activity is built
 * with Robolectric from the intent read off the previous screen's shadow, so the screens are
 * chained by hand. tearDown also clears billing test purchases and calls PremiumJobTest.resetPro,
 * so the purchase made in premiumStyleOpensPremiumUntilPro does not carry over into later tests.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.render.selection.RenderTypeSelectionSheet
import androidx.test.core.app.ApplicationProvider
import app.home.FeatureSelectionHandler
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import app.premium.PremiumPlanViewModel
import app.ui.util.isProUserBlocking
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ImageApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AnimeJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop(); BillingClient.clearTestPurchases(); PremiumJobTest.resetPro() }

    @Test fun styleToResultSavedAndShared() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // The photo the picker result points at is a 64x48 solid blue PNG in the cache, written
        // before any screen reads it.
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Home's anime tool opens the style picker
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Calling the handler directly starts the style picker as Home's anime tile would. The
        // started intent is then taken from Home's shadow to build EffectSelectionActivity.
        FeatureSelectionHandler("anime", home).invoke(true)
        val selection = Robolectric.buildActivity(EffectSelectionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Categories load asynchronously. The wait ends once more than one has arrived, and the
        // first one must be the All category.
        HomeAreaKit.awaitUntil { selection.viewModel.uiState.value.categories.size > 1 }
        val model = selection.viewModel.uiState.value
        assertEquals(app.getString(R.string.anime_category_all), model.categories[0].categoryName)

        // a free style with no photo yet asks the picker for one; the picked photo opens the result
        selection.viewModel.selectEffect(model.categories[0].effects.first { !it.isPremium })
        // Idled so that any navigation queued by selectEffect runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(selection).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // The pick is answered by hand with RESULT_OK and the photo's file uri as the result data.
        shadowOf(selection).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // the render-type sheet (ads on, not pro): create anime opens the result
        var sheet: RenderTypeSelectionSheet? = null
        // The sheet is searched again on each step and kept in the outer var. The wait ends only
        // once its view exists, so requireView below cannot throw.
        HomeAreaKit.awaitUntil { sheet = selection.supportFragmentManager.fragments.filterIsInstance<RenderTypeSelectionSheet>().firstOrNull(); sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.create_anime).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(selection).nextStartedActivity
        assertEquals(AnimeResultActivity::class.java.name, open.component!!.className)

        // the server's styled image becomes the current result; save puts it in the gallery
        val result = Robolectric.buildActivity(AnimeResultActivity::class.java, open).setup().get()
        // currentResult stays null until the styled image is written, and its file must be
        // non-empty.
        HomeAreaKit.awaitUntil { result.viewModel.stateFlow.value.currentResult != null }
        assertTrue(File(result.viewModel.stateFlow.value.currentResult!!.animeImagePath).length() > 0)
        result.findViewById<View>(R.id.btnSave).performClick()
        HomeAreaKit.awaitUntil { result.viewModel.stateFlow.value.currentResult?.animeImageGalleryUri != null }
        // Exactly one row in MediaStore images, because the save is the only insert this test
        // makes.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use { assertEquals(1, it!!.count) }

        // the video tab makes the video from the current result
        result.findViewById<View>(R.id.videoEffect).performClick()
        // The video path starts empty and is filled once the video has been made from the current
        // result.
        HomeAreaKit.awaitUntil { result.viewModel.stateFlow.value.currentResult!!.videoInternalStoragePath.isNotEmpty() }
        result.findViewById<View>(R.id.option5).performClick()
        var share: Intent? = null
        // The chooser is started through the application, so it is read from the application's
        // shadow. Each poll consumes one intent, and the loop stops at the first chooser.
        HomeAreaKit.awaitUntil { share = shadowOf(app).nextStartedActivity; share?.action == Intent.ACTION_CHOOSER }
        val sent = share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared content is the video, not the still image.
        assertEquals("video/*", sent.type)
    }

    /**
     * A free user who picks a premium style is sent to PremiumPlanActivity. Once a purchase exists
     * and that screen makes the user pro, picking the same style goes on to the image picker
     * instead.
     */
    @Test fun premiumStyleOpensPremiumUntilPro() {
        ImageApiServer.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        FeatureSelectionHandler("anime", home).invoke(true)
        val selection = Robolectric.buildActivity(EffectSelectionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        HomeAreaKit.awaitUntil { selection.viewModel.uiState.value.categories.size > 1 }
        // A premium style from the first category. first throws if none of the loaded styles is
        // premium.
        val premium = selection.viewModel.uiState.value.categories[0].effects.first { it.isPremium }

        // a free user choosing a premium style is sent to the premium screen
        selection.viewModel.selectEffect(premium)
        shadowOf(Looper.getMainLooper()).idle()
        val plans = shadowOf(selection).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, plans.component!!.className)

        // the account holds a purchase: the premium screen finds it and the app makes the user pro
        PremiumJobTest.setPurchase()
        // setPurchase runs before the premium screen is built, so the screen can find the purchase
        // as it starts.
        val screen = Robolectric.buildActivity(PremiumPlanActivity::class.java, plans).setup().get()
        // Both must hold: isProUserBlocking reports app-wide pro status, and the screen's view
        // model must reach SUBSCRIBED.
        HomeAreaKit.awaitUntil { isProUserBlocking() && screen.viewModel.subscriptionState.value?.status == PremiumPlanViewModel.ReleaseStatus.SUBSCRIBED }

        // back on the style picker, the premium style is kept and the image picker opens
        selection.viewModel.selectEffect(premium)
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the for-result queue, because the image picker is started for a result, unlike
        // the premium screen.
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(selection).nextStartedActivityForResult.intent.component!!.className)
    }
}
