/*
 * Invoked with the permission result. On true it asks the activity's view model to refresh; on
 * false it does nothing.
 */
package ixvelio.app.remove.screen.picker

/**
 * The answer to the picker's storage permission request: once granted, the albums are loaded.
 * When refused, the grid stays empty (the helper has offered the settings dialog).
 */
class StoragePermissionCallback(
    private val activity: ImagePickerActivity
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.viewModel.refresh()
        }
    }
}
