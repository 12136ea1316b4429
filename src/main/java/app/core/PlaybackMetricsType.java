/*
 * Static helper that sets the playback type on a PlaybackMetrics builder.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsType {
  public static void setType(PlaybackMetrics.Builder self, int value) {
    self.setPlaybackType(value);
  }
}
