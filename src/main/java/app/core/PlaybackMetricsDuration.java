/*
 * Static helper that sets the media duration, in milliseconds, on a PlaybackMetrics builder.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsDuration {
  public static void setDuration(PlaybackMetrics.Builder self, long value) {
    self.setMediaDurationMillis(value);
  }
}
