package viewmodel;

import androidx.fragment.app.o_2;
import androidx.lifecycle.w0_2;

import di.k_2;
import di.l_2;

/**
 * Returns a fresh sj.a_2 around the ViewModelStore of whatever b0() returns, read anew on each
 * invoke.
 */
public final class FragmentViewModelStoreProvider extends l_2 implements ci.a_2 {
    public final o_2 fragment;

    public FragmentViewModelStoreProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        w0_2 viewModelStore = this.fragment.b0().k();
        k_2.e(viewModelStore, "storeOwner.viewModelStore");
        return new sj.a_2(viewModelStore);
    }
}
