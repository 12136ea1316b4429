/*
 * Shows the background editor for a cut-out image and keeps its tabs, background list, slider,
 * loading overlay and undo/redo buttons in step with the view model's state. onCreate loads the
 * image path from the arguments and the templates once, and onViewCreated binds the views, wires
 * the listeners and starts collectors on the view's lifecycle. Every uiState emission passes
 * through updateUi, which redraws from that state alone. Picked photos and purchase results come
 * back through the two launchers and are handed to the view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.os.Bundle
import android.view.View
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.dialogs.DialogButtonClickListener
import app.listeners.NavClickListener
import app.listeners.ViewClickListener
import app.remove.base.BaseActivity
import app.remove.state.DialogState
import app.remove.state.FilterUiState
import app.remove.ui.NavClickHandler
import databinding.EditBackgroundBinding
import com.google.android.gms.internal.ads.is0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import gesture.SnapTransformInfo as ObjectTransform
import ixvelio.app.remove.R
import ixvelio.app.remove.data.PhotoBackground
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.datastore.preferences.protobuf.k1_2

class EditBackgroundFragment :
    BaseRemoveBgFragment<EditBackgroundViewModel>(
        R.layout.fragment_edit_background,
    ) {
    /**
     * Koin's viewModel() delegate ties the instance to this fragment, so it outlives a recreated
     * view.
     */
    override val viewModel: EditBackgroundViewModel by viewModel()

    companion object {
        /** Read by the screen's listeners; it carries no value of its own. */
        @JvmField
        val DEFAULT_VALUE = 0

        /** The same marker, under the name EditBackgroundTabListener reads. */
        @JvmField
        val CLASS_INIT_MARKER = 0
    }

    /** Set in onViewCreated; the listeners read it while the view exists. */
    lateinit var binding: EditBackgroundBinding

    /**
     * Feeds the rvBackground list with the current section and selected id; its callbacks are set
     * in onViewCreated.
     */
    val controller = BackgroundSelectionController()

    /** The picker, asked to send the picked image back: it joins the upload section, selected. */
    @JvmField
    val pickBackgroundLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick, or a result with no data Uri, is ignored.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                addLocalPhoto(uri.toString())
            }
        }

    /** The premium screen, from the tier sheet; once the user has bought, the image is saved. */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.saveImageToGallery()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the view model already holds a bitmap, for example after the fragment is recreated
        // with the same view model, the path and templates are not loaded again.
        if (viewModel.uiState.value.editBitmap == null) {
            viewModel.setEditBitmap(EditBackgroundFragmentArgs.fromBundle(requireArguments()).getEditFilePath())
            viewModel.getBackgroundTemplates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EditBackgroundBinding.bind(view)
        binding.back.setOnClickListener(NavClickListener(this, 6))
        binding.undo.setOnClickListener(DialogButtonClickListener(this, 7))
        binding.redo.setOnClickListener(NavClickHandler(this, 7))
        binding.save.setOnClickListener(ViewClickListener(this, 10))
        binding.compareButton.setOnTouchListener(CompareTouchListener(this))
        binding.slider.addOnSliderTouchListener(SliderListener(this))
        // The callbacks are set before the controller is attached to rvBackground.
        controller.callbacks = BackgroundSelectionListener(this)
        binding.rvBackground.setController(controller)
        val objectLayerView = binding.editView.objectLayerView
        objectLayerView.touchListener = LayerTouchListener(this, objectLayerView)
        binding.editView.backgroundTransformListener = { TransformInfoHandler(this).invoke(it) }
        // All three collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and never touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogState.collect { state ->
                if (state is DialogState.Error) {
                    // Only Error states open a dialog; any other dialog state is ignored here.
                    baseActivity?.showErrorDialog(state.target, state.message) { DismissDialogHandler(this@EditBackgroundFragment, state).invoke(it) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest(::updateUi)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any change of history index re-evaluates the undo and redo buttons.
            viewModel.historyIndex.collect {
                updateButtonStates()
            }
        }
    }

    private fun updateUi(uiState: EditBackgroundUiModel) {
        uiState.editBitmap?.let {
            binding.editView.setInitialImageBitmap(it)
        }
        val backgroundSections = uiState.backgroundTypes.orEmpty()
        val selectedItemId = uiState.selectedItemId
        if (backgroundSections.isNotEmpty()) {
            // Tabs are rebuilt only when there are fewer tabs than sections. For example, with 0
            // tabs and 3 sections all 3 are added, and a later emission with 3 sections leaves
            // them alone. The tab listener is added after the tabs, so the automatic selection of
            // the first added tab does not reach it.
            if (binding.tabLayout.tabCount < backgroundSections.size) {
                binding.tabLayout.removeAllTabs()
                binding.tabLayout.clearOnTabSelectedListeners()
                backgroundSections.forEach { section ->
                    val tab = binding.tabLayout.newTab()
                    tab.text = section.name
                    binding.tabLayout.addTab(tab)
                }
                binding.tabLayout.addOnTabSelectedListener(EditBackgroundTabListener(this))
            }
            if (binding.tabLayout.selectedTabPosition != uiState.selectedTabIndex) {
                val tab = binding.tabLayout.getTabAt(uiState.selectedTabIndex)
                tab?.select()
            }
            // selectedTabIndex must lie within backgroundSections, or this lookup throws.
            val currentSection: BackgroundSection = backgroundSections[uiState.selectedTabIndex]
            controller.setBackgroundType(currentSection)
            controller.setSelectedItemId(selectedItemId?.second)
        }

        val opacity = uiState.opacity
        val blur = uiState.blur
        selectedItemId?.let {
            when (it.first) {
                is BackgroundSection.PhotoSection -> {
                    // With no stored background transform, a default ObjectTransform is used.
                    val info = uiState.backgroundInfo ?: ObjectTransform()
                    binding.editView.setBlur(it.second, blur, info)
                }

                is BackgroundSection.ColorSection -> {
                    binding.editView.setOpacity(it.second, opacity)
                }
            }
        }

        // With no selection, the label and slider are left as they are; a color selection shows
        // opacity, and any other section shows blur.
        when (selectedItemId?.first) {
            null -> Unit

            is BackgroundSection.ColorSection -> {
                binding.label.text = getString(R.string.edit_background_label_opacity)
                binding.slider.value = opacity
            }

            else -> {
                binding.label.text = getString(R.string.edit_background_label_blur)
                binding.slider.value = blur
            }
        }

        // The flag is cleared right after the dialog is shown, so the emission that this update
        // causes does not open the dialog a second time.
        if (uiState.shouldShowSaveImagePopup) {
            (activity as? BaseActivity)?.showSavedImageDialog(uiState.saveImageResult, null, null)
            viewModel.uiState.update { state ->
                state.copy(shouldShowSaveImagePopup = false)
            }
            // The value got for this key plus one is written back under the same key in the
            // snap_edit preferences.
            val newCount = is0.j(is0.h(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
            is0.h().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit()
                .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", newCount)
                .apply()
            if (!k1_2.e((activity as? BaseActivity)?.isSampleImage)) {
                is0.r(is0.l() + 1)
            }
        }

        val progressLoading = uiState.progressLoading
        if (progressLoading != null) {
            // A progress of 0 is passed on as null
            val progress = progressLoading.progress.takeIf { it != 0 }
            // The loading calls wait until the view is at least STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                showLoading(progress)
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                hideLoading()
            }
        }
        // The object layer is reset to a default transform when the state holds none.
        binding.editView.objectLayerView.setTransformInfo(uiState.objectInfo ?: ObjectTransform())
        updateButtonStates()
    }

    /** Undo needs a state before the current one; redo an undone state. */
    fun updateButtonStates() {
        // Stack size 1 leaves undo disabled, while size 2 enables it.
        binding.undo.isEnabled = viewModel.undoStack.size > 1
        binding.redo.isEnabled = viewModel.redoStack.isNotEmpty()
    }

    fun showLoading(messageRes: Int?) {
        // The coroutine object is cast to the suspend block type that launchWhenStarted expects,
        // and it runs only once the view is at least STARTED.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(
            ShowLoadingCoroutine(messageRes, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun hideLoading() {
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(
            HideLoadingCoroutine(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** A picked photo joins the upload section, which becomes the selected tab with it selected. */
    private fun addLocalPhoto(uri: String) {
        // Does nothing when there are no sections yet or no local-photo section. Given
        // [ColorSection, local PhotoSection], index is 1, so tab 1 becomes selected with the new
        // photo appended to its list.
        val sections = viewModel.uiState.value.backgroundTypes ?: return
        val index = sections.indexOfFirst { it is BackgroundSection.PhotoSection && it.isLocalPhoto }
        if (index == -1) return
        val section = sections[index] as BackgroundSection.PhotoSection
        // A new section object is built because the new background is appended to a copy of the
        // old list; name and local flag are kept.
        val updated = BackgroundSection.PhotoSection(
            section.name, section.backgrounds + PhotoBackground(section.name, "", uri, uri, true), true
        )
        viewModel.uiState.update {
            it.copy(
                backgroundTypes = sections.toMutableList().also { list -> list[index] = updated },
                selectedTabIndex = index,
            )
        }
        // The picked Uri string serves as the id of the new background in the selection.
        viewModel.selectBackground(updated, uri)
    }
}

/** The loading message's resource id, which the fragment calls its progress. */
private val FilterUiState.ResourceMessage.progress: Int
    get() = messageRes
