/*
 * Supplies the lazily created HomeViewModel: each invoke asks Koin to resolve it against the
 * owner's ViewModelStore and Koin scope.
 */
package ixvelio.app.remove.screen.home;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import app.home.HomeViewModel;
import ci.a_2;
import di.l_2;

/* Resolves the home view model for the given store owner. */
public final class ViewModelInitializer extends l_2 implements a_2 {
    /**
     * Must also be a ComponentCallbacks, since invoke casts it to get the Koin scope; an activity
     * satisfies both.
     */
    public final ViewModelStoreOwner owner;

    public ViewModelInitializer(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass kClassA = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        return GetViewModelKt.resolveViewModel(kClassA, this.owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.owner), null);
    }
}
