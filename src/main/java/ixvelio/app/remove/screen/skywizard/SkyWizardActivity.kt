package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.gms.internal.ads.is0
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.skywizard.UiEvent
import databinding.SkyWizardBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import util.launchAndRepeatOnLifecycleStarted

class SkyWizardActivity : BaseActivity() {
    override val viewModel: SkyWizardViewModel by lazy {
        la.w.a(this, null, SkyWizardViewModel::class, null)
    }
    val backgroundController = SkyBackgroundSelectionController()
    lateinit var binding: SkyWizardBinding

    val pickImageLauncher = registerForActivityResult(d.e()) {
        handleActivityResult(it)
    }

    override fun onUiEvent(event: UiEvent?) {
        when (event) {
            is SkyWizardViewModel.UiEvent.Dismiss -> {
                val viewModel = viewModel
                // The three loads run as separate coroutines, so none waits for another to finish.
                viewModel.viewModelScope.launch { viewModel.loadEditImage() }
                viewModel.viewModelScope.launch { viewModel.loadSkyMask() }
                viewModel.viewModelScope.launch { viewModel.loadBackgrounds() }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        jc.a.a().a.b(null, "SKY_EDITOR_CLICK_BACK", Bundle(), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and resolve every view of the binding; a missing view is fatal.
        val view = layoutInflater.inflate(R.layout.activity_sky_wizard, null, false)
        fun requireView(id: Int): View = c0.m.c(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val back = requireView(R.id.back) as ImageButton
        val blockView = requireView(R.id.blockView)
        // Views checked only for presence are not kept in the binding.
        requireView(R.id.bottom_layout) as ConstraintLayout
        val btnRefresh = requireView(R.id.btn_refresh) as ImageView
        val btnRetry = requireView(R.id.btnRetry) as TextView
        val editorView = requireView(R.id.editor_view) as SkyWizardEditorView
        val filterLayout = requireView(R.id.filter_layout) as ConstraintLayout
        val filterValue = requireView(R.id.filter_value) as TextView
        val preview = requireView(R.id.preview) as ImageButton
        val redo = requireView(R.id.redo) as ImageButton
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
            preview, redo, rvBackground, save, skyValue, sliderFilter, sliderSky, tabLayout, undo
        )
        setContentView(root)
        binding.btnRefresh.setOnClickListener { toggleFilterLayout() }
        binding.save.setOnClickListener { viewModel.saveImage() }
        binding.back.setOnClickListener { onBackPressed() }
        binding.preview.setOnTouchListener { _, event -> binding.editorView.onPreviewTouch(event) }
        binding.undo.setOnClickListener { viewModel.undo() }
        binding.redo.setOnClickListener { viewModel.redo() }

        // Sets the initial undo and redo enablement before any state is collected.
        updateButtonStates()

        backgroundController.setCallbacks(BackgroundListener(this))
        binding.rvBackground.setController(backgroundController)

        binding.sliderSky.addOnChangeListener(SkyAlphaSliderListener(this))
        binding.sliderSky.addOnSliderTouchListener(SkySettingSkyTrackingListener())

        binding.sliderFilter.addOnChangeListener(SkyAverageColorAlphaSliderListener(this))
        binding.sliderFilter.addOnSliderTouchListener(SkySettingFilterTrackingListener())

        // Any touch on the editor closes the filter panel; returning false leaves the touch to the
        // editor's own handling.
        binding.editorView.setOnTouchListener { _, _ ->
            if (binding.filterLayout.isVisible) {
                toggleFilterLayout()
            }
            false
        }
        binding.btnRetry.setOnClickListener { viewModel.retry() }
        launchAndRepeatOnLifecycleStarted {
            viewModel.state.collectLatest { state ->
                state.editBitmap?.let { binding.editorView.setInitialImageBitmap(it) }
                state.maskBitmap?.let { binding.editorView.setMaskBitmap(it) }
                val loadingStateCallback = SkyLoadingStateCallback(this@SkyWizardActivity)
                val imageDrawableCallback = SkyImageDrawableCallback(this@SkyWizardActivity)
                val skyEditor = binding.editorView
                val imageKey = state.imageKey
                if (imageKey.isNullOrEmpty()) {
                    skyEditor.binding.skyView.setImageDrawable(null)
                } else if (skyEditor.imageKey != imageKey) {
                    // Load the newly selected sky image, cancelling any request still in flight.
                    val builder = w4.g.a(skyEditor.context)
                    builder.c = imageKey
                    builder.n = a5.c.a.a
                    builder.u = 4
                    builder.d = SkyImageTarget(skyEditor, imageDrawableCallback, loadingStateCallback)
                    builder.M = null
                    builder.N = null
                    builder.O = 0
                    val request = builder.a()
                    skyEditor.imageRequest?.dispose()
                    skyEditor.imageRequest = b2.m.o(skyEditor.context).c(request)
                    // The stored key is what the check above compares against on the next
                    // emission.
                    skyEditor.imageKey = imageKey
                }

                state.backgrounds?.let {
                    if (it.isNotEmpty()) {
                        // Tabs are rebuilt only when there are fewer tabs than categories; a list
                        // of equal or smaller size keeps the existing tabs and their listener.
                        if (binding.tabLayout.tabCount < it.size) {
                            binding.tabLayout.removeAllTabs()
                            // Listeners are cleared before tabs are added because adding the first
                            // tab to an empty TabLayout selects it, and that selection must not
                            // reach the category listener.
                            binding.tabLayout.clearOnTabSelectedListeners()
                            it.map { item ->
                                val tab = binding.tabLayout.newTab()
                                tab.text = item.name
                                binding.tabLayout.addTab(tab)
                            }
                            binding.tabLayout.addOnTabSelectedListener(SkyEffectCategoryTabListener(this@SkyWizardActivity))
                        }
                        // Selecting only on a mismatch keeps each state emission from dispatching
                        // another selection to the tab listener.
                        if (binding.tabLayout.selectedTabPosition != state.selectedTabIndex)
                            binding.tabLayout.getTabAt(state.selectedTabIndex)?.select()
                        // Throws if selectedTabIndex is outside the categories list, so the index
                        // must always point at an existing category whenever backgrounds is
                        // non-empty.
                        backgroundController.setBackgrounds(it[state.selectedTabIndex].backgrounds)
                        backgroundController.setSelectedItemId(state.imageKey)
                    }
                    // skyAlpha is on a 0–100 scale, for example 75 gives a view alpha of 0.75; it
                    // is applied only when backgrounds is non-null.
                    skyEditor.binding.skyView.alpha = state.skyAlpha / 100f
                }
                val filterView = skyEditor.binding.filterView
                filterView.averageColor = state.averageColor
                // Same 0–100 to 0–1 scaling as the sky alpha, for example 40 gives 0.4.
                filterView.averageColorAlpha = state.averageColorAlpha / 100f
                filterView.invalidate()

                // Slider rejects values outside its configured range, so state values must stay
                // within the layout's slider bounds.
                binding.sliderSky.value = state.skyAlpha
                // toInt truncates, so 42.7 is shown as "42".
                binding.skyValue.text = state.skyAlpha.toInt().toString()

                binding.sliderFilter.value = state.averageColorAlpha
                binding.filterValue.text = state.averageColorAlpha.toInt().toString()

                // Save and the filter toggle stay disabled until a sky image is chosen.
                val enabled = state.imageKey.isNullOrEmpty().not()
                binding.btnRefresh.isEnabled = enabled
                binding.save.isEnabled = enabled

                val loadingState = state.hasError
                if (loadingState == null) {
                    hideLoading()
                } else {
                    val r = loadingState.error
                    var errorMessage: String? = null
                    // An error id of 0 means no message, and the dialog then gets an empty string.
                    if (r != 0) {
                        errorMessage = getString(r)
                    }
                    if (loadingDialog?.A() != true) {
                        showLoadingIfStarted(errorMessage ?: "")
                    }
                }

                if (state.saveImageResult) {
                    showSavedImageDialog(state.progressLoading, null, null)
                    // Resetting the flag keeps a later emission or a lifecycle restart from
                    // showing the dialog and counting the save twice.
                    viewModel.state.update { it.copy(saveImageResult = false) }
                    // Each save adds one to the stored count, for example 3 becomes 4; a missing
                    // value starts from 0.
                    val previousTotalWizeImageSaved = IxveLioApplication.instance
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getInt("SAVED_SKY_WIZARD_IMAGE_COUNT", 0) + 1
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putInt("SAVED_SKY_WIZARD_IMAGE_COUNT", previousTotalWizeImageSaved).apply()
                    // A null premium flag is treated the same as false.
                    if (isPremiumUser != true) {
                        is0.r(is0.l() + 1)
                    }
                }

                // Undo and redo histories are not part of the state, so the buttons are refreshed
                // on every emission.
                updateButtonStates()
                binding.btnRetry.visibility = if (state.showRetry) View.VISIBLE else View.GONE
                // blockView covers the editor while loading or while retry is offered.
                binding.blockView.visibility =
                    if (loadingState != null || state.showRetry) View.VISIBLE else View.GONE
            }
        }
        launchAndRepeatOnLifecycleStarted {
            viewModel.isBusy.collectLatest {
                backgroundController.setLoading(it)
            }
        }
        lifecycleScope.h(SkyWizardStartupBlock(null))
        jc.a.a().a.b(null, "SKY_EDITOR_LAUNCH", Bundle(), false)
    }

    fun toggleFilterLayout() {
        binding.filterLayout.visibility = if (binding.filterLayout.isVisible) View.GONE else View.VISIBLE
        // isVisible already reflects the new visibility, so the logged event matches the panel's
        // state after the toggle.
        if (binding.filterLayout.isVisible) {
            jc.a.a().a.b(null, "SKY_EDITOR_EFFECT_SETTING_LAUNCH", Bundle(), false)
        } else {
            jc.a.a().a.b(null, "SKY_EDITOR_EFFECT_SETTING_CLOSE", Bundle(), false)
        }
    }

    fun updateButtonStates() {
        binding.undo.isEnabled = viewModel.undoHistory.isNotEmpty()
        binding.redo.isEnabled = viewModel.redoHistory.isNotEmpty()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
