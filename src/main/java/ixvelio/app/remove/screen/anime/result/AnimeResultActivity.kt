/*
 * Runs the anime result screen. initViews wires the clicks to the view model. Every emission of
 * viewModel.stateFlow goes through updateUi, which sets the loading and error views, swaps the
 * image or video result fragment in media_container and shows one-time dialogs. Each one-time flag
 * (the saved messages, the refresh tooltip, retryAfter) is cleared with stateFlow.update right
 * after it is handled, so later emissions do not show it again. Results returned by error dialogs
 * come back through onUiEvent, which repeats the matching generation step.
 */
package ixvelio.app.remove.screen.anime.result

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import anime.result.AnimeImageResultFragment
import anime.result.AnimeProcessingAdCheck
import anime.result.AnimeResultUiModel
import anime.result.AnimeResultViewModel
import anime.result.AnimeVideoResultFragment
import anime.result.OkDialogAction
import anime.result.SaveSuccessDialogFragment
import anime.result.copy
import anime.result.dismissLoading
import anime.result.icon
import anime.result.instance
import anime.result.messageGravity
import anime.result.msg
import anime.result.onDismiss
import anime.result.showConfirmDialog
import app.dialogs.CommonDialogFragment
import app.dialogs.ControlClickListener
import app.dialogs.ToolTipHelper
import app.remove.base.BaseActivity
import app.ui.util.launchAndRepeatOnLifecycleStarted
import com.google.android.gms.internal.ads.is0
import analytics.AnalyticsHub
import app.remove.state.DialogResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import xk.ActivityAnimeResultBinding

class AnimeResultActivity : BaseActivity() {

    private lateinit var binding: ActivityAnimeResultBinding

    override val viewModel: AnimeResultViewModel by viewModel()

    /**
     * Maps the error action a dialog returned to its retry: ImageError reruns processAnime and
     * VideoError reruns generateVideo. Any other result is ignored.
     */
    override fun onUiEvent(event: DialogResult) {
        if (event == AnimeResultViewModel.Action.ImageError) {
            viewModel.processAnime()
        } else if (event == AnimeResultViewModel.Action.VideoError) {
            viewModel.generateVideo()
        }
    }

