/*
 * Covers what happens after a Remove Objects save: the saved-image dialog's preview, share button
 * and tool tiles, the share-the-app prompt shown when the dialog is closed, and the rating dialog
 * reached from Settings. The first two tests reuse CoreJobSteps, which keeps the picker activity
 * in CoreJobSteps.picker. Activities built separately with Robolectric pass no results to each
 * other, so the result the edit screen sets is handed to that picker by hand with receiveResult.
 * Each test stops Koin and ImageApiServer afterwards.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import app.dialogs.RatingDialogFragment
import app.dialogs.ShareDialogFragment
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import org.robolectric.Robolectric
import app.tools.bottomsheet.ServiceItem
import com.airbnb.epoxy.EpoxyViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ImageApiServer

/** Job 16: after a save, the saved-image dialog previews the image, shares it and opens another tool with it. */
@RunWith(RobolectricTestRunner::class)
class AfterSaveJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    @Test fun savedImageDialogOpensAnotherTool() {
        ImageApiServer.start()
        val screen = CoreJobSteps.openRemoveObject(ApplicationProvider.getApplicationContext())
        val dialog = CoreJobSteps.saveHighQuality(screen)
        val preview = dialog.getBinding().imgResult // on the default 320x470dp screen too
        // idleUntil returns false on timeout. Wrapping it in assertTrue turns a preview that never
        // lays out or never gets its bitmap into a test failure.
        assertTrue(HomeAreaKit.idleUntil { preview.height > 0 && preview.drawable != null })

        val size = dialog.getBinding().root.findViewById<TextView>(R.id.tvOutputSize).text.toString()
        // The label begins with the saved width x height, and 64x48 is the photo CoreJobSteps
        // writes, so this proves the save kept the original size. size is passed as the
        // assertion's message, so a failure shows the actual text.
        assertTrue(size, size.startsWith("64x48"))
        dialog.getBinding().tvShare.performClick()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the send intent, and that inner intent's EXTRA_STREAM must carry a uri
        // for the saved image.
        assertNotNull(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // The editor's tile: the saved image is prepared for it and the choice goes back to the picker.
        val services = dialog.getBinding().rvServices
        // Tiles are matched by their model's item id rather than by position, so reordering the
        // tiles does not break the lookup. Only children already laid out are searched, so the
        // editor tile has to be on screen.
        val editorTile = (0 until services.childCount).map { services.getChildAt(it) }
            .first { ((services.getChildViewHolder(it) as EpoxyViewHolder).model as ServiceItem).item.id == "editor" }
        editorTile.performClick()
        // The screen finishes only after the saved image has been prepared for the editor, so the
        // looper is idled until isFinishing holds.
        HomeAreaKit.idleUntil(300) { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("editor", shadowOf(screen).resultIntent.getStringExtra("EXTRA_NEW_SERVICE"))
        // The picker reads that choice: it opens the editor (with the prepared image) and closes.
        shadowOf(CoreJobSteps.picker).receiveResult(screen.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // The picker reacts to EXTRA_NEW_SERVICE by starting EditorActivity and finishing itself.
        // The editor intent must carry ARG_PICKER_IS_CLOSED set to true.
        val editor = shadowOf(CoreJobSteps.picker).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        assertTrue(editor.getBooleanExtra("ARG_PICKER_IS_CLOSED", false) && CoreJobSteps.picker.isFinishing)
    }

    /**
     * Closing the dialog without choosing a tool brings up ShareDialogFragment. Its share button
     * records submitted_sharing, and the dialog's Home button then closes both the screen and its
     * picker.
     */
    @Test fun closingWithoutAToolOffersToShareTheApp() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val screen = CoreJobSteps.openRemoveObject(app)
        val saved = CoreJobSteps.saveHighQuality(screen)
        saved.getBinding().btnClose.performClick()
        // Waits until the prompt is resumed, not merely added, so its binding exists before the
        // click below.
        HomeAreaKit.idleUntil(300) { screen.supportFragmentManager.fragments.any { it is ShareDialogFragment && it.isResumed } }
        val prompt = screen.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()

        prompt.getBinding().btnShare.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a text/plain intent, so the app is shared as text rather than as the
        // saved image.
        assertEquals("text/plain", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The flag is read straight from the snap_edit preferences. Mode 0 is MODE_PRIVATE.
        assertTrue(app.getSharedPreferences("snap_edit", 0).getBoolean("submitted_sharing", false))

        // Home: the screen closes with extra_close, and the picker reads it and closes too, back to Home.
        saved.getBinding().btnHome.performClick()
        // The picker receives whatever code and intent the Home button left on the screen, not a
        // fixed RESULT_OK, so the test checks the picker against exactly what that button
        // produced.
        shadowOf(CoreJobSteps.picker).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(screen.isFinishing && CoreJobSteps.picker.isFinishing)
    }

    /**
     * Needs no ImageApiServer. Settings' rate row opens RatingDialogFragment, and a five-star
     * rating then opens the store page for this package and records submitted_rating.
     */
    @Test fun fiveStarRatingOpensTheStore() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.layoutRate.performClick()
        // Idled once so the dialog's fragment transaction runs and findFragmentByTag can find it
        // under its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val rating = settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
        rating.getBinding().btnStar5.performClick()
        rating.getBinding().btnRate.performClick()
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=ixvelio.app.remove", store.data.toString())
        assertTrue(app.getSharedPreferences("snap_edit", 0).getBoolean("submitted_rating", false))
    }
}
