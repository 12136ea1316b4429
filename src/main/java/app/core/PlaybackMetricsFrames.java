/*
 * Static helper that sets the number of video frames played on a PlaybackMetrics builder.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFrames {
  public static void setFramesPlayed(PlaybackMetrics.Builder self, int value) {
    self.setVideoFramesPlayed(value);
  }
}
