package viewmodel;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.x0_2;

import di.k_2;
import di.l_2;

/**
 * Behaves the same as ViewModelStoreOwnerProvider: the store is read on every invoke and wrapped
 * in a new sj.a_2.
 */
public final class ViewModelStoreHolderProvider extends l_2 implements ci.a_2 {
    public final x0_2 owner;

    public ViewModelStoreHolderProvider(x0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        x0_2 storeOwner = this.owner;
        k_2.f(storeOwner, "storeOwner");
        w0_2 viewModelStore = storeOwner.k();
        k_2.e(viewModelStore, "storeOwner.viewModelStore");
        return new sj.a_2(viewModelStore);
    }
}
