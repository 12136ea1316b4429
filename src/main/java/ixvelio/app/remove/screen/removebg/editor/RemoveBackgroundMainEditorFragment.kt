/*
 * Runs the mask editor step. On first creation it asks the activity-scoped container view model to
 * remove the background, then takes each image-and-mask pair the container publishes into state2
 * and the editor view. Undo and redo cover two layers: the brush view's stroke stacks, and
 * historyManager's stacks of whole earlier pairs. onSharedState pushes a pair there when a crop or
 * reset replaces it, and applyHistory brings one back. The listeners and collectors built from
 * this fragment call its public methods, so binding must be set before any of them run.
 */
package ixvelio.app.remove.screen.removebg.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.brush.TouchHandler
import app.dialogs.ControlClickListener
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.DialogClickListener
import app.listeners.NavigationClickListener
import app.remove.state.DialogResult
import app.remove.state.DialogState
import app.remove.ui.ClickDispatcher
import app.removebg.editor.BackPressCallback
import app.removebg.editor.BrushHistory
import app.removebg.editor.BrushModeTabListener
import app.removebg.editor.BrushSizeChangeListener
import app.removebg.editor.BrushSizeTouchListener
import app.removebg.editor.DialogResultHandler
import app.removebg.editor.EditingBitmapLoadedHandler
import app.removebg.editor.HideLoadingContinuation
import app.removebg.editor.HistoryRestoreHandler
import app.removebg.editor.LoadingMessageCoroutine
import app.removebg.editor.MainEditorUiModel
import app.removebg.editor.MaskBitmapLoadedHandler
import app.removebg.editor.ObserveErrorCoroutine
import app.removebg.editor.ObserveSecondErrorCoroutine
import app.removebg.editor.RemoveBackgroundEditorViewModel
import app.removebg.editor.collectActionEvents
import app.removebg.editor.collectNavigationEvents
import app.removebg.editor.collectResultNavigation
import app.removebg.editor.collectUiState
import app.ui.model.RemoveBackgroundViewModel
import app.ui.model.SharedUiModel
import databinding.RemoveBackgroundBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editbackground.BaseRemoveBgFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sticker.ClickHandler
import java.util.Stack

/**
 * The mask editor, first step of RemoveBackgroundActivity: the picked image cut out by the mask
 * the server computed, erase and restore brushes over it, undo/redo (strokes first, then the
 * history of crops and resets), reset, crop, the edit-background step and the save.
 */
