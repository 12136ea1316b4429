package viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;
import di.l_2;

/**
 * Reads owner's ViewModelStore on every invoke rather than caching it, then wraps the owner in a new
 * ViewModelOwner.
 */
public final class ViewModelStoreOwnerProvider extends l_2 implements ci.a_2 {
    public final ViewModelStoreOwner owner;

    public ViewModelStoreOwnerProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = this.owner;
        k_2.f(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        k_2.e(viewModelStore, "storeOwner.viewModelStore");
        return new org.koin.androidx.viewmodel.ViewModelOwner(storeOwner, null);
    }

}
