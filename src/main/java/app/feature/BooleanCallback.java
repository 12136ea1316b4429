package app.feature;

import media.PlayerEvents;
import mediautil.ListenerList;

/**
 * Delivers an enabled-state change to each player listener.
 */
public final class BooleanCallback implements ListenerList.Event {

	public final boolean flag;

	public BooleanCallback(boolean flag) {
		this.flag = flag;
	}

	@Override
	public final void invoke(Object listener) {
		((PlayerEvents.Listener) listener).onEnabledChanged(flag);
	}
}
