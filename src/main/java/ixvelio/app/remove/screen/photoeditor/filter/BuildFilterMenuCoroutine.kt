/*
 * Shows the loading state, clears the bitmap handler on the IO dispatcher, and sets the small
 * bitmap on the filter processor. It then builds and publishes the filter-key-to-uri map. Finally
 * it deletes the processor image, recycles the bitmap and hides the loading state.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import app.remove.state.FilterUiState

internal suspend fun buildFilterMenuCoroutine(
    vm: FilterViewModel,
    small: Bitmap,
    filters: List<FilterItem>,
) {
    vm.stateSource.update { FilterUiState.Loading(true) }
    withContext(Dispatchers.IO) {
        vm.bitmapHandler.clear()
    }
    val p = vm.getProcessor().processor.value
    p.setImage(small)
    val filterMap = vm.buildFilterMap(filters)
    vm.filterMenuState.update { filterMap }
    vm.getProcessor().processor.value.deleteImage()
    // The caller's bitmap is recycled here, so it must not be drawn or reused afterwards.
    small.recycle()
    vm.stateSource.update { FilterUiState.Hidden }
}
