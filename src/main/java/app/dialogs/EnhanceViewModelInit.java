/*
 * Resolves the CallHandler view model for the given owner when invoked; TierSelectionSheet uses it
 * as its view model initializer.
 */
package app.dialogs;

import androidx.lifecycle.ViewModelStoreOwner;

public final class EnhanceViewModelInit extends di.l_2 implements ci.a_2 {
    public final ViewModelStoreOwner owner;

    public EnhanceViewModelInit(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Class<CallHandler> cls = CallHandler.class;
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
        // Uses the owner's ViewModelStore with empty creation extras and the Koin root scope, so
        // resolving again from the same owner returns its stored instance.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, this.owner.getViewModelStore(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.java.KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null);
    }
}
