package viewmodel;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.x0_2;

import di.k_2;
import di.l_2;

/**
 * Reads owner's ViewModelStore on every invoke rather than caching it, then wraps it in a new
 * sj.a_2.
 */
public final class ViewModelStoreOwnerProvider extends l_2 implements ci.a_2 {
    public final x0_2 owner;

    public ViewModelStoreOwnerProvider(x0_2 owner) {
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
