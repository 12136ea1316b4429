/*
 * Interface giving the current playback parameters, a way to replace them, and a timestamp.
 */
package app.feature;

import androidx.media3.common.PlaybackParameters;

public interface FrameClock {
  PlaybackParameters getSnapshot();

  void setListener(PlaybackParameters listener);

  long getTimestamp();
}
