/*
 * Tracks a media position by adding the wall-clock time elapsed since a start point, scaled by the
 * playback speed, to a base position.
 */
package app.feature;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Clock;

public final class PositionTracker implements FrameClock {

	public final Clock clock;
	public boolean isStarted;
	public PlaybackParameters playbackParameters;
	public long positionBaseUs;
	public long startRealtimeMs;

	public PositionTracker(Clock clock) {
		this.clock = clock;
		playbackParameters = PlaybackParameters.DEFAULT;
	}

	@Override
	public final void setListener(PlaybackParameters parameters) {
		// While running, the position reached at the old speed becomes the new base before the
		// speed changes. For example, 2000 ms at speed 1 gives a base of 2000000 µs, and after
		// that each 1000 ms at speed 2 adds 2000000 µs.
		if (isStarted) {
			resetPosition(getTimestamp());
		}

		playbackParameters = parameters;
	}

	public final void resetPosition(long positionUs) {
		positionBaseUs = positionUs;

		if (isStarted) {
			startRealtimeMs = clock.elapsedRealtime();
		}
	}

	@Override
	public final PlaybackParameters getSnapshot() {
		return playbackParameters;
	}

	@Override
	public final long getTimestamp() {
		long position = positionBaseUs;

		if (isStarted) {
			long elapsed = clock.elapsedRealtime() - startRealtimeMs;
			// At speed 1.0 elapsed milliseconds convert directly (1500 ms gives 1500000 µs); other
			// speeds scale by the speed.
			position += playbackParameters.speed == 1.0f ? Util.msToUs(elapsed) : playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsed);
		}

		return position;
	}
}
