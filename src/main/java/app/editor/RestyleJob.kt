/*
 * Runs as a suspend function value that gets a scope, and shares all of its state with
 * RestyleViewModel: the cache map, uiState, call and context. A cache hit goes straight to show
 * without a request. Otherwise the loading state is set, the image is sent, and the answer is
 * downloaded and added to the cache before show. Every failed step goes through fail, which clears
 * the loading state and reports the error.
 */
package app.editor

import app.network.ApiExecutor
import com.google.android.gms.internal.ads.p00
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

/**
 * Restyles the original image in the style styleId: a result made before for that style is shown
 * again from the view model's cache, else the image goes to api/restyle/v1 and the answer is
 * downloaded into the cache folder. A failure is reported with StyleSelected, whose retry runs
 * the same style again.
 */
class RestyleJob(
    private val viewModel: RestyleViewModel,
    private val styleId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cache is keyed by style id, so a style restyled once this session is shown again
        // without a request or a loading state.
        val cached = viewModel.cache[styleId] as String?
        if (cached != null) {
            show(cached)
            return
        }
        // Any earlier error code is cleared here, so a retry that succeeds leaves no error behind.
        viewModel.uiState.update {
            it.copy(
                selectedStyle = styleId,
                isLoading = true,
                loadingMessageResId = R.string.popup_loading_restyle,
                errorCode = null,
            )
        }
        // The request always uses the original image from state3, never an earlier restyled one,
        // so styles do not stack.
        val input = File(viewModel.state3.value.originalImagePath)
        val image = p00.o(input, "input_image")
        val style = MultipartBody.Part.createFormData("style", styleId)
        when (val result = ApiExecutor.execute { viewModel.call.restyleImage(image, style, null) }) {
            is CustomResult.Success -> {
                val path = result.data.outputImage?.let { download(it) }
                // Null covers both a success with no outputImage and a failed download; both are
                // reported as ERROR_API, so retry runs the style again.
                if (path == null) {
                    fail(ApiExecutor.ERROR_API)
                    return
                }
                // The cache is declared read-only, so it is cast to write into it; the path is
                // cached before show, so picking the style again reuses the file.
                @Suppress("UNCHECKED_CAST")
                (viewModel.cache as MutableMap<String, String>)[styleId] = path
                show(path)
            }

            is CustomResult.Error -> fail(result.errorCode)
        }
    }

    /** Shows path as the restyled image of styleId; a new result is not saved yet. */
    private fun show(path: String) {
        // Even a result shown again from the cache counts as not saved, because it replaces what
        // was on screen.
        viewModel.lastStyle = styleId
        viewModel.saved = false
        viewModel.uiState.update {
            it.copy(
                restyledImagePath = path,
                selectedStyle = styleId,
                saved = false,
                isLoading = false,
                loadingMessageResId = null,
            )
        }
    }

    private suspend fun fail(errorCode: Int) {
        viewModel.uiState.update { it.copy(isLoading = false, loadingMessageResId = null, errorCode = errorCode) }
        viewModel.reportError(errorCode, RestyleViewModel.RestyleEvent.StyleSelected(styleId))
    }

    /** Downloads the restyled image into the cache folder; null when the download fails. */
    private suspend fun download(url: String): String? = withContext(Dispatchers.IO) {
        // Any exception in the fetch or the file write turns into null, as a response with no body
        // does, so the caller sees one failure value.
        runCatching {
            val body = viewModel.call.fetchUrl(url).body() ?: return@runCatching null
            val dir = File(viewModel.context.cacheDir, "restyle").apply { mkdirs() }
            // The millisecond stamp gives each download a new name, for example
            // "<styleId>_<millis>.png", so an earlier result of the same style is not overwritten.
            val file = File(dir, styleId + "_" + System.currentTimeMillis() + ".png")
            // use closes both streams even when the copy throws; the copy streams the bytes
            // without loading the whole image.
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }.getOrNull()
    }
}