    override fun onBackPressed() {
        // This is true only when the image path is non-empty, the image has no gallery Uri and the
        // video gallery path is empty. A null currentResult makes the chain null, which is not ==
        // true, so the screen simply finishes. Example: with the path set, a null Uri and an empty
        // video path, the confirm dialog is shown.
        val hasResult = viewModel.stateFlow.value.currentResult?.run {
            animeImagePath.orEmpty().isNotEmpty() && animeImageGalleryUri == null &&
                    videoGalleryPath.isEmpty()
        } == true

        if (hasResult) {
            showConfirmDialog(
                body = getString(R.string.popup_back_body),
                onOkClicked = { finish() },
                onCancelClicked = {},
            )
        } else {
            finish()
        }

        // This event is logged on every back press, whether the screen finishes at once or the
        // dialog is shown.
        AnalyticsHub.instance.logEvent(
            "ANIME_EDITOR_CLICK_BACK",
            Bundle(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews and before state collection starts, because
        // updateUi reads it.
        binding = ActivityAnimeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.initViews()
        // Each emitted AnimeResultUiModel is rendered by updateUi, collected through
        // launchAndRepeatOnLifecycleStarted.
        launchAndRepeatOnLifecycleStarted {
                    viewModel.stateFlow.collect(::updateUi)
        }
        lifecycleScope.launchWhenStarted(AnimeProcessingAdCheck(this@AnimeResultActivity))
        AnalyticsHub.instance.logEvent(
            "ANIME_EDITOR_LAUNCH",
            Bundle(),
        )
    }

    private fun ActivityAnimeResultBinding.initViews() {
        imgBack.setOnClickListener {
            onBackPressed()
        }

        // The subtitle is read only once, at creation. A null effect leaves it blank.
        val selectedEffect = viewModel.animeRepository.selection.effect
        subtitle.text = selectedEffect?.name.orEmpty()

        refresh.setOnClickListener {
            viewModel.refresh()
        }

        btnSave.setOnClickListener(ControlClickListener(this@AnimeResultActivity, 2))

        // lazyInitialState is read only once here, so later changes to it do not toggle
        // layoutResultModels.
        val initialState = viewModel.lazyInitialState.value
        layoutResultModels.isVisible = initialState

        imageOnly.setOnClickListener {
            viewModel.selectImageTab()
        }

        videoEffect.setOnClickListener {
            viewModel.selectVideoTab()
        }

        layoutAnimeResultShare.run {
            option1.setOnClickListener {
                viewModel.shareToInstagram()
            }

            option2.setOnClickListener {
                viewModel.shareToMessenger()
            }

            option3.setOnClickListener {
                viewModel.navigateToFacebookStory()
            }

            option4.setOnClickListener {
                viewModel.navigateToWhatsApp()
            }

            option5.setOnClickListener {
                viewModel.shareToOthers()
            }
        }

        // The image fragment is the starting content. updateUi replaces it when the tab changes.
        showImageResult()

        btnRetry.setOnClickListener {
            viewModel.retry()
        }
    }

    fun showImageResult() {
        // Only show if no fragment exists
        if (supportFragmentManager.findFragmentByTag("AnimeImageResultFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.media_container, AnimeImageResultFragment(), "AnimeImageResultFragment")
                .commit()
        }
    }

    private fun updateUi(uiState: AnimeResultUiModel) {
        // blockView covers the screen both while loading and on error, but the retry button
        // appears only on error.
        val isError = uiState.progressLoading != null || uiState.hasError
        binding.blockView.isVisible = isError
        binding.btnRetry.isVisible = uiState.hasError
        // A non-null progressLoading shows the string for its msg resource, and a null one
        // dismisses the loading dialog.
        uiState.progressLoading?.apply {
            showLoading(getString(msg))
        } ?: dismissLoading()
        if (uiState.showImageSavedMessage) {
            SaveSuccessDialogFragment.Companion.show(
                supportFragmentManager,
                getString(R.string.popup_saved_image_title),
            )
            // Clearing the flag makes this message one-time: the update emits a new state without
            // it, so the dialog is not shown again.
            viewModel.stateFlow.update { it.copy(showImageSavedMessage = false) }
        }

        if (uiState.showVideoSavedMessage) {
            if (!isSampleImage) {
                is0.r(is0.l() + 1)
            }
            // Reading and then writing increments the stored count by one. When the key is absent
            // the count starts from 0, so the first save stores 1.
            val numberTimesSaved = IxveLioApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                .getInt("SAVED_ANIME_IMAGE_COUNT", 0) + 1
            IxveLioApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE).edit()
                .putInt("SAVED_ANIME_IMAGE_COUNT", numberTimesSaved).apply()
            SaveSuccessDialogFragment.Companion.show(
                supportFragmentManager,
                getString(R.string.popup_saved_video_title),
            )
            viewModel.stateFlow.update { it.copy(showVideoSavedMessage = false) }
        }

        // Update tab selection and show appropriate fragment
        val activeTab = uiState.animeResultTab

        // Any tab other than the image tab shows the video result
        if (activeTab == ANIME_IMAGE_VIDEO_RESULT_TAB_IMAGE) {
            // Both branches commit a transaction only when the wanted fragment's tag is not found,
            // so repeated emissions for the same tab do not recreate the fragment.
            showImageResult()
        } else if (supportFragmentManager.findFragmentByTag("AnimeVideoResultFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.media_container, AnimeVideoResultFragment(), "AnimeVideoResultFragment")
                .commit()
        }

        val isImageTab = activeTab == ANIME_IMAGE_VIDEO_RESULT_TAB_IMAGE
        // The button for the tab already showing is disabled, so only the other tab can be tapped.
        binding.imageOnly.isEnabled = !isImageTab
        binding.videoEffect.isEnabled = isImageTab
        if (uiState.showRefreshTooltip) {
            ToolTipHelper.show(
                binding.anchor,
                ToolTipHelper.ToolTipType.ANIME_REFRESH,
                Gravity.BOTTOM,
                null,
            )
            // The stored boolean records that the tooltip was displayed. The state flag is then
            // cleared so the tooltip shows once per flag.
            IxveLioApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE).edit()
                .putBoolean("IS_ANIME_REFRESH_TOOLTIP_SHOWED", true).apply()
            viewModel.stateFlow.update { it.copy(showRefreshTooltip = false) }
        }

        // When the selected effect no longer exists, the close result is set before the screen
        // finishes.
        if (uiState.isEffectNotExists) {
            setCloseResult()
            finish()
        }
        // retryAfter is a number of seconds split into minutes and the remainder. For example, 125
        // becomes "2m5s".
        uiState.retryAfter?.run {
            val minutes = this / 60
            val seconds = this % 60
            val minuteSeconds = "${minutes}m${seconds}s"
            val spannableString = SpannableStringBuilder().run {
                append(getString(R.string.popup_error_rate_limit_body, minuteSeconds))
            }

            // The formatted time is located inside the localized body text, so only that span is
            // set bold.
            val startIndex: Int = spannableString.indexOf(minuteSeconds)
            val endIndex = startIndex + minuteSeconds.length

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // An immutable copy of the styled text is passed as the dialog message.
            val formattedText = SpannedString(spannableString)

            val dialogTitle = getString(R.string.popup_error_rate_limit_title)
            CommonDialogFragment().apply {
                title = dialogTitle
                message = formattedText
                primaryAction = OkDialogAction(this@AnimeResultActivity)
                secondaryAction = null
                // The dialog cannot be dismissed by back or an outside tap. With secondaryAction
                // null, only the primary action remains.
                isCancelable = false
                icon = R.drawable.ic_server_outage
                messageGravity = Gravity.CENTER
                onDismiss = null
            }.show(supportFragmentManager, null)

            // Clearing retryAfter stops another rate-limit dialog from being stacked on the next
            // emission.
            viewModel.stateFlow.update { it.copy(retryAfter = null) }
        }
    }

    companion object {
        /** Read by the shared click listeners; it carries no value of its own. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0

        /**
         * This is the animeResultTab value that means the image tab. updateUi compares against it
         * to choose the fragment and the enabled button.
         */
        const val ANIME_IMAGE_VIDEO_RESULT_TAB_IMAGE = 1
    }
}
