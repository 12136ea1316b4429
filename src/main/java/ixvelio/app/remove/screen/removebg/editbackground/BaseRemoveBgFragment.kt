/*
 * Base of the remove-background steps: the layout id goes to Fragment's constructor, which
 * inflates it as the fragment's view, and each step supplies its own view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.remove.base.BaseActivity
import app.remove.base.BaseViewModel

/**
 * A step of the remove-background screen: a fragment of RemoveBackgroundActivity with its own
 * view model. The loading and error dialogs belong to the host, a BaseActivity.
 */
abstract class BaseRemoveBgFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /**
     * Each step provides its view model; nothing here creates it.
     */
    abstract val viewModel: VM

    /** The host activity when it is a BaseActivity (it always is in the app), else null. */
    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity
}
