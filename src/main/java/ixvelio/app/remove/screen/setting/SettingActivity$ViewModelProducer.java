package ixvelio.app.remove.screen.setting;

import androidx.lifecycle.x0_2;

import ci.a_2;

import di.l_2;
import di.y_2;

import la.w_2;

import premium.SettingViewModel;

public final class SettingActivity$ViewModelProducer extends l_2 implements a_2 {
	public final x0_2 $owner;

	public SettingActivity$ViewModelProducer(x0_2 owner) {
		super(0);
		this.$owner = owner;
	}

	/**
	 * Resolves the SettingViewModel for the owner given at construction.
	 */
	@Override
	public final Object invoke() {
		return w_2.a(this.$owner, null, y_2.a(SettingViewModel.class), null);
	}
}
