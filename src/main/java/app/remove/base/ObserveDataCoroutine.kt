package app.remove.base

import app.remove.event.ProcessStatus

/**
 * Lắng nghe trạng thái xử lý từ ViewModel (eventFlow).
 */
suspend fun BaseActivity.observeData() {
    // Suspends until the flow ends or the caller is cancelled, so code after this call waits.
    // Statuses not listed are ignored.
    viewModel.eventFlow.collect { status ->
        when (status) {
            ProcessStatus.ProcessingPickImage -> onPostToolReturn()
            ProcessStatus.ProcessPickObjectRemovalDone -> finishWithRemoveObject()
            ProcessStatus.ProcessPickEnhanceDone -> finishWithEnhance()
            ProcessStatus.ProcessPickRestyleDone -> finishWithRestyle()
            ProcessStatus.ProcessPickAnimeDone -> finishWithAnime()
            ProcessStatus.ProcessPickRemoveBackgroundDone -> finishWithRemoveBackground()
            ProcessStatus.ProcessPickEditor -> finishWithEditor()
            ProcessStatus.ProcessPickProfilePhoto -> finishWithPassportMaker()
            ProcessStatus.ProcessPickSkyWizardDone -> finishWithSkyWizard()
            ProcessStatus.ProcessPickRestorationDone -> finishWithRestoration()
            ProcessStatus.ProcessPickFailed -> onPickupImageFailed()
            else -> {}
        }
    }
}
