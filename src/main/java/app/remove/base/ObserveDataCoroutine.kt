package app.remove.base

import app.remove.event.ProcessStatus

/**
 * Lắng nghe trạng thái xử lý từ ViewModel (processStatus).
 */
suspend fun BaseActivity.observeData() {
    // Suspends until the flow ends or the caller is cancelled, so code after this call waits.
    // Statuses not listed are ignored.
    viewModel.processStatus.collect { status ->
        when (status) {
            ProcessStatus.POST_TOOL -> onPostToolReturn()
            ProcessStatus.REMOVE_OBJECT -> finishWithRemoveObject()
            ProcessStatus.ENHANCE -> finishWithEnhance()
            ProcessStatus.RESTYLE -> finishWithRestyle()
            ProcessStatus.ANIME -> finishWithAnime()
            ProcessStatus.REMOVE_BG -> finishWithRemoveBackground()
            ProcessStatus.EDITOR -> finishWithEditor()
            ProcessStatus.PASSPORT -> finishWithPassportMaker()
            ProcessStatus.SKY -> finishWithSkyWizard()
            ProcessStatus.RESTORE -> finishWithRestoration()
            ProcessStatus.ProcessPickFailed -> onPickupImageFailed()
            else -> {}
        }
    }
}

/** The view model's eventFlow, under the name this file reads it by. */
private val BaseViewModel.processStatus get() = eventFlow
