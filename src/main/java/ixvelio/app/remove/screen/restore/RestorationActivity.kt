/*
 * Wires the restoration screen's buttons to RestorationViewModel and redraws from its uiState.
 * That state carries the loading message, the error, the output path, the chosen tab and one-shot
 * save results. updateUi turns it into visibility and enablement, swaps the tab's fragment, and
 * shows each save dialog once by clearing the field it read. savedOnce, set there, decides whether
 * back asks before leaving.
 */
package ixvelio.app.remove.screen.restore

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsHub
import anime.result.SaveSuccessDialogFragment
import app.remove.base.BaseActivity
import app.remove.repository.RemoteConfigRepository
import app.remove.state.DialogResult
import app.ui.util.launchAndRepeatOnLifecycleStarted
import databinding.ActivityRestorationBinding
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import restore.RestorationUiState
import restore.RestorationViewModel
import restore.VideoResultFragment
import restore.showAds
import restore.showSavingAds
import share.ShareHelper

/**
 * The photo restoration screen. Its view model restores the picked photo as soon as it is built;
 * the image tab (RestorationFragment) compares the photo with the restored one, the video tab
 * (VideoResultFragment) plays the video made from the two. Save puts the shown tab's result in the
 * gallery (after a rewarded ad when saving ads are on); share sends it to the chosen app.
 */
class RestorationActivity : BaseActivity() {

    override val viewModel: RestorationViewModel by viewModel()

    lateinit var binding: ActivityRestorationBinding

    /** Set once the restored image or the video is in the gallery, so back does not ask. */
    private var savedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestorationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Goes through onBackPressed, so the toolbar's back asks the same question as the system
        // back.
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.imageOnly.setOnClickListener {
            viewModel.selectTab(TAB_IMAGE)
            AnalyticsHub.getInstance().logEvent("RESTORATION_SWITCH_IMAGE", Bundle())
        }
        binding.videoEffect.setOnClickListener {
            viewModel.selectTab(TAB_VIDEO)
            AnalyticsHub.getInstance().logEvent("RESTORATION_SWITCH_VIDEO", Bundle())
        }
        binding.btnSave.setOnClickListener {
            // With saving ads on, showSavingAds runs in the activity's scope and decides whether
            // to save; otherwise the view model saves at once.
            if (RemoteConfigRepository.shouldShowSavingAds()) {
                lifecycleScope.launch { showSavingAds(this@RestorationActivity) }
            } else {
                viewModel.onSaveClicked()
            }
        }
        binding.btnRetry.setOnClickListener { viewModel.restorePhoto() }
        binding.layoutShare.run {
            option1.setOnClickListener { viewModel.shareResult(ShareHelper.INSTAGRAM) }
            option2.setOnClickListener { viewModel.shareResult(ShareHelper.MESSENGER) }
            option3.setOnClickListener { viewModel.shareResult(ShareHelper.FACEBOOK) }
            option4.setOnClickListener { viewModel.shareResult(ShareHelper.WHATSAPP) }
            option5.setOnClickListener { viewModel.shareResult(ShareHelper.OTHERS) }
        }

        // Redraws on every state while started, so updateUi must cope with the same state arriving
        // again when the screen returns.
        launchAndRepeatOnLifecycleStarted { viewModel.uiState.collect(::updateUi) }
        lifecycleScope.launchWhenStarted { showAds() }
        AnalyticsHub.getInstance().logEvent("RESTORATION_LAUNCH", Bundle())
    }

    /** A retry from the error dialog runs again what failed: the restore, or the video. */
    override fun onUiEvent(event: DialogResult) {
        when (event) {
            RestorationViewModel.UiEvent.ShowRetryEvent -> viewModel.restorePhoto()
            RestorationViewModel.UiEvent.ShowErrorEvent -> viewModel.getAnimeVideoIfNeeded()
        }
    }

    /** Asks before leaving a restored photo that was never saved. */
    override fun onBackPressed() {
        // Asks only when there is a result that has never been saved; an empty path counts as no
        // result.
        if (!viewModel.uiState.value.outputPath.isNullOrEmpty() && !savedOnce) {
            BaseActivity.showConfirmDialog(this, message = getString(R.string.popup_back_body), confirmCallback = { finish() })
        } else {
            finish()
        }
        // Logged on every back press, whether or not the screen closes.
        AnalyticsHub.getInstance().logEvent("RESTORATION_CLICK_BACK", Bundle())
    }

    private fun updateUi(state: RestorationUiState) {
        // A message id of 0 shows the loading with empty text; no message hides it.
        state.message?.let { showLoadingIfStarted(if (it.messageRes != 0) getString(it.messageRes) else "") } ?: hideLoading()
        val hasOutput = !state.outputPath.isNullOrEmpty()
        // The block view covers the screen while loading, and on an error before any result; an
        // error after a result leaves that result usable.
        binding.blockView.isVisible = state.message != null || (state.isError && !hasOutput)
        binding.btnRetry.isVisible = state.isError && !hasOutput
        binding.btnSave.isEnabled = hasOutput
        binding.layoutResultModels.isVisible = hasOutput

        val isImageTab = state.selectedTab == TAB_IMAGE
        // The button of the shown tab is disabled, so only the other tab can be chosen.
        binding.imageOnly.isEnabled = !isImageTab
        binding.videoEffect.isEnabled = isImageTab
        showTab(isImageTab)

        // Cleared right after its dialog, so a state delivered again after a restart does not show
        // the dialog twice.
        state.saveResult?.let {
            savedOnce = true
            SaveSuccessDialogFragment.Companion.show(supportFragmentManager, getString(R.string.popup_saved_image_title))
            viewModel.uiState.update { it.copy(saveResult = null) }
        }
        // The video save is marked by closeOnSave together with a saved video path; only
        // closeOnSave is cleared.
        if (state.closeOnSave && !state.savedVideoPath.isNullOrEmpty()) {
            savedOnce = true
            SaveSuccessDialogFragment.Companion.show(supportFragmentManager, getString(R.string.popup_saved_video_title))
            viewModel.uiState.update { it.copy(closeOnSave = false) }
        }
    }

    /** Puts the fragment of the tab in the container, once per tab change. */
    private fun showTab(isImageTab: Boolean) {
        val tag = if (isImageTab) TAG_IMAGE else TAG_VIDEO
        // Returns when the tab's fragment is already in place, so repeated states for one tab do
        // not rebuild it. replace removes the other tab's fragment, so switching back builds a new
        // one.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        val fragment = if (isImageTab) RestorationFragment() else VideoResultFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.media_container, fragment, tag)
            .commit()
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * The values of selectedTab compared in updateUi.
         */
        const val TAB_IMAGE = 1
        const val TAB_VIDEO = 2
        private const val TAG_IMAGE = "RestorationFragment"
        private const val TAG_VIDEO = "VideoResultFragment"
    }
}
