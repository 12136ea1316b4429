package app.feature;

import media.PlayerEvents;
import mediautil.ListenerList;

/**
 * Delivers a volume change, the value and flag, to each player listener.
 */
public final class IntBooleanCallback implements ListenerList.Event {

	public final boolean flag;
	public final int value;

	public IntBooleanCallback(int value, boolean flag) {
		this.flag = flag;
		this.value = value;
	}

	@Override
	public final void invoke(Object listener) {
		((PlayerEvents.Listener) listener).onVolumeChanged(value, flag);
	}
}
