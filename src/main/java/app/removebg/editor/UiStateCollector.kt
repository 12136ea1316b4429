/*
 * Renders each editor UI state onto the fragment's views: the image, the mask, the brush mode and
 * whether the save button is enabled. A pending save-result popup is shown and then cleared, and
 * the stored save count is updated.
 */
package app.removebg.editor

import android.content.Context
import app.remove.base.BaseActivity
import com.google.android.gms.internal.ads.is0
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import androidx.datastore.preferences.protobuf.k1_2

internal suspend fun RemoveBackgroundMainEditorFragment.collectUiState() {
    viewModel.uiState.collectLatest { updateUi(it) }

}

private fun RemoveBackgroundMainEditorFragment.updateUi(uiState: MainEditorUiModel) {

    //image
    uiState.editingBitmap?.let { binding.editorView.setInitialImageBitmap(it) }

    //mask
    uiState.maskBitmap?.let { binding.editorView.setMaskBitmap(it) }

    //erased mode
    binding.editorView.setBrushMode(uiState.brushMode)

    //save button
    val saveButtonEnable = uiState.editingBitmap?.let { true } ?: false
    // Saving is enabled only once an editing bitmap exists.
    binding.saveButton.setEnabled(saveButtonEnable)

    if (uiState.shouldShowSaveImagePopup) {
        (requireActivity() as? BaseActivity)?.showSavedImageDialog(
            uiState.saveImageResult, null, null
        )
        // Clearing the flag re-emits the state without the popup request, so the popup and
        // counting below happen once per request.
        viewModel.uiState.update {
            it.copy(shouldShowSaveImagePopup = false)
        }

        // Reads the stored SAVED_REMOVE_BG_IMAGE_COUNT, adds one and writes it back with apply,
        // which persists asynchronously.
        val saveRemoveBgImageCount =
            is0.j(is0.h(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
        is0.h().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .edit()
            .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", saveRemoveBgImageCount)
            .apply()

        // isSampleImage is null when the activity is not a BaseActivity.
        if (!k1_2.e((requireActivity() as? BaseActivity)?.isSampleImage)) {
            is0.r(is0.l() + 1)
        }
    }
}
