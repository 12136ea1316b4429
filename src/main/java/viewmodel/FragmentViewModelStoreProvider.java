/*
 * Supplier with no arguments that builds a new ViewModelOwner around the fragment's host activity
 * on each invoke. Because the activity is looked up on every call, a fragment that is not attached
 * makes requireActivity throw IllegalStateException.
 */
package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;
import di.l_2;

/**
 * Returns a fresh ViewModelOwner around the ViewModelStore of whatever requireActivity() returns, read anew on each
 * invoke.
 */
public final class FragmentViewModelStoreProvider extends l_2 implements ci.a_2 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The activity's store is fetched and checked, but the owner below is built from the
        // activity itself, which is looked up a second time.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        k_2.e(viewModelStore, "storeOwner.viewModelStore");
        return new org.koin.androidx.viewmodel.ViewModelOwner(this.fragment.requireActivity(), null);
    }
}
