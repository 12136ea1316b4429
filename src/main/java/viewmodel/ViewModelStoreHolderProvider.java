package viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;
import di.l_2;

/**
 * Behaves the same as ViewModelStoreOwnerProvider: the store is read on every invoke and the owner
 * wrapped in a new ViewModelOwner.
 */
public final class ViewModelStoreHolderProvider extends l_2 implements ci.a_2 {
    public final ViewModelStoreOwner owner;

    public ViewModelStoreHolderProvider(ViewModelStoreOwner owner) {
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
