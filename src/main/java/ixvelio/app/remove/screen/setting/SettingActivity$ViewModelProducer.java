/*
 * Supplies the settings view model for SettingActivity's lazy viewModel field: invoke asks Koin to
 * resolve a SettingViewModel from the owner's ViewModelStore within the owner's Koin scope.
 */
package ixvelio.app.remove.screen.setting;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import premium.SettingViewModel;
import ci.a_2;
import di.l_2;

public final class SettingActivity$ViewModelProducer extends l_2 implements a_2 {
	public final ViewModelStoreOwner $owner;

	public SettingActivity$ViewModelProducer(ViewModelStoreOwner owner) {
		super(0);
		this.$owner = owner;
	}

	@Override
	public final Object invoke() {
		// The owner is cast to ComponentCallbacks to find its Koin scope, so an owner that is not
		// also a ComponentCallbacks, as an Activity is, fails here with ClassCastException.
		return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingViewModel.class), this.$owner.getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.$owner), null);
	}
}
