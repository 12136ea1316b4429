package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SkyWizardViewModel.loadInitBitmap() {
	runCatching {
		// Decoding runs on the IO dispatcher; any exception from reading or decoding becomes an
		// error, with a retry.
		withContext(Dispatchers.IO) {
			bitmapHandler.loadBitmap(bitmapHandler.getImageSource())
		}
	}.onSuccess { bm ->
		_state.update {
			it.copy(editBitmap = bm)
		}
	}.onFailure {
		_state.update {
			it.copy(hasError = true)
		}
		reportError(1400, SkyWizardViewModel.UiEvent.Dismiss)
	}
}
