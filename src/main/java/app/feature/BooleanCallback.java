/*
 * Listener-set event that gives each Player.Listener it is invoked on the skip-silence setting
 * stored in flag.
 */
package app.feature;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class BooleanCallback implements ListenerSet.Event {

	public final boolean flag;

	public BooleanCallback(boolean flag) {
		this.flag = flag;
	}

	@Override
	public final void invoke(Object listener) {
		((Player.Listener) listener).onSkipSilenceEnabledChanged(flag);
	}
}
