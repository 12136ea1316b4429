/*
 * Either delivers a queued message to its handler (kind 0) or hides a panel container and reports
 * false to an optional callback (any other kind).
 */
package app.feature;

import android.view.animation.DecelerateInterpolator;

import functions.Callback;
import intrinsics.NullChecks;
import mediautil.Logger;
import views.PanelAnimator;

public final class DelayedRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object payload;

	public DelayedRunnable(Object target, int kind, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		final int kind = this.kind;
		final Object payload = this.payload;
		final Object target = this.target;

		switch (kind) {
			case 0: {
				final PlaybackThread thread = (PlaybackThread) target;
				final QueuedMessage message = (QueuedMessage) payload;

				// getClass() throws NullPointerException here if the thread is null.
				thread.getClass();
				try {
					// only acquires and releases the message's lock
					synchronized (message) {
					}

					// The finally marks the message processed even when the handler throws; a
					// PlayerException is then logged and rethrown unchecked.
					try {
						message.target.handleMessage(message.type, message.payload);
					} finally {
						message.markProcessed(true);
					}

					return;
				} catch (PlayerException e) {
					Logger.error("Unexpected error delivering message on external thread.", e);
					throw new RuntimeException(e);
				}
			}
			default:
				PanelAnimator animator = (PanelAnimator) target;
				Callback callback = (Callback) payload;
				DecelerateInterpolator interpolator = PanelAnimator.INTERPOLATOR;
				NullChecks.checkParameter(animator, "this$0");
				// 8 is View.GONE; a non-null callback then receives false.
				animator.container.setVisibility(8);
				if (callback != null) {
					callback.invoke(false);
				}
		}
	}

}
