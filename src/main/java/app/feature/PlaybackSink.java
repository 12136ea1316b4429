/*
 * Declares the calls a buffering policy answers for a player: setup with renderers and track
 * selections, whether to keep loading or start playback, plus reset, release and status queries.
 */
package app.feature;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;

public interface PlaybackSink {
  void enable(Renderer[] renderers, ExoTrackSelection[] columns);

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