class RemoveBackgroundMainEditorFragment :
    BaseRemoveBgFragment<RemoveBackgroundEditorViewModel>(R.layout.fragment_remove_background) {

    companion object {
        /** Read by the screen's listeners; it carries no value of its own. */
        @JvmField
        val DEFAULT_VALUE = 0

        /** The same marker, under the name the back-button listener reads. */
        @JvmField
        val DEFAULT_FLAG = 0
    }

    /** Set in onViewCreated; the listeners read it while the view exists. */
    lateinit var binding: RemoveBackgroundBinding

    /**
     * Scoped to this fragment, while containerViewModel lives as long as the activity and so keeps
     * the images across steps.
     */
    override val viewModel: RemoveBackgroundEditorViewModel by viewModel()

    /** The images shared by the screen's steps, held by the activity. */
    val containerViewModel: RemoveBackgroundViewModel by activityViewModel()

    /** Whether the container's loading is what the loading dialog shows now. */
    private var containerLoading = false

    /** Opens the premium screen; once the user has bought, the save goes on without an ad. */
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The exported mask goes to the same handler as the LoadingAction retry in
                // handleEffect.
                binding.editorView.exportMask { MaskBitmapLoadedHandler(this).invoke(it) }
            }
        }

    fun getEditorViewModel(): RemoveBackgroundEditorViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        // The mask is asked for once per picked image; the container keeps it across the steps.
        if (savedInstanceState == null && containerViewModel.uiState.value.originalBitmapFilePath == null) {
            containerViewModel.removeBackground()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RemoveBackgroundBinding.bind(view)

        binding.tabLayout.apply {
            // Tab positions are BrushMode ordinals: ERASE, then RESTORE.
            addTab(newTab().setText(R.string.removebg_tab_erase))
            addTab(newTab().setText(R.string.removebg_tab_restore))
            // Selects the tab of the current mode before the listener is added, so restoring it
            // does not fire the listener.
            getTabAt(viewModel.state2.value.brushMode.ordinal)?.select()
            addOnTabSelectedListener(BrushModeTabListener(this@RemoveBackgroundMainEditorFragment))
        }
        binding.sliderBrushSize.addOnChangeListener(BrushSizeChangeListener(this))
        binding.sliderBrushSize.addOnSliderTouchListener(BrushSizeTouchListener(this))
        // The change listener fires on changes only, so the slider's starting value is applied
        // once here.
        updateBrushSize(binding.sliderBrushSize.value.toInt())

        binding.editorView.setMiniMapView(binding.editorLayout.miniMap)
        binding.editorView.setOnBrushChangeListener { undo, redo -> HistoryRestoreHandler(this).invoke(undo, redo) }

        binding.back.setOnClickListener(DialogClickListener(this, 9))
        binding.undo.setOnClickListener(NavigationClickListener(this, 4))
        binding.redo.setOnClickListener(ActionClickListener3(this, 7))
        binding.resetButton.setOnClickListener(ActionClickListener2(this, 10))
        binding.cropButton.setOnClickListener(ClickHandler(this, 8))
        binding.nextButton.setOnClickListener(ControlClickListener(this, 7))
        binding.saveButton.setOnClickListener(ClickDispatcher(this, 9))
        binding.compareButton.setOnTouchListener(TouchHandler(this, 1))
        binding.btnRetry.setOnClickListener {
            // Hidden before the request so it cannot be tapped twice; handleError shows it again
            // if the request fails before any image arrives.
            it.isGone = true
            containerViewModel.removeBackground()
        }
        updateUndoRedoButtons()

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is started and restart on return, so each
            // flow's latest value is handled again; onSharedState's identity check stops the same
            // pair being taken twice.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { containerViewModel.uiState.collect { onSharedState(it) } }
                launch { collectUiState() }
                launch { collectActionEvents() }
                launch { collectNavigationEvents() }
                launch { collectResultNavigation() }
                launch { ObserveErrorCoroutine(this@RemoveBackgroundMainEditorFragment).execute() }
                launch { ObserveSecondErrorCoroutine(this@RemoveBackgroundMainEditorFragment).execute() }
            }
        }
    }

    /**
     * Takes a new pair from the container into the editor. A crop or a reset first records the
     * pair it replaces (with its strokes) in the history and starts with no strokes.
     */
    private fun onSharedState(model: SharedUiModel) {
        // containerLoading marks that the dialog came from the container. Only the container's
        // progress going back to null hides it, which leaves the editor's own loading alone.
        // Example: a progress shows the dialog, the next null hides it once, and further nulls do
        // nothing.
        val progress = model.progressLoading
        if (progress != null) {
            containerLoading = true
            showLoading(progress.messageRes.takeIf { it != 0 })
        } else if (containerLoading) {
            containerLoading = false
            hideLoading()
        }

        // Waits until the container holds both images; the loading handling above runs even when
        // they are missing.
        val bitmap = model.editingBitmap ?: return
        val mask = model.editingMaskBitmap ?: return
        val current = viewModel.state2.value
        // Compared by identity, so the same pair delivered again is ignored.
        if (current.editingBitmap === bitmap && current.maskBitmap === mask) return
        // Only a pair that replaces one already shown, by crop or reset, is recorded. The old pair
        // and its strokes go on the history's undo stack, redo is emptied, and the view restarts
        // with empty stroke stacks. The first pair records nothing.
        if (current.editingBitmap != null && (model.shouldHandleCrop || model.shouldReset)) {
            val history = viewModel.historyManager
            history.undoBrushActionStack.add(viewModel.buildUndoRedoState(false))
            history.redoBrushActionStack.clear()
            binding.editorView.setUndoRedoStacks(Stack(), Stack())
        }
        // A pair has arrived, so the retry for a failed first request is no longer needed.
        binding.btnRetry.isGone = true
        viewModel.sourceUrl = model.originalBitmapFilePath
        // Mask 224 keeps the brush mode and the save fields; the images, crop and paths are new.
        viewModel.state2.update {
            MainEditorUiModel.copy(
                it, bitmap, mask, model.cropRect, model.editingBitmapPath, model.editingMaskBitmapPath,
                null, null, false, 224
            )
        }
        containerViewModel.consumeImages()
        updateUndoRedoButtons()
    }

    /** Brings back a history entry: its strokes, and its images when they are not the ones shown. */
    fun applyHistory(params: BrushHistory.HistoryParams) {
        // Strokes are swapped first. The images are reloaded through the container only when the
        // entry's paths differ from those shown. Example: the entry recorded before a crop holds
        // the uncropped paths, so undoing the crop reloads them.
        binding.editorView.setUndoRedoStacks(params.undoStack, params.redoStack)
        val state = viewModel.state2.value
        if (params.editingBitmapPath != state.editingBitmapPath || params.maskBitmapPath != state.maskBitmapPath) {
            containerViewModel.loadImages(params.editingBitmapPath, params.maskBitmapPath, params.cropRect, false)
        }
        updateUndoRedoButtons()
    }

    fun updateUndoRedoButtons() {
        val brushImageView = binding.editorLayout.brushLayout.brushImageView
        val history = viewModel.historyManager
        // Enabled when either layer has something: with no strokes but one crop recorded, undo is
        // still on and steps back over the crop.
        binding.undo.isEnabled = brushImageView.undoStrokes.isNotEmpty() || history.undoBrushActionStack.isNotEmpty()
        binding.redo.isEnabled = brushImageView.redoStrokes.isNotEmpty() || history.redoBrushActionStack.isNotEmpty()
    }

    /** size is the slider's value in dp: the brush's diameter on screen, shown by brushSize. */
    fun updateBrushSize(size: Int) {
        // dp to pixels, truncated: 30 dp at density 2.75 is 82.5, so 82. The same value sizes the
        // brush and its preview circle, so they match on screen.
        val px = (size * resources.displayMetrics.density).toInt()
        binding.editorLayout.brushLayout.brushImageView.brushSize = px.toFloat()
        binding.brushSize.updateLayoutParams {
            width = px
            height = px
        }
    }

    /**
     * launchWhenStarted holds the work while the view is below STARTED, so the dialog is not shown
     * on a stopped screen.
     */
    fun showLoading(messageRes: Int?) {
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(
            LoadingMessageCoroutine(messageRes, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun hideLoading() {
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(
            HideLoadingContinuation(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** An error of this step or of the container: the host's error dialog, whose Retry comes back to handleEffect. */
    fun handleError(state: DialogState) {
        // Other dialog states are ignored.
        if (state !is DialogState.Error) return
        baseActivity?.showErrorDialog(state.target, state.message) { DialogResultHandler(this, state).invoke(it) }
        // With no image yet there is nothing to edit, so the screen's retry button is shown as
        // well as the dialog.
        if (containerViewModel.uiState.value.editingBitmap == null) {
            binding.btnRetry.isVisible = true
        }
    }

    /** Runs again the step that failed. */
    fun handleEffect(result: DialogResult?) {
        // Each branch repeats what the action names: the container's mask request, the container's
        // image load, or an export of the edited mask into a handler.
        when (result) {
            RemoveBackgroundViewModel.Action.RemoveBackground -> {
                binding.btnRetry.isGone = true
                containerViewModel.removeBackground()
            }

            is RemoveBackgroundViewModel.Action.LoadImages ->
                containerViewModel.loadImages(result.bitmapPath, result.maskPath, null, false)

            // IdleAction and LoadingAction both export the mask and differ only in the handler
            // that takes it.
            RemoveBackgroundEditorViewModel.EditorAction.IdleAction ->
                binding.editorView.exportMask { EditingBitmapLoadedHandler(this).invoke(it) }

            RemoveBackgroundEditorViewModel.EditorAction.LoadingAction ->
                binding.editorView.exportMask { MaskBitmapLoadedHandler(this).invoke(it) }

            else -> Unit
        }
    }

    /** Back from the first step leaves the screen. */
    fun handleBackPress() {
        // Closes the whole activity, not just this step.
        requireActivity().finish()
    }
}
