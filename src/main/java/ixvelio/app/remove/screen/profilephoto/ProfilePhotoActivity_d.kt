package ixvelio.app.remove.screen.profilephoto

import androidx.lifecycle.ViewModelStoreOwner
import lifecycle.getViewModel

/**
 * SYNCHRONIZED makes the view model resolve once, even if first read from several threads.
 */
internal fun ViewModelStoreOwner.profilePhotoViewModel(): Lazy<ProfilePhotoViewModel> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(this, null, ProfilePhotoViewModel::class, null)
    }
