/*
 * Lets the user pick a style for a photo, preview the result in a zoomable view, compare it with
 * the original and save it. Style picks and empty dialog results go to the view model, and UI
 * state changes come back through observeUiStateCoroutine. Saving depends on the saved flag, on
 * pro status and on whether a cached rewarded ad could be shown, with an interstitial as the
 * fallback. hide() resets both the views and the view model for a new session. Leaving asks for
 * confirmation while a restyled result is unsaved.
 */
package ixvelio.app.remove.screen.restyle

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import ads.AdManager
import app.remove.base.BaseActivity
import databinding.RestyleBinding
import app.dialogs.TierSelectionSheet
import app.remove.ui.SnackBar
import analytics.AnalyticsEvent as EventTracker
import app.remove.state.DialogResult as ViewEvent
import app.editor.RestyleViewModel
import app.editor.observeUiStateCoroutine
import app.editor.showAds
import app.ui.util.isProUser
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.otaliastudios.zoom.ZoomImageView

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import anime.result.shareImage
import anime.result.showConfirmDialog
import anime.result.showDialogConfirm
import androidx.datastore.preferences.protobuf.j_2

class RestyleActivity : BaseActivity(), TierSelectionSheet.TierSelectionListener {
    /**
     * Set in onCreate only after every required view is found, and read with !! afterwards, so
     * members that use it must not run before onCreate completes.
     */
    var binding: RestyleBinding? = null
    override val viewModel: RestyleViewModel by viewModel()

