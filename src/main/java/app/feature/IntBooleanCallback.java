/*
 * Listener-set event that passes the stored device volume and flag, in that order, to each
 * Player.Listener's onDeviceVolumeChanged.
 */
package app.feature;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class IntBooleanCallback implements ListenerSet.Event {

	public final boolean flag;
	public final int value;

	public IntBooleanCallback(int value, boolean flag) {
		this.flag = flag;
		this.value = value;
	}

	@Override
	public final void invoke(Object listener) {
		((Player.Listener) listener).onDeviceVolumeChanged(value, flag);
	}
}
