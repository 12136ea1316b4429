/*
 * Returns a Lazy that resolves ProfilePhotoViewModel through Koin's getViewModel on first access,
 * then keeps returning that same instance.
 */
package ixvelio.app.remove.screen.profilephoto

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * SYNCHRONIZED makes the view model resolve once, even if first read from several threads.
 */
internal fun ComponentActivity.profilePhotoViewModel(): Lazy<ProfilePhotoViewModel> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<ProfilePhotoViewModel>()
    }