    /**
     * Registered as a field initializer, which keeps registration before the activity starts, as
     * the result API requires; a RESULT_OK from the premium plan screen closes this screen through
     * finish(), which also logs the back event.
     */
    val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * A selected style is processed by its name and an Empty result loads the effect; both run in
     * the view model's scope rather than this activity's lifecycle scope.
     */
    override fun onUiEvent(event: ViewEvent) {
        when (event) {
            is RestyleViewModel.RestyleEvent.StyleSelected -> {
                viewModel.viewModelScope.launch {
                    viewModel.process(event.styleName)
                }
            }

            is RestyleViewModel.RestyleEvent.Empty -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadEffect()
                }
            }
        }
    }

    override fun show() {
    }

    /**
     * Opens the premium plan screen tagged with the restyle download popup source and with its
     * popup turned off; the result comes back to premiumLauncher.
     */
    override fun onSubscribeClicked() {
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", "select_restyle_download_popup")
        intent.putExtra("enable_popup", false)
        premiumLauncher.launch(intent)
    }

    /**
     * Clearing the tag drops the framing saved by the compare button, and the style list scrolls
     * back to the first item. The UI state is replaced with a default one and the chosen style and
     * cached results are dropped before the initial data is loaded again.
     */
    override fun hide() {
        super.hide()
        binding!!.vSnapPad.tag = null
        binding!!.rvStyles.scrollToPosition(DEFAULT_VALUE)
        viewModel.uiState.value = RestyleViewModel.RestyleUiState()
        viewModel.currentStyle = null
        viewModel.cachedResults.clear()
        viewModel.loadInitialData()
    }

    /**
     * Every exit through finish logs the back event first, including the back dialog's OK and a
     * successful premium purchase.
     */
    override fun finish() {
        Firebase.analytics.logEvent("EDITOR_RESTYLE_CLICK_BACK", Bundle())
        super.finish()
    }

    /**
     * Runs once the activity is at least started and saves only when the cached rewarded ad is
     * shown; otherwise it shows a warning snackbar whose show, auto-dismiss and tap-close events
     * are tracked.
     */
    override fun onDismissRequested() {
        lifecycleScope.launchWhenStarted {
            if (AdManager.showCached("RV_Save_Restyle")) {
                viewModel.processSaveBitmap()
            } else {
                SnackBar(SnackBar.SnackBuilder().apply {
                    type = 2
                    message = getString(R.string.toast_not_watch_ads)
                    icon = R.drawable.ic_warning
                    onShow = EventTracker("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    onDismiss = EventTracker("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    onHide = EventTracker("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                }).show(this@RestyleActivity)
            }
        }
    }

    /**
     * Asks before leaving only when a restyled image exists and is not yet saved: OK logs and
     * closes, Cancel logs and stays. In every other case it closes at once.
     */
    override fun onBackPressed() {
        if (viewModel.uiState.value.restyledImagePath.isNotEmpty() && !viewModel.uiState.value.saved) {
            showDialogConfirm(
                content = getString(R.string.popup_back_body),
                actionOk = {
                    val bundle = j_2.a("session_id", "")
                    Firebase.analytics.logEvent("POPUP_BACK_CLICK_OK", bundle)
                    finish()
                },
                actionCancel = {
                    val bundle = j_2.a("session_id", "")
                    Firebase.analytics.logEvent("POPUP_BACK_CLICK_CANCEL", bundle)
                }
            )
        } else {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the views are then looked up one by one to build the binding
        // by hand.
        val view = layoutInflater.inflate(R.layout.activity_restyle, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.blockView
        // id is advanced before each lookup in a fixed order, so if, say, btnCompare is missing,
        // the exception names btnCompare even though blockView was found.
        val blockView = ViewBindings.findChildViewById<View>(view, R.id.blockView) as LinearLayout?
        if (blockView != null) {
            id = R.id.btnCompare
            val btnCompare = ViewBindings.findChildViewById<View>(view, R.id.btnCompare) as ImageButton?
            if (btnCompare != null) {
                id = R.id.btnRetry
                // btnRetry, stubTutorial, vHeader and vResults must exist but are not kept in the
                // binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.btnRetry) as TextView? != null) {
                    val root = view as ConstraintLayout
                    id = R.id.imgBack
                    val imgBack = ViewBindings.findChildViewById<View>(view, R.id.imgBack) as ImageView?
                    if (imgBack != null) {
                        id = R.id.rvStyles
                        val rvStyles = ViewBindings.findChildViewById<View>(view, R.id.rvStyles) as EpoxyRecyclerView?
                        if (rvStyles != null) {
                            id = R.id.stubTutorial
                            if (ViewBindings.findChildViewById<View>(view, R.id.stubTutorial) as ViewStub? != null) {
                                id = R.id.tvSave
                                val tvSave = ViewBindings.findChildViewById<View>(view, R.id.tvSave) as TextView?
                                if (tvSave != null) {
                                    id = R.id.vHeader
                                    if (ViewBindings.findChildViewById<View>(view, R.id.vHeader) as ConstraintLayout? != null) {
                                        id = R.id.vResults
                                        if (ViewBindings.findChildViewById<View>(view, R.id.vResults) as ConstraintLayout? != null) {
                                            id = R.id.vSnapPad
                                            val vSnapPad = ViewBindings.findChildViewById<View>(view, R.id.vSnapPad) as ZoomImageView?
                                            if (vSnapPad != null) {
                                                // Reached only when all ten lookups succeed.
                                                binding = RestyleBinding(root, blockView, btnCompare, imgBack, rvStyles, tvSave, vSnapPad)
                                                Firebase.analytics.logEvent("EDITOR_RESTYLE_LAUNCH", Bundle())
                                                setContentView(binding!!.root)
                                                // An already saved result offers to share the saved
                                                // file instead of saving again. A pro user saves at
                                                // once; for anyone else the cached rewarded ad is
                                                // tried first, and if it is not shown the
                                                // interstitial path saves instead.
                                                binding!!.tvSave.setOnClickListener {
                                                    lifecycleScope.launch {
                                                        if (viewModel.uiState.value.saved) {
                                                            showConfirmDialog(
                                                                this@RestyleActivity,
                                                                getString(R.string.already_saved)
                                                                , getString(R.string.content_remove_already_save),
                                                                positiveAction = {
                                                                    shareImage(this@RestyleActivity, viewModel.uiState.value.restyledImagePath)
                                                                })
                                                            return@launch
                                                        }

                                                        if (isProUser()) {

                                                            viewModel.processSaveBitmap()
                                                        } else {
                                                            if (AdManager.showCached("RV_Save_Restyle")) {
                                                                viewModel.processSaveBitmap()
                                                            } else {
                                                                showFilterInterstitialAds()
                                                            }

                                                        }
                                                    }
                                                }

                                                binding!!.imgBack.setOnClickListener {
                                                    onBackPressed()
                                                }


                                                // Styles scroll as one horizontal strip.
                                                binding!!.rvStyles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

                                                // The result preview can zoom from 1x up to 4x.
                                                with(binding!!.vSnapPad) {
                                                    setMinZoom(1f)
                                                    setMaxZoom(4f)
                                                }
                                                // While the compare button is held, the original
                                                // image is shown at the same zoom and pan as the
                                                // result.
                                                binding!!.btnCompare.setOnTouchListener { _, motionEvent ->
                                                    when (motionEvent.action) {
                                                        MotionEvent.ACTION_DOWN -> {
                                                            binding!!.vSnapPad.run {
                                                                if (tag == null) {
                                                                    // zoom to panX to panY nests as ((zoom, panX),
                                                                    // panY), so first.first is the zoom, first.second is
                                                                    // panX and second is panY; zoom 2 with pan (-100,
                                                                    // -50) is stored as ((2, -100), -50). It is captured
                                                                    // only while no tag is stored, so later presses
                                                                    // reuse the first press's framing until hide()
                                                                    // clears it.
                                                                    tag = zoom to panX to panY
                                                                }
                                                            }
                                                            // The stored zoom and pan are applied again,
                                                            // animated, after the bitmap is swapped.
                                                            binding!!.vSnapPad.setImageBitmap(BitmapFactory.decodeFile(viewModel.uiState.value.originalImagePath))
                                                            binding!!.vSnapPad.zoomTo(binding!!.vSnapPad.getTag().let { it as Pair<Pair<Float, Float>, Float> }.first.first, true)
                                                            binding!!.vSnapPad.panTo(binding!!.vSnapPad.getTag().let { it as Pair<Pair<Float, Float>, Float> }.first.second, binding!!.vSnapPad.getTag().let { it as Pair<Pair<Float, Float>, Float> }.second, true)

                                                        }

                                                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                                            binding!!.vSnapPad.run {
                                                                zoomTo(tag.let { it as Pair<Pair<Float, Float>, Float> }.first.first, true)
                                                                panTo(tag.let { it as Pair<Pair<Float, Float>, Float> }.first.second, tag.let { it as Pair<Pair<Float, Float>, Float> }.second, true)

                                                            }
                                                            // BitmapFactory.decodeFile returns null when the
                                                            // restyled path cannot be decoded, and the original
                                                            // is then shown instead.
                                                            binding!!.vSnapPad.setImageBitmap(BitmapFactory.decodeFile(viewModel.uiState.value.restyledImagePath) ?: BitmapFactory.decodeFile(viewModel.uiState.value.originalImagePath))


                                                        }
                                                    }
                                                    // Consuming every event keeps the later ACTION_UP
                                                    // and ACTION_CANCEL coming to this listener.
                                                    true
                                                }
                                                // The initial data load is started before UI-state
                                                // observation begins in lifecycleScope; the ads run
                                                // only once the activity is started.
                                                viewModel.loadInitialData()
                                                lifecycleScope.launch {
                                                    observeUiStateCoroutine()
                                                }
                                                lifecycleScope.launchWhenStarted {
                                                    showAds()

                                                }
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, and it names the resource of the view that was
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Saves through the interstitial when no rewarded ad could be shown: the image is saved once
     * the ad has closed, or at once when there is none.
     */
    private suspend fun showFilterInterstitialAds() {
        AdManager.showInterstitialAd("INT_Save_Restyle", true)
        viewModel.processSaveBitmap()
    }

    companion object {
        /**
         * Adapter position that the style list scrolls back to in hide().
         */
        const val DEFAULT_VALUE = 0
    }
}
