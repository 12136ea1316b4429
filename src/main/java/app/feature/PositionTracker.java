package app.feature;

import media.PlaybackSpeed;
import mediautil.BuildInfo;
import mediautil.TimeSource;

/**
 * While started, the position is the base plus real elapsed time scaled by the playback speed.
 */
public final class PositionTracker implements FrameClock {

	public final TimeSource clock;
	public boolean isStarted;
	public PlaybackSpeed playbackParameters;
	public long positionBaseUs;
	public long startRealtimeMs;

	public PositionTracker(TimeSource clock) {
		this.clock = clock;
		playbackParameters = PlaybackSpeed.DEFAULT;
	}

	@Override
	public final void setListener(PlaybackSpeed parameters) {
		// Elapsed time is folded into the base at the old speed first, so time already played is
		// not rescaled by the new speed.
		if (isStarted) {
			resetPosition(getTimestamp());
		}

		playbackParameters = parameters;
	}

	public final void resetPosition(long positionUs) {
		positionBaseUs = positionUs;

		// Elapsed time restarts from now, so time before the reset is not added twice.
		if (isStarted) {
			startRealtimeMs = clock.now();
		}
	}

	@Override
	public final PlaybackSpeed getSnapshot() {
		return playbackParameters;
	}

	@Override
	public final long getTimestamp() {
		long position = positionBaseUs;

		if (isStarted) {
			long elapsed = clock.now() - startRealtimeMs;
			// At speed 1.0 elapsed milliseconds convert directly (1500 ms gives 1500000 µs); other
			// speeds use scaledUsPerMs.
			position += playbackParameters.speed == 1.0f ? BuildInfo.msToUs(elapsed) : elapsed * playbackParameters.scaledUsPerMs;
		}

		return position;
	}
}
