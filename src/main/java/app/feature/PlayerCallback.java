/*
 * Forwards renderer callbacks to a PlaybackEngine: one sets its ready flag, the other posts
 * message 2 to its playbackState handler.
 */
package app.feature;

public final class PlayerCallback implements Renderer.StateListener {
  public final PlaybackEngine host;

  public PlayerCallback(PlaybackEngine host) {
    this.host = host;
  }

  @Override
  public final void markReady() {
    host.ready = true;
  }

  @Override
  public final void retryPlayback() {
    host.playbackState.sendEmptyMessage(2);
  }
}
