package ixvelio.app.remove.screen.skywizard

import feedback.ToastKind
import imaging.BitmapStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SkyWizardViewModel.loadInitBitmap() {
	runCatching {
		// Decoding runs on the IO dispatcher; any exception from reading or decoding becomes an
		// error toast.
		withContext(Dispatchers.IO) {
			BitmapStore.decode(BitmapStore.source())
		}
	}.onSuccess { bm ->
		_state.update {
			it.copy(editBitmap = bm)
		}
	}.onFailure {
		_state.update {
			it.copy(showToast = true)
		}
		dismissToast(1500, ToastKind.ERROR)
	}
}
