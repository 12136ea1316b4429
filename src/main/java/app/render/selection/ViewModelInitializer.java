/*
 * Initializer for the sheet's lazy viewModel: invoke resolves RenderTypeViewModel through Koin's
 * root scope into the owner's ViewModelStore, with no qualifier, key or parameters, so repeated
 * calls for the same store return the instance already stored there.
 */
package app.render.selection;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.java.KoinJavaComponent;
import di.l_2;

public final class ViewModelInitializer extends l_2 implements ci.a_2 {
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);

        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass vmClass = Reflection.getOrCreateKotlinClass(RenderTypeViewModel.class);
        return GetViewModelKt.resolveViewModel(vmClass, owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null);
    }
}
