package app.feature;

import app.bundle.PlaybackParameters;

/**
 * Supplies the current playback parameters and a timestamp.
 */
public interface FrameClock {
  PlaybackParameters getSnapshot();

  void setListener(PlaybackParameters listener);

  long getTimestamp();
}
