/*
 * Gathers a player's construction settings with defaults filled in. Components are held as Guava
 * suppliers, so each is built only when get() is called, while timeouts, seek steps, live-speed
 * tuning, audio attributes and the clock are fixed values. The constructor also captures the
 * calling thread's Looper, so where it is constructed matters.
 */
package app.feature;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.common.base.Function;
import com.google.common.base.Supplier;

public final class PlayerConfig {
  public final Context context;
  /**
   * Supplies a DefaultRenderersFactory bound to the stored context; the lambda builds a new one on
   * each get().
   */
  public final Supplier<RenderersFactory> loadControlFactory;
  public final Supplier<MediaSource.Factory> trackSelectorFactory;
  public final Supplier<TrackSelector> renderersFactory;
  public final Supplier<LoadControl> mediaSourceFactory;
  public final Supplier<BandwidthMeter> bandwidthMeterFactory;
  public final Function<Clock, AnalyticsCollector> analyticsCollectors;
  public final Clock clock;
  public final Looper looper;
  public final AudioAttributes audioAttributes;
  /**
   * The only non-final field; the constructor never sets it, so it starts false.
   */
  public boolean enabled;
  public final int retryCount;
  public final boolean handleAudioFocus;
  public final SeekParameters seekParameters;
  public final long releaseTimeoutMs;
  public final long detachSurfaceTimeoutMs;
  public final long seekBackIncrementMs;
  public final long seekForwardIncrementMs;
  public final DefaultLivePlaybackSpeedControl livePlaybackSpeedControl;
  public final boolean pauseAtEndOfMediaItems;

  public PlayerConfig(Context context) {
    Supplier<RenderersFactory> supplier = () -> {
      return new DefaultRenderersFactory(context);
    };
    Supplier<MediaSource.Factory> supplier2 = () -> new DefaultMediaSourceFactory(context);
    Supplier<TrackSelector> supplier3 =
        () -> new DefaultTrackSelector(context);
    // Constructor reference, so each get() builds a new DefaultLoadControl with the library's
    // default buffer sizes.
    Supplier<LoadControl> supplier4 = DefaultLoadControl::new;
    // Unlike the other suppliers, this one returns the library's process-wide meter, so every
    // get() yields the same instance.
    Supplier<BandwidthMeter> supplier5 = () -> DefaultBandwidthMeter.getSingletonInstance(context);
    // Each apply(clock) builds a new collector that reads time from the given clock.
    Function<Clock, AnalyticsCollector> collectorFunction = DefaultAnalyticsCollector::new;
    this.context = context;
    this.loadControlFactory = supplier;
    this.trackSelectorFactory = supplier2;
    this.renderersFactory = supplier3;
    this.mediaSourceFactory = supplier4;
    this.bandwidthMeterFactory = supplier5;
    this.analyticsCollectors = collectorFunction;
    int sdkInt = Util.SDK_INT;
    Looper myLooper = Looper.myLooper();
    // myLooper() is null on a thread with no looper, such as a plain worker thread, so the main
    // looper is used there instead.
    this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
    this.audioAttributes = AudioAttributes.DEFAULT;
    this.retryCount = 1;
    this.handleAudioFocus = true;
    this.seekParameters = SeekParameters.DEFAULT;
    // Both timeouts are in milliseconds: 500 ms to release, 2000 ms to detach a surface.
    this.releaseTimeoutMs = 500L;
    this.detachSurfaceTimeoutMs = 2000L;
    // Live tuning: up to 20 ms offset error is tolerated at unit speed, and each rebuffer raises
    // the target offset by 500 ms, so two rebuffers add 1000 ms; 0.999 is the smoothing factor for
    // the minimum possible offset.
    this.livePlaybackSpeedControl =
        new DefaultLivePlaybackSpeedControl.Builder().setMaxLiveOffsetErrorMsForUnitSpeed(20L).setTargetLiveOffsetIncrementOnRebufferMs(500L).setMinPossibleLiveOffsetSmoothingFactor(0.999F).build();
    this.clock = Clock.DEFAULT;
    // Seek steps differ by direction: 5 s back, 15 s forward.
    this.seekBackIncrementMs = 5000L;
    this.seekForwardIncrementMs = 15000L;
    this.pauseAtEndOfMediaItems = true;
  }
}
