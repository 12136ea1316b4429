package app.feature;

import selection.TrackSelection;
import upstream.Allocator;

/**
 * Position and duration arguments are in microseconds, as their Us suffix states.
 */
public interface PlaybackSink {
  void enable(Renderer[] renderers, TrackSelection[] columns);

  boolean shouldContinueLoading(long playbackPositionUs, float playbackSpeed);

  void reset();

  boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering,
      long targetLiveOffsetUs);

  Allocator getTrackGroups();

  void release();

  boolean isLoading();

  long getBufferedPosition();

  void onPrepared();
}
