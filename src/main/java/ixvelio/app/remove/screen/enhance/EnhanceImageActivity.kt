/*
 * Runs the image enhance screen. onCreate inflates the layout, checks that each required child
 * exists, builds the binding from those views, and wires clicks to the view model or the premium
 * screen. View model events are collected for this activity's lifecycle, and the result of the
 * premium screen goes to TaskHandler. Each launch increments an open counter in shared
 * preferences, and the opening ad and rewarded ad flow start once the activity is STARTED. The
 * tutorial overlay acts through the nullable tutorialBinding, so its view changes do nothing while
 * it is null.
 */
package ixvelio.app.remove.screen.enhance

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ads.AdManager
import app.remove.base.BaseActivity
import app.remove.model.ErrorType
import app.remove.state.DialogResult
import databinding.EnhanceImageBinding
import databinding.EnhanceTutorialBinding
import app.dialogs.TierSelectionSheet
import app.listeners.ActionClickListener2
import app.event.EnhanceEvent
import app.feature.TaskHandler
import extensions.launchOnViewLifecycle
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import observer.FlowObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import utils.setStatusBarColor
import app.enhance.coroutines.EnhanceImageFactor
import app.enhance.coroutines.EnhanceImageViewModel
import app.enhance.coroutines.SetupEventCollector
import app.enhance.coroutines.rewardedAdCoroutine
import app.enhance.coroutines.setupEventCoroutine

/**
 * Acts as listener for the face list controller, the before/after slider and the tier selection
 * sheet, so their callbacks land in the overrides below.
 */
