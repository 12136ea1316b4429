/*
 * Binds the enhance screen to its view model: while the activity is at least started, five child
 * coroutines each collect one flow and push its values into the snap pad, the face controller, the
 * option text views or the save button. Null images are skipped. The save button is shared by two
 * collectors, so its enabled state follows whichever of the after-image and loading flows emitted
 * last.
 */
package app.enhance.coroutines

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.setupEventCoroutine() {
    // Suspends until the activity is destroyed; leaving the started state cancels all five
    // collectors and reaching it again relaunches them.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // observing viewmodel
        launch {
            viewModel
                .beforeImageFlow
                .collect {
                    it?.let {
                        binding.vSnapPad.setBeforeImage(it)
                    }
                }
        }

        launch {
            viewModel
                .additionalFaceStateFlowView
                .collect {
                    faceController.setAdditionalFaces(it.faces)
                    faceController.requestModelBuild()
                    optionViews.forEach {
                        // Each emission first resets every option's color, so no color from an
                        // earlier list carries over.
                        it.setTextColor(ContextCompat.getColor(this@setupEventCoroutine, R.color.ink600))
                        it.visibility = View.VISIBLE // and shows it, should an earlier list have hidden it
                    }
                    val modelCount = it.modelCount
                    // With zero models this hides every option view and returns before attaching
                    // listeners.
                    if (modelCount == 0) {
                        optionViews.forEach { it.visibility = View.GONE }
                        return@collect
                    } else if (modelCount < optionViews.size) {
                        // Hide the option views beyond the available model count
                        for (i in modelCount until optionViews.size) {
                            // With five option views and a model count of 3, indices 3 and 4 are
                            // hidden and given titles numbered 4 and 5.
                            optionViews[i].visibility = View.GONE
                            optionViews[i].text = getString(R.string.editor_enhance_option_title, i + 1)
                        }
                    }
                    // Every option, hidden ones included, gets a listener holding its own index.
                    optionViews.forEachIndexed { index, textView ->
                        textView.setOnClickListener(ModelClickListener(this@setupEventCoroutine, index))
                    }
                }
        }

        launch {
            viewModel
                .afterImageFlow
                .collect {
                    it?.let {
                        binding.saveButton.isEnabled = true
                        binding.vSnapPad.setAfterImage(it, true)
                    }
                }
        }

        launch {
            viewModel
                .placeholderImageFlow
                .collect {
                    it?.let {
                        binding.vSnapPad.setPlaceholder(it)
                        faceController.setOriginalImage(it)
                        faceController.requestModelBuild()
                    }
                }
        }

        launch {
            viewModel
                .loadingStateFlow
                .collect {
                    // While loading, faces cannot be selected and saving is disabled.
                    val canSelectFaceAndSaveFile = !it
                    faceController.setSelectable(canSelectFaceAndSaveFile)
                    binding.saveButton.isEnabled = canSelectFaceAndSaveFile
                }
        }
    }
}
