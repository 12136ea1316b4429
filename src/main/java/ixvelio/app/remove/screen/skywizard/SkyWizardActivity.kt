/*
 * Hosts the sky replacement editor: it inflates the layout, wires the buttons, sliders, tabs and
 * background list to SkyWizardViewModel, and redraws everything from the view model's state4 flow.
 * User actions go to the view model (undo, redo, retry, save), and each new state comes back
 * through one collector that updates the editor view, the sky and filter sliders, the category
 * tabs, the loading dialog and the save popup. The undo and redo buttons read the view model's
 * history lists directly, so updateButtonStates is called again after each state. Saving either
 * goes through a tier sheet when ads are enabled or straight to the gallery.
 */
package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialogs.TierSelectionSheet
import app.listeners.ActionClickListener2
import app.remove.base.BaseActivity
import app.remove.repository.RemoteConfigRepository
import app.remove.state.DialogResult
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.gms.internal.ads.is0
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import databinding.SkyWizardBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.ui.util.isProUser
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import app.ui.util.launchAndRepeatOnLifecycleStarted
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SkyWizardActivity : BaseActivity() {
    /**
     * Resolved through Koin on first access, so it must not be read before the activity is
     * attached.
     */
    override val viewModel: SkyWizardViewModel by lazy {
        getViewModel<SkyWizardViewModel>()
    }
    /**
     * Created with the activity; its callbacks and data are only supplied later in onCreate and by
     * the state collector.
     */
    val backgroundController = SkyBackgroundSelectionController()
    lateinit var binding: SkyWizardBinding

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; every result is passed to handleActivityResult.
     */
    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    /**
     * Dismiss starts three separate coroutines in viewModelScope, so the edit image, sky mask and
     * backgrounds reload concurrently and keep running even if the activity is destroyed.
     */
    override fun onUiEvent(event: DialogResult) {
        when (event) {
            is SkyWizardViewModel.UiEvent.Dismiss -> {
                val viewModel = viewModel
                viewModel.viewModelScope.launch { viewModel.loadEditImage() }
                viewModel.viewModelScope.launch { viewModel.loadSkyMask() }
                viewModel.viewModelScope.launch { viewModel.loadBackgrounds() }
            }

            is SkyWizardViewModel.UiEvent.SaveImage -> viewModel.saveImageToGallery()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super, so the event is still sent when super has already finished the
        // activity.
        analytics.AnalyticsHub.getInstance().logEvent("SKY_EDITOR_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and resolve every view of the binding; a missing view is fatal.
        val view = layoutInflater.inflate(R.layout.activity_sky_wizard, null, false)
        // Looks each id up inside the inflated view and throws with the resource name when it is
        // absent; views kept only for this check are discarded.
        fun requireView(id: Int): View = c0.m.c(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val back = requireView(R.id.back) as ImageButton
        val blockView = requireView(R.id.blockView)
        requireView(R.id.bottom_layout) as ConstraintLayout
        val btnRefresh = requireView(R.id.btn_refresh) as ImageView
        val btnRetry = requireView(R.id.btnRetry) as TextView
        val editorView = requireView(R.id.editor_view) as SkyWizardEditorView
        val filterLayout = requireView(R.id.filter_layout) as ConstraintLayout
        val filterValue = requireView(R.id.filter_value) as TextView
        val preview = requireView(R.id.preview) as ImageButton
        val redo = requireView(R.id.redo) as ImageButton
        val revert = requireView(R.id.revert) as ImageButton
        val rvBackground = requireView(R.id.rv_background) as EpoxyRecyclerView
        val save = requireView(R.id.save) as TextView
        val skyValue = requireView(R.id.sky_value) as TextView
        val sliderFilter = requireView(R.id.slider_filter) as Slider
        val sliderSky = requireView(R.id.slider_sky) as Slider
        val tabLayout = requireView(R.id.tab_layout) as TabLayout
        requireView(R.id.title_filter) as TextView
        requireView(R.id.title_sky) as TextView
        requireView(R.id.toolbar) as Toolbar
        val undo = requireView(R.id.undo) as ImageButton
        val root = view as ConstraintLayout
        binding = SkyWizardBinding(
            root, back, blockView, btnRefresh, btnRetry, editorView, filterLayout, filterValue,
            preview, redo, rvBackground, save, skyValue, sliderFilter, sliderSky, tabLayout, undo, revert
        )
        setContentView(root)
        binding.btnRefresh.setOnClickListener { toggleFilterLayout() }
        binding.save.setOnClickListener { saveImage() }
        binding.back.setOnClickListener { onBackPressed() }
        // The touch result comes from the editor view, which decides whether the preview press is
        // consumed.
        binding.preview.setOnTouchListener { _, event -> binding.editorView.onPreviewTouch(event) }
        binding.undo.setOnClickListener { viewModel.undo() }
        binding.redo.setOnClickListener { viewModel.redo() }
        binding.revert.setOnClickListener(ActionClickListener2(this, 11))

        // Sets undo and redo before the first state arrives, so both start disabled when the
        // histories are empty.
        updateButtonStates()

        backgroundController.setCallbacks(BackgroundListener(this))
        binding.rvBackground.setController(backgroundController)

        binding.sliderSky.addOnChangeListener(SkyAlphaSliderListener(this))
        binding.sliderSky.addOnSliderTouchListener(SkySettingSkyTrackingListener())

        binding.sliderFilter.addOnChangeListener(SkyAverageColorAlphaSliderListener(this))
        binding.sliderFilter.addOnSliderTouchListener(SkySettingFilterTrackingListener())

        // Any touch on the editor closes an open filter panel; returning false leaves the touch
        // for the editor's own handling.
        binding.editorView.setOnTouchListener { _, _ ->
            if (binding.filterLayout.isVisible) {
                toggleFilterLayout()
            }
            false
        }
        binding.btnRetry.setOnClickListener { viewModel.retry() }
        launchAndRepeatOnLifecycleStarted {
            // collectLatest cancels the handling of an older state as soon as a newer one is
            // emitted.
            viewModel.state4.collectLatest { state ->
                state.editBitmap?.let { binding.editorView.setInitialImageBitmap(it) }
                state.maskBitmap?.let { binding.editorView.setMaskBitmap(it) }
                val loadingStateCallback = SkyLoadingStateCallback(this@SkyWizardActivity)
                val imageDrawableCallback = SkyImageDrawableCallback(this@SkyWizardActivity)
                val skyEditor = binding.editorView
                val imageKey = state.imageKey
                // The key comparison prevents a reload on every emission; for example, moving the
                // sky slider re-emits the same imageKey and leaves the loaded sky untouched.
                if (imageKey.isNullOrEmpty()) {
                    skyEditor.binding.skyView.setImageDrawable(null)
                    // Forgotten, so picking the same sky again loads it again.
                    skyEditor.imageKey = null
                } else if (skyEditor.imageKey != imageKey) {
                    // Load the newly selected sky image, cancelling any request still in flight.
                    val builder = coil.request.ImageRequest.Builder(skyEditor.context)
                    builder.data(imageKey)
                    // Hardware bitmaps are disabled so that Coil decodes a software bitmap.
                    builder.allowHardware(false)
                    builder.target(SkyImageLoadListener(skyEditor, loadingStateCallback, imageDrawableCallback))
                    val request = builder.build()
                    // The previous request is disposed so that a slower earlier load cannot
                    // replace the newer sky.
                    skyEditor.imageRequest?.dispose()
                    skyEditor.imageRequest = coil.Coil.imageLoader(skyEditor.context).enqueue(request)
                    skyEditor.imageKey = imageKey
                }

                state.backgrounds?.let {
                    if (it.isNotEmpty()) {
                        // Tabs are rebuilt only when there are fewer tabs than categories; for
                        // example, 0 tabs and 5 categories triggers a rebuild, while 5 and 5 does
                        // not. The listener is attached after the tabs are added, so adding them
                        // sends it no selection events.
                        if (binding.tabLayout.tabCount < it.size) {
                            binding.tabLayout.removeAllTabs()
                            binding.tabLayout.clearOnTabSelectedListeners()
                            it.map { item ->
                                val tab = binding.tabLayout.newTab()
                                tab.text = item.name
                                binding.tabLayout.addTab(tab)
                            }
                            binding.tabLayout.addOnTabSelectedListener(SkyEffectCategoryTabListener(this@SkyWizardActivity))
                        }
                        if (binding.tabLayout.selectedTabPosition != state.selectedTabIndex)
                            binding.tabLayout.getTabAt(state.selectedTabIndex)?.select()
                        // selectedTabIndex must be a valid index into the list, or this lookup
                        // throws.
                        backgroundController.setBackgrounds(it[state.selectedTabIndex].backgrounds)
                        backgroundController.setSelectedItemId(state.imageKey)
                    }
                    // Percent becomes alpha: a skyAlpha of 75 gives 0.75. This runs only when
                    // backgrounds is non-null.
                    skyEditor.binding.skyView.alpha = state.skyAlpha / 100f
                }
                val filterView = skyEditor.binding.filterView
                filterView.averageColor = state.averageColor
                // Same percent scaling as the sky: 40 becomes 0.4. invalidate then redraws the
                // overlay with the new colour and alpha.
                filterView.averageColorAlpha = state.averageColorAlpha / 100f
                filterView.invalidate()

                binding.sliderSky.value = state.skyAlpha
                // The label drops the fraction, so 42.7 is shown as "42".
                binding.skyValue.text = state.skyAlpha.toInt().toString()

                binding.sliderFilter.value = state.averageColorAlpha
                binding.filterValue.text = state.averageColorAlpha.toInt().toString()

                // Saving and the filter panel toggle are enabled only once a sky image key is set.
                val enabled = state.imageKey.isNullOrEmpty().not()
                binding.btnRefresh.isEnabled = enabled
                binding.save.isEnabled = enabled

                val loadingState = state.progressLoading
                if (loadingState == null) {
                    hideLoading()
                } else {
                    // A messageRes of 0 means no message, and the dialog is then shown with an
                    // empty string.
                    val r = loadingState.messageRes
                    var errorMessage: String? = null
                    if (r != 0) {
                        errorMessage = getString(r)
                    }
                    // The dialog is shown only when it is not already added, so repeated emissions
                    // during loading do not open it again.
                    if (loadingDialog?.isAdded != true) {
                        showLoadingIfStarted(errorMessage ?: "")
                    }
                }

                // The popup flag is cleared right away so the next emission does not show the
                // dialog a second time. The saved count is read, incremented and written back; for
                // example, a stored 3 becomes 4, and a missing value becomes 1.
                if (state.shouldShowSaveImagePopup) {
                    showSavedImageDialog(state.saveImageResult, null, null)
                    viewModel.state4.update { it.copy(shouldShowSaveImagePopup = false) }
                    val previousTotalWizeImageSaved = IxveLioApplication.instance
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getInt("SAVED_SKY_WIZARD_IMAGE_COUNT", 0) + 1
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putInt("SAVED_SKY_WIZARD_IMAGE_COUNT", previousTotalWizeImageSaved).apply()
                    if (isPremiumUser != true) {
                        is0.r(is0.l() + 1)
                    }
                }

                updateButtonStates()
                binding.btnRetry.visibility = if (state.showRetry) View.VISIBLE else View.GONE
                // The blocking view covers the editor while loading or while Retry is shown.
                binding.blockView.visibility =
                    if (loadingState != null || state.showRetry) View.VISIBLE else View.GONE
            }
        }
        launchAndRepeatOnLifecycleStarted {
            // The controller's loading indicator follows the view model's busy flag.
            viewModel.isBusy.collectLatest {
                backgroundController.setLoading(it)
            }
        }
        // launchWhenStarted suspends the call until the activity is started.
        lifecycleScope.launchWhenStarted { showDetectingSkyAdsCoroutine() }
        analytics.AnalyticsHub.getInstance().logEvent("SKY_EDITOR_LAUNCH", Bundle())
    }

    fun toggleFilterLayout() {
        // The visibility is flipped first and then read back, so the log event names the new
        // state: opening logs LAUNCH and closing logs CLOSE.
        binding.filterLayout.visibility = if (binding.filterLayout.isVisible) View.GONE else View.VISIBLE
        if (binding.filterLayout.isVisible) {
            analytics.AnalyticsHub.getInstance().logEvent("SKY_EDITOR_EFFECT_SETTING_LAUNCH", Bundle())
        } else {
            analytics.AnalyticsHub.getInstance().logEvent("SKY_EDITOR_EFFECT_SETTING_CLOSE", Bundle())
        }
    }

    /**
     * Save: with ads on, the tier sheet comes first (premium, or a rewarded ad and then the save:
     * SkyWizardDownloadListener); otherwise the composite is saved at once.
     */
    fun saveImage() {
        if (RemoteConfigRepository.isAdsEnabled()) {
            // The sheet's listener receives the tier choice; the tag names the fragment in the
            // support manager.
            val sheet = TierSelectionSheet.Factory.newInstance("sky_wizard")
            sheet.listener = SkyWizardDownloadListener(this)
            sheet.show(supportFragmentManager, "DownloadEnhanceImageFragment")
        } else {
            viewModel.saveImageToGallery()
        }
    }

    /** A purchase made from the save sheet carries on with the save. */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) viewModel.saveImageToGallery()
    }

    /** Whether the user has a subscription (read where a save is counted). */
    val isPremiumUser: Boolean
        get() = runBlocking { isProUser() }

    fun updateButtonStates() {
        // Each button is enabled exactly when its history list has entries, so this must be called
        // again after every undo, redo or new state.
        binding.undo.isEnabled = viewModel.undoHistory.isNotEmpty()
        binding.redo.isEnabled = viewModel.redoHistory.isNotEmpty()
    }

    companion object {
        const val INITIAL_INDEX = 0
        /** Read by the shared click listeners; it carries no value of its own. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
        const val INIT_TOKEN = 0
    }
}
