/*
 * Applies each emitted restyle UI state to the activity's views. The image pad shows the restyled
 * file if there is one, else the original, and reloads only when the path differs from the one
 * stored in the pad's tag. Save and compare follow the restyled path, the effect list is rebuilt
 * from the styles, the loading overlay follows isLoading, and a non-null save result is handled
 * and then cleared from uiState.
 */
package app.editor

import android.content.Context
import android.view.View
import app.editor.RestyleViewModel.RestyleUiState
import coil.Coil
import com.airbnb.epoxy.EpoxyController
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.android.gms.internal.ads.is0
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.restyle.RestyleActivity

class RestyleStateCollector(private val activity: RestyleActivity) : FlowCollector<RestyleUiState> {
    override suspend fun emit(value: RestyleUiState) {
        value.apply {
            // The binding must be set while collection runs; the !! throws if it is null.
            val binding = activity.binding!!
            val head = originalImagePath
            // The original is shown only until a restyled path appears; if both paths are empty,
            // neither branch runs and the pad keeps its current image.
            if (head.isNotEmpty() && restyledImagePath.isEmpty()) {
                // The tag holds the path already shown, so repeated states with the same path do
                // not reload the image. It is keyed by the pad's id: the plain tag is compare's.
                if (binding.vSnapPad.getTag(R.id.vSnapPad) != head) {
                    binding.vSnapPad.engine.clear()
                    val file = File(head)
                    val loaderBuilder = Coil.imageLoader(activity).newBuilder()
                    // A derived loader with the memory cache disabled reads the file again rather
                    // than reusing a bitmap held in memory.
                    loaderBuilder.memoryCachePolicy(CachePolicy.DISABLED)
                    val imageLoader = loaderBuilder.build()
                    val requestBuilder = ImageRequest.Builder(binding.vSnapPad.context)
                    requestBuilder.data(file)
                    requestBuilder.target(binding.vSnapPad)
                    imageLoader.enqueue(requestBuilder.build())
                    binding.vSnapPad.setTag(R.id.vSnapPad, head)
                }
            } else if (restyledImagePath.isNotEmpty() && binding.vSnapPad.getTag(R.id.vSnapPad) != restyledImagePath) {
                binding.vSnapPad.engine.clear()
                val file = File(restyledImagePath)
                val loaderBuilder = Coil.imageLoader(activity).newBuilder()
                loaderBuilder.memoryCachePolicy(CachePolicy.DISABLED)
                val imageLoader = loaderBuilder.build()
                val requestBuilder = ImageRequest.Builder(binding.vSnapPad.context)
                requestBuilder.data(file)
                requestBuilder.target(binding.vSnapPad)
                imageLoader.enqueue(requestBuilder.build())
                binding.vSnapPad.setTag(R.id.vSnapPad, restyledImagePath)
            }
            binding.btnSave.isEnabled = restyledImagePath.isNotEmpty()
            binding.btnCompare.visibility = if (restyledImagePath.isNotEmpty()) View.VISIBLE else View.GONE
            // With an empty style list the models are not rebuilt, and the list keeps its previous
            // models.
            if (availableStyles.isNotEmpty()) {
                binding.rvEffects.withModels(EffectModelsBuilder(selectedStyle, availableStyles, activity) as (EpoxyController) -> Unit)
            }
            if (isLoading) {
                // The block view and loading are shown only while no "LoadingDialogFragment" is
                // added.
                if (activity.supportFragmentManager.findFragmentByTag("LoadingDialogFragment")?.isAdded != true) {
                    binding.blockView.visibility = View.VISIBLE
                    activity.showLoadingIfStarted(loadingMessageResId?.let { activity.getString(it) } ?: "")
                }
            } else {
                binding.blockView.visibility = View.GONE
                activity.hideLoading()
            }
            if (saveResult != null) {
                if (!activity.isSampleImage) is0.r(is0.l() + 1)
                // Count how many restyled images have been saved
                val savedCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_RESTYLE_IMAGE_COUNT", 0) + 1
                IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                    .putInt("SAVED_RESTYLE_IMAGE_COUNT", savedCount).apply()
                activity.showSavedImageDialog(saveResult, null, null)
                // The count, dialog and reset run on every emission whose saveResult is non-null;
                // after this update, uiState holds null for it.
                activity.viewModel.uiState.update { it.copy(saveResult = null) }
            }
        }
    }
}