class EnhanceImageActivity : BaseActivity(), FacesController.Listener,
    BeforeAfterImageSlider.SliderListener, TierSelectionSheet.TierSelectionListener {

    companion object {
        const val ZERO_VALUE: Int = 0
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EnhanceImageBinding
    @JvmField
    var tutorialBinding: EnhanceTutorialBinding? = null
    /**
     * Built in onCreate with this activity as its listener, then set as the controller of rvFace.
     */
    lateinit var faceController: FacesController

    override val viewModel: EnhanceImageViewModel by viewModel()
    /**
     * Holds the three result views in order, so index 0 is option 1. onResultClicked relies on
     * this order when it maps option n to index n - 1.
     */
    var resultViews: List<TextView> = listOf()

    /** resultViews, under the names the event handlers read (modelButtons is set with it). */
    @JvmField
    var modelButtons: List<TextView> = listOf()
    /**
     * A getter, so it always returns whatever list resultViews holds at the moment of the call.
     */
    val optionViews: List<TextView>
        get() = resultViews

    /**
     * Registered as a field initializer, which runs before the activity is created, as the
     * Activity Result API requires. Both premium launches share this one launcher.
     */
    @JvmField
    val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // A purchase carries on with what the premium screen was opened for.
        TaskHandler(this, 0).onActivityResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_enhance_image, null, false)

        // Looks up a required child of the inflated layout, failing on the first missing one
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val blockView = requireView<LinearLayout>(R.id.blockView)
        val btnRetry = requireView<TextView>(R.id.btnRetry)
        val rootLayout = view as ConstraintLayout
        val divider = requireView<View>(R.id.divider)
        val imgBack = requireView<ImageView>(R.id.imgBack)
        // The result is discarded, but the lookup still makes a layout without this view fail here
        // instead of later.
        requireView<ImageView>(R.id.ivProBadge)
        requireView<LinearLayout>(R.id.layoutPreset)
        requireView<LinearLayout>(R.id.layoutResultModels)
        val rvFace = requireView<EpoxyRecyclerView>(R.id.rvFace)
        val sliderModelAnchor = requireView<View>(R.id.sliderModelAnchor)
        val stubTutorial = requireView<ViewStub>(R.id.stubTutorial)
        val tvPreset2X = requireView<TextView>(R.id.tvPreset2X)
        val tvPreset4X = requireView<TextView>(R.id.tvPreset4X)
        val tvResult1 = requireView<TextView>(R.id.tvResult1)
        val tvResult2 = requireView<TextView>(R.id.tvResult2)
        val tvResult3 = requireView<TextView>(R.id.tvResult3)
        val tvSave = requireView<TextView>(R.id.tvSave)
        val tvUnlockPro = requireView<TextView>(R.id.tvUnlockPro)
        requireView<AppCompatTextView>(R.id.tvUpscaleLabel)
        val vHeader = requireView<ConstraintLayout>(R.id.vHeader)
        requireView<ConstraintLayout>(R.id.vResults)
        val vSnapPad = requireView<BeforeAfterImageSlider>(R.id.vSnapPad)
        val vUnlockPro = requireView<LinearLayout>(R.id.vUnlockPro)

        // The arguments are positional, so their order must match the binding's constructor
        // parameters exactly.
        binding = EnhanceImageBinding(
            rootLayout, blockView, btnRetry, divider, imgBack, rvFace, sliderModelAnchor,
            stubTutorial, tvPreset2X, tvPreset4X, tvResult1, tvResult2, tvResult3, tvSave,
            tvUnlockPro, vHeader, vSnapPad, vUnlockPro
        )

        // Runs after every required view has been found, so a broken layout fails before anything
        // is shown.
        setContentView(rootLayout)

        faceController = FacesController(this)
        faceController.setListener(this)

        // A horizontal list that is not reversed.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFace.setLayoutManager(layoutManager)
        binding.rvFace.setController(faceController)

        binding.imgBack.setOnClickListener { onBackPressed() }

        binding.tvSave.setOnClickListener { onExportClicked() }

        // 2x is always offered, and the Boolean that selectUpscalePreset returns is ignored here.
        binding.tvPreset2X.setOnClickListener { viewModel.selectUpscalePreset(2) }

        // 4x is for premium users: others are offered premium.
        binding.tvPreset4X.setOnClickListener { if (!viewModel.selectUpscalePreset(4)) showPremiumPlanScreen() }

        resultViews = listOf(binding.tvResult1, binding.tvResult2, binding.tvResult3)
        // Both names point at the same list object. Reassigning one of them later does not update
        // the other.
        modelButtons = resultViews
        resultViews.forEachIndexed { index, textView ->
            textView.text = getString(R.string.editor_enhance_option_title, index + 1)
        }

        binding.tvUnlockPro.setOnClickListener { showPremiumPlanScreen() }

        binding.btnRetry.setOnClickListener { viewModel.retry() }

        binding.vSnapPad.listener = this

        // Handles the view model's events along this activity's lifecycle
        @Suppress("UNCHECKED_CAST")
        FlowObserver(this, viewModel.enhanceEventFlow.onEach(SetupEventCollector(this, null) as suspend (EnhanceEvent) -> Unit)) {}
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { setupEventCoroutine() }

        Firebase.analytics.logEvent("EDITOR_ENHANCE_LAUNCH", Bundle())
        // Reads the counter, adds one and writes it back. A missing key reads as 0, so the first
        // open stores 1, and a stored 3 becomes 4. Mode 0 is MODE_PRIVATE, and apply writes
        // asynchronously.
        val openCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0)
            .getInt("OPEN_ENHANCE_IMAGE_COUNT", 0) + 1
        IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).edit()
            .putInt("OPEN_ENHANCE_IMAGE_COUNT", openCount).apply()
        // Suspended until the activity reaches STARTED. The block runs once, not on every start.
        // The rewarded ad that generating asks of free users follows the opening ad.
        lifecycleScope.launchWhenStarted {
            AdManager.enableInterOpenEnhanceFeature()
            rewardedAdCoroutine()
        }
    }

    override fun onPresetSelected(factor: Int) {
        // The zoom-reset flag is set before the state switch, so the slider is reset when the new
        // FaceSelected state takes effect.
        binding.vSnapPad.resetZoom = true
        viewModel.switchEditorState(EnhanceImageViewModel.EnhanceState.FaceSelected(factor))
    }

    override fun showUnlockProHint() {
        // Shown at once; the block given to launchOnViewLifecycle with 5_000L sets it back to
        // GONE.
        binding.vUnlockPro.visibility = View.VISIBLE
        binding.vUnlockPro.launchOnViewLifecycle(5_000L) {
            binding.vUnlockPro.visibility = View.GONE
        }
    }

    override fun onUiEvent(event: DialogResult) {
        // Only EnhanceImageFactor starts enhancing, with its factor. Any other DialogResult is
        // ignored.
        when (event) {
            is EnhanceImageFactor -> {
                viewModel.enhanceContent(event.factor)
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun finishWithEnhance() {
        super.finishWithEnhance()
        // All options are enabled first, then the first is disabled, which leaves option 1
        // disabled and options 2 and 3 enabled. Swapping the two steps would leave everything
        // enabled. With an empty list, firstOrNull is null and nothing is disabled.
        resultViews.forEach { it.isEnabled = true }
        resultViews.firstOrNull()?.isEnabled = false
        viewModel.pickUpNewTempImage()
    }

    override fun onSubscribeClicked() {
        // Unlike showPremiumPlanScreen, this launch uses a different source and sets enable_popup
        // to false.
        val intent = Intent(this@EnhanceImageActivity, PremiumPlanActivity::class.java)
        intent.putExtra("source", "select_enhance_download_popup")
        intent.putExtra("enable_popup", false)
        premiumLauncher.launch(intent)
    }

    override fun onResetZoom() {
        // Resets the slider zoom and returns the editor to Idle.
        binding.vSnapPad.resetZoom = true
        viewModel.switchEditorState(EnhanceImageViewModel.EnhanceState.Idle)
    }

    override fun onDismissRequested() {
        // Waits until STARTED if the activity is in the background. The save runs only after
        // showInterstitialAd returns.
        lifecycleScope.launchWhenStarted {
            AdManager.showInterstitialAd("INT_Save_Enhance", false)
            viewModel.saveImageToGallery()
        }
    }

    /**
     * Save: premium users save at once, others choose in the tier sheet (premium, or an
     * interstitial and then the save, onDismissRequested).
     */
    /** The save click: ActionClickListener2's case 7 logs it (with the chosen faces) and saves or offers the tiers. */
    fun onExportClicked() = ActionClickListener2(this, 7).onClick(binding.tvSave)

    private fun showPremiumPlanScreen() {
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", "select_enhance_popup")
        // enable_popup is true here and false in onSubscribeClicked.
        intent.putExtra("enable_popup", true)
        premiumLauncher.launch(intent)
    }

    override fun showErrorDialog(
        errorType: ErrorType,
        message: String?,
        callback: ((Dialog?) -> Unit)?
    ) {
        super.showErrorDialog(errorType, message, callback)
        // The retry button appears only for NETWORK and API errors and is never hidden in this
        // class. It stays visible after a later successful retry.
        if (errorType == ErrorType.NETWORK || errorType == ErrorType.API) {
            binding.btnRetry.visibility = View.VISIBLE
        }
    }

    fun hideTutorialOverlay() {
        // The status bar color is reset even when tutorialBinding is null.
        this.tutorialBinding?.root?.visibility = View.GONE
        setStatusBarColor(android.R.color.transparent, true)
    }

    /** A model option of the tutorial (1 to 3) was tapped: it is picked as on the screen. */
    fun onResultClicked(option: Int) {
        // An option outside 1 to 3 gives null from getOrNull, so nothing is clicked, but the
        // overlay is still hidden.
        resultViews.getOrNull(option - 1)?.performClick()
        hideTutorialOverlay()
    }

    fun showModelTutorial() {
        // The shown flag is stored as soon as the tutorial step is set up, before the user
        // finishes it.
        IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).edit()
            .putBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", true).apply()
        Firebase.analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_LAUNCH", Bundle())
        tutorialBinding?.tvOption1?.text = getString(R.string.editor_enhance_option_title, 1)
        tutorialBinding?.tvOption2?.text = getString(R.string.editor_enhance_option_title, 2)
        tutorialBinding?.tvOption3?.text = getString(R.string.editor_enhance_option_title, 3)
        tutorialBinding?.tvOption1?.setOnClickListener { onResultClicked(1) }
        tutorialBinding?.tvOption2?.setOnClickListener { onResultClicked(2) }
        tutorialBinding?.tvOption3?.setOnClickListener { onResultClicked(3) }
        // Switches the overlay from the preset step to the model step.
        tutorialBinding?.groupModelStep?.visibility = View.VISIBLE
        tutorialBinding?.groupPresetStep?.visibility = View.GONE
        tutorialBinding?.btnFinish?.apply {
            // Moves the finish button above line2, aligned to its start with a margin_2 inset. A
            // horizontal bias of 0 pins it to the start side. Reassigning layoutParams applies the
            // change.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToTop = R.id.line2
            layoutParams.startToStart = R.id.line2
            layoutParams.marginStart =
                this@EnhanceImageActivity.resources.getDimensionPixelSize(R.dimen.margin_2)
            layoutParams.horizontalBias = 0f
            this.layoutParams = layoutParams
        }
        tutorialBinding?.tvDescription?.setText(R.string.tutorial_enhance_button_select_model)
        tutorialBinding?.btnFinish?.setText(R.string.common_finish)
        tutorialBinding?.btnFinish?.setOnClickListener { hideTutorialOverlay() }
        // A tap anywhere on the overlay also closes it, not only the finish button.
        tutorialBinding?.root?.setOnClickListener { hideTutorialOverlay() }
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_BACK", Bundle())
        // Before a save, the user is asked to confirm. Confirming calls finish() directly and
        // skips super.onBackPressed, and cancelling keeps the screen open.
        if (!viewModel.imageSaved) {
            showConfirmDialog(
                message = getString(R.string.popup_back_body),
                onTryAgain = {
                    finish()
                },
                onCancel = {}
            )
        } else {
            super.onBackPressed()
        }
    }

    /** The leave-without-saving question: onTryAgain leaves, onCancel stays. */
    private fun showConfirmDialog(message: String, onTryAgain: () -> Unit, onCancel: () -> Unit) {
        // The base class's showConfirmDialog takes this activity as its first argument, so it is
        // not a recursive call to this overload.
        showConfirmDialog(this, message = message, confirmCallback = onTryAgain, cancelCallback = onCancel)
    }

    override fun onEmptyImage() {
        // The error dialog is deferred until STARTED. Because it reports an API error, the
        // override above also shows the retry button.
        lifecycleScope.launchWhenStarted {
            showErrorDialog(
                errorType = ErrorType.API,
                message = null,
                callback = null
            )
        }
    }
}
