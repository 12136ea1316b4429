package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.net.Uri
import app.remove.base.BaseViewModel
import app.remove.repository.BitmapHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import app.network.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository

class FilterViewModel(
    context: Context,
    call: ApiService,
    override val bitmapHandler: BitmapHandler,
    override val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {
    var buildJob: Job? = null
    // Map từ key của filter sang Uri tương ứng
    val filterMenuState = MutableStateFlow<Map<String, Uri>?>(null)
    private val processorHolder by lazy {
        FilterProcessorHolder(context)
    }

    /**
     * Reading processorHolder here creates the holder if it was never used, only to release it.
     */
    override fun onCleared() {
        buildJob?.cancel()
        processorHolder.processor.value.deleteImage()
        bitmapHandler.clear()
    }

    fun getProcessor(): FilterProcessorHolder =
        processorHolder

    /**
     * @param filters danh sách filter
     * @return Map filterKey -> Uri
     */
    suspend fun buildFilterMap(
        filters: List<FilterItem>,
    ): LinkedHashMap<String, Uri> {
        // tạo 1 map key -> uri
        val map = LinkedHashMap<String, Uri>()

        // LinkedHashMap keeps the order of filters. A repeated key keeps its first position but
        // takes the later Uri. Empty input gives an empty map.
        for (item in filters) {
            val key = item.key
            // Thumbnails are built one after another on the IO dispatcher, not in parallel.
            // A filter whose thumbnail could not be rendered gets no entry.
            val bitmap =
                withContext(Dispatchers.IO) {
                    buildThumbUriCoroutine(filterItem = item)
                } ?: continue
            map[key] = bitmap
        }
        return map
    }

    /** The filter's thumbnail, rendered and saved to a file: that file's uri, or null. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.buildThumbUriCoroutine(filterItem: FilterItem): Uri? =
        (BuildThumbUriCoroutine(this@FilterViewModel, filterItem, null) as suspend CoroutineScope.() -> Uri?).invoke(this)
}
