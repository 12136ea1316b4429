/*
 * Runs the profile photo editing screen. It reads the image from the launching intent, or uses a
 * default file, and stores the image's width-to-height ratio in the view model's editing info. It
 * then starts processing and shows either the processed bitmap or a retry layout as the view
 * model's flows emit. Two Epoxy lists offer background colors and target ratios. The chosen ratio
 * sizes the background card and, with the photo ratio, decides whether the photo is pinned to the
 * card's top or bottom. Outside handlers reach downloadThenRun, applyPhotoLayout and buildResult
 * through the companion wrappers.
 */
package ixvelio.app.remove.screen.profilephoto

import analytics.AnalyticsHub
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.dialogs.TierSelectionSheet
import app.remove.base.BaseActivity
import app.remove.state.DialogResult
import extensions.setOnSingleClickListener
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lifecycle.collectIn
import app.remove.repository.RemoteConfigRepository
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoActivity : BaseActivity() {

    override val viewModel: ProfilePhotoViewModel by profilePhotoViewModel()

    val binding by profilePhotoBinding()
    /**
     * Set from outside and run only when the screen started through pickImageLauncher returns
     * RESULT_OK. While it is null, a successful result does nothing.
     */
    @JvmField
    var onSaveAdsDone: (() -> Unit)? = null

    companion object {
        const val DEFAULT_INDEX = 0

        // The screen's steps, as its Java click handlers call them.
        @JvmStatic
        fun buildResult(activity: ProfilePhotoActivity) = activity.buildResult()

        /**
         * downloadThenRun is private, so outside the class this wrapper is the only way to call
         * it.
         */
        @JvmStatic
        fun downloadThenRun(activity: ProfilePhotoActivity, action: () -> Unit) = activity.downloadThenRun(action)

        @JvmStatic
        fun applyPhotoLayout(activity: ProfilePhotoActivity, selected: ProfilePhotoConfig.ProfilePhotoRatio) =
            activity.applyPhotoLayout(selected)
    }

    // The premium screen opened from the save sheet: a purchase carries on with the save.
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) onSaveAdsDone?.invoke()
        }

    /**
     * Built on first use, when rvColor gets its controller in onCreate after setContentView. It
     * preselects the first configured color and paints the background card with it. An empty list
     * leaves selectedItem unset, so buildResult returns null, and a string Color.parseColor cannot
     * read throws here.
     */
    private val colorController by lazy {
        ProfilePhotoColorEpoxyController().apply {
            colors = RemoteConfigRepository.getProfilePhotoConfig().colors.orEmpty()
            setCallbacks(ColorPickHandler(this@ProfilePhotoActivity) as (String) -> Unit)
            colors.firstOrNull()?.let {
                selectedItem = it
                binding.imBackground.setCardBackgroundColor(Color.parseColor(it))
            }
        }
    }
    /**
     * Unlike the color list, no ratio is preselected, so the layout step in onCreate and
     * buildResult do nothing useful until selectedItem is set.
     */
    val ratioController by lazy {
        ProfilePhotoRatioEpoxyController().apply {
            items = RemoteConfigRepository.getProfilePhotoConfig().ratios.orEmpty()
            setCallbacks(RatioSelectedHandler(this@ProfilePhotoActivity) as (ProfilePhotoConfig.ProfilePhotoRatio) -> Unit)
        }
    }

    /**
     * A processing error retries processing at once, and a photo with no faces closes the screen.
     * Other events are ignored.
     */
    override fun onUiEvent(event: DialogResult) {
        when (event) {
            is ProfilePhotoViewModel.PassportEvent.ErrorEvent -> {
                viewModel.processPhoto()
            }
            is ProfilePhotoViewModel.PassportEvent.NoFacesEvent -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val bitmapHandler = viewModel.bitmapHandler
        // Without an image in the intent, the default image file is edited.
        val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: Uri.fromFile(bitmapHandler.getDefaultImageFile())
        // originUri must be set before the editing info is built, because the info copies it.
        viewModel.originUri = imageUri
        val imageSize = bitmapHandler.getImageSize(imageUri)
        // Width divided by height as a float: a 3000x4000 image gives 0.75. If no size is found,
        // the ratio is null and applyPhotoLayout sizes only the background card.
        val photoRatio = imageSize?.let { it.first / it.second.toFloat() }
        viewModel.mutableEditingPhotoInfoFlow.update {
            ProfilePhotoViewModel.EditingPhotoInfo(viewModel.originUri, photoRatio)
        }
        // Processing starts only after the editing info holds the uri and ratio.
        viewModel.processPhoto()
        binding.rvColor.setController(colorController)
        binding.rvColor.setItemSpacingDp(8)
        binding.rvSize.setController(ratioController)
        binding.rvSize.setItemSpacingDp(8)
        binding.back.setOnSingleClickListener { BackClickHandler(this).invoke(it) }
        binding.btnSave.setOnSingleClickListener {
            SaveClickHandler(this).invoke(it)
        }
        binding.btnRetry.setOnSingleClickListener { RetryClickHandler(this).invoke(it) }
        binding.btnShare.setOnSingleClickListener {
            ProfilePhotoShareClickListener(this).invoke(it)
        }

        // Re-applies the layout each time the editing info changes, but only while a ratio is
        // selected.
        viewModel.editingPhotoInfoFlow.collectIn(this) {
            ratioController.selectedItem?.let { applyPhotoLayout(it) }
        }
        viewModel.processedBitmapFlow.asStateFlow().collectIn(this) { bitmap ->
            binding.imProfile.setImageBitmap(bitmap)
        }
        viewModel.processFailedFlow.collectIn(this) { failed ->
            binding.retryLayout.isVisible = failed
        }
        // A save shows the saved-image dialog; a share sends the saved image.
        viewModel.saveGalleryState.collectIn(this) { StateChangeHandler(this).invoke(it) }
        // Logs the screen opening with an empty parameter bundle.
        val data = Bundle()
        AnalyticsHub.getInstance().client.logEvent(null, "PROFILE_PHOTO", data, false)
    }

    /**
     * With ads disabled the action runs at once. Otherwise it is handed to the sheet's listener,
     * ProfilePhotoPremiumCallback, and runs only through it.
     */
    private fun downloadThenRun(action: () -> Unit) {
        if (!RemoteConfigRepository.isAdsEnabled()) {
            action()
        } else {
            TierSelectionSheet.Factory.newInstance("passport_maker")
                .let { f: TierSelectionSheet ->
                    f.listener = ProfilePhotoPremiumCallback(this, action)
                    f.show(supportFragmentManager, "DownloadEnhanceImageFragment")
                }
        }
    }

    fun applyPhotoLayout(selected: ProfilePhotoConfig.ProfilePhotoRatio) {
        // The background card takes the selected ratio as a "W:H" string, so 35 and 45 give
        // "35:45".
        val ratio = "${selected.width}:${selected.height}"
        binding.imBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratio
        }
        val imProfile = binding.imProfile
        // Without a known photo ratio the photo view keeps its current constraints.
        val originRatio = viewModel.editingPhotoInfoFlow.value?.photoRatio ?: return
        imProfile.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The photo keeps its own proportions as a plain float string such as "0.75". Mode 2
            // pins it to the bottom and mode 1 to the top, and unsetting the other edge stops it
            // from being centered. Example: a 0.75 photo with a 1:1 ratio gives 0.75 < 1.0, so
            // mode 1 and top-pinned.
            dimensionRatio = originRatio.toString()
            if (getLayoutMode() == 2) {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.UNSET
            } else {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }
    }

    // 1 when the photo is narrower than the selected ratio, else 2.
    private fun getLayoutMode(): Int {
        val currentImageRatio = viewModel.editingPhotoInfoFlow.value?.photoRatio

        val select = ratioController.selectedItem
        // A missing photo ratio or no selection falls back to 2, and equal ratios also give 2.
        if (currentImageRatio == null || select == null ||
            (currentImageRatio >= select.width.toFloat() / select.height.toFloat())
        ) {
            return 2
        }
        return 1
    }

    /**
     * Returns null until both a color and a ratio are selected. The layout mode is computed at
     * call time, so it reflects the current selection.
     */
    fun buildResult(): ProfilePhotoViewModel.ProfilePhotoInfo? {
        val color = colorController.selectedItem ?: return null
        val ratio = ratioController.selectedItem ?: return null
        return ProfilePhotoViewModel.ProfilePhotoInfo(
            color,
            ratio,
            getLayoutMode()
        )
    }

}
