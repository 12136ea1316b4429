/*
 * Keeps the object-removal editor screen in sync with its view model while the activity is at
 * least CREATED, re-subscribing each time it returns to that state. One coroutine consumes
 * one-shot screen events, runs dialogs, drawing-view resets and save counters, then writes Idle
 * back so each event is handled once. The other coroutines copy detections, the bitmap, removed
 * ids, the enabled flag and the quota icon into the views, and most paths end in refreshState.
 * ObserveDataOnStart wraps the extension as a suspend block that takes a CoroutineScope.
 */
package app.remove.editor

import android.content.Context
import android.graphics.RectF
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.ads.is0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import events.UiEvent
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import androidx.datastore.preferences.protobuf.j_2

suspend fun RemoveObjectActivity.observeDataOnStart() {
    // repeatOnLifecycle suspends until the activity is destroyed, cancelling the child launches
    // whenever the lifecycle falls below CREATED and relaunching them when it comes back.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            viewModel.screenState.collect { state ->
                timber.log.Timber.tag(TAG)
                km.a_2.a.a("handleScreenState $state")
                when (state) {
                    UiEvent.ClearDetections -> {
                        dismissDialogs()
                        binding.aiDetectedObjects.setDetectedObjects(emptyList())
                    }

                    UiEvent.Processing,
                    UiEvent.Success,
                    UiEvent.Done,
                    UiEvent.Retry -> {
                        dismissDialogs()
                        refreshState()
                    }

                    // refreshState runs after the strokes are gone but while maskSelectedIds and
                    // selectedMask still hold their old values; the mask selection is dropped only
                    // afterwards.
                    UiEvent.ClearMask -> {
                        dismissDialogs()
                        binding.editPad.binding.drawingView.apply {
                            paths.clear()
                            pathHistory.clear()
                            invalidate()
                        }
                        refreshState()
                        binding.editPad.binding.drawingView.apply {
                            maskSelectedIds.clear()
                            selectedMask = null
                            refreshMask()
                            invalidate()
                        }
                    }

                    // The draw button is clicked only when it is not already selected, so a reset
                    // never toggles it off.
                    UiEvent.ResetTool -> {
                        dismissDialogs()
                        binding.editPad.binding.drawingView.apply {
                            paths.clear()
                            pathHistory.clear()
                            invalidate()
                        }
                        // Reset selected tool
                        if (!(binding.vEditor.binding.drawButton as ImageView).isSelected) {
                            (binding.vEditor.binding.drawButton as ImageView).performClick()
                        }
                        refreshState()
                        k1_2.f(this@observeDataOnStart)
                    }

                    // The saved count is read, raised by one and written back asynchronously; with
                    // no stored value it starts from 0, so the first save writes 1, and a stored 4
                    // becomes 5.
                    UiEvent.Saved -> {
                        // Sample images are left out of this first counter only; the
                        // SharedPreferences count below rises on every save.
                        if (!isSampleImage) {
                            is0.r(is0.l() + 1)
                        }
                        IxveLioApplication.instance
                            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getInt("SAVED_REMOVE_IMAGE_COUNT", 0).plus(1).apply {
                                IxveLioApplication.instance
                                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                    .edit()
                                    .putInt("SAVED_REMOVE_IMAGE_COUNT", this).apply()
                            }
                        dismissDialogs()
                        showSavedImageDialog(
                            viewModel.savedImage, sessionId, viewModel.getImageId()
                        )
                    }

                    UiEvent.LaunchFailed -> {
                        // The session id is put into a bundle and passed with the event name
                        // before the warning dialog opens; unlike most branches, open dialogs are
                        // not dismissed here.
                        val bundle = j_2.a("session_id", sessionId)
                        jc.a_2.a().a.b(null, "POPUP_SOMEWTHING_WRONG_LAUNCH", bundle, false)
                        showWarningDialog()
                    }

                    UiEvent.InfoShown -> {
                        showInfoDialog()
                        binding.aiDetectedObjects.setDetectedObjects(emptyList())
                    }

                    is UiEvent.Loading -> {
                        if (state.isShown) {
                            // Each message resource id is resolved to a string before display.
                            val messages = state.messageIds.map { getString(it) }
                            // Collection starts at CREATED, so a Loading event that arrives while
                            // the activity is stopped shows nothing, and after the Idle reset it
                            // is not replayed.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                showLoadingDialog(messages)
                            }
                        } else hideLoading()
                    }

                    else -> {}                }
                viewModel.screenState.update { UiEvent.Idle }
            }
        }
        launch {
            // A null detectedObjects list leaves the views untouched.
            viewModel.detectionsState.collectLatest { state ->
                state.detectedObjects?.let { detectedObjects ->
                    val shouldShowSuggestionMessage =
                        state.shouldShowSuggestionMessage
                    suggestionMessageStub?.setVisible(shouldShowSuggestionMessage)
                    viewModel.detectionsState.update {
                        it.copy(suggestedObjectIds = emptyList())
                    }

                    binding.editPad.binding.drawingView.apply {
                        detectedObjectBounds.clear()
                        detectedObjects.forEach { any ->
                            val rect = any.box
                            // The box holds left, top, right and bottom in image space;
                            // imageMatrix maps it to view space, so [10, 20, 110, 220] under a 0.5
                            // scale becomes (5, 10, 55, 110).
                            val boundingBox =
                                RectF(rect[0], rect[1], rect[2], rect[3]).apply {
                                    imageMatrix.mapRect(this)
                                }
                            detectedObjectBounds[any] = boundingBox
                            // Entries are keyed by requiredMaskId, so two objects with the same id
                            // leave only the later mask and bounds.
                            maskEntries[any.requiredMaskId] = any.mask to boundingBox
                        }
                        invalidate()
                    }
                    binding.editPad.updateSelectedMasks(state.suggestedObjectIds, true)
                    binding.aiDetectedObjects.apply {
                        setDetectedObjects(detectedObjects)
                        applySelection(
                            state.suggestedObjectIds.toSet(), true
                        )
                    }
                    refreshState()
                }
            }
        }
        launch {
            viewModel.bitmap.collect { bitmap ->
                bitmap?.let { binding.editPad.setImageBitmap(it) }
            }
        }
        launch {
            // The view model's ids become the drawing view's skipped masks and the adapter's
            // removed ids, and the current selection is cleared in both.
            viewModel.selectedIds.collect { selectedIds ->
                binding.editPad.binding.drawingView.apply {
                    skippedMaskIds.clear()
                    skippedMaskIds += selectedIds
                    maskSelectedIds.clear()
                    invalidate()
                }
                binding.aiDetectedObjects.apply {
                    adapter.removedIds.clear()
                    adapter.removedIds.addAll(selectedIds)
                    adapter.applyRemovedIds()
                    adapter.selectedIds.clear()
                    adapter.applySelectedIds()
                    adapter.notifyDataSetChanged()
                    updateSelectAllButton()
                }
            }
        }
        launch {
            viewModel.enabled.collect { enabled ->
                binding.actionButton.isEnabled = enabled
            }
        }
        launch {
            // isLimited picks the start-side drawable; the other three positions are set to no
            // drawable.
            viewModel.icon.collectLatest { quotaUi ->
                binding.magicFillButton.setCompoundDrawablesWithIntrinsicBounds(
                    if (quotaUi.isLimited) R.drawable.ic_diamond_magic_fill else R.drawable.ic_refresh_rotate,
                    0,
                    0,
                    0
                )
                refreshState()
            }
        }
    }
}

/**
 * The coroutine block RemoveObjectActivity launches: it runs observeDataOnStart on the activity.
 * (A value of this type also serves where a block with a CoroutineScope receiver is expected.)
 */
class ObserveDataOnStart(private val activity: RemoveObjectActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused; observeDataOnStart starts its own coroutines through
     * repeatOnLifecycle.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.observeDataOnStart()
    }
}
