package app.feature;

import android.content.Context;
import android.os.Looper;

import app.core.AnalyticsEventSink;
import functions.Function;
import functions.Supplier;
import media.AudioAttributes;
import selection.TrackSelector;
import source.MediaSource;
import upstream.BandwidthMeter;
import util.BuildInfo;
import util.Clock;
import util.SystemClock;

public final class PlayerConfig {
  public final Context context;
  public final Supplier<RendererFactory> loadControlFactory;
  public final Supplier<MediaSource.Factory> trackSelectorFactory;
  public final Supplier<TrackSelector> renderersFactory;
  public final Supplier<PlaybackSink> mediaSourceFactory;
  public final Supplier<BandwidthMeter> bandwidthMeterFactory;
  public final Function<Clock, AnalyticsEventSink> analyticsCollectors;
  public final SystemClock clock;
  public final Looper looper;
  public final AudioAttributes audioAttributes;
  /**
   * The only mutable field; the constructor never sets it, so it starts false.
   */
  public boolean enabled;
  public final int retryCount;
  public final boolean handleAudioFocus;
  public final SeekParameters seekParameters;
  public final long releaseTimeoutMs;
  public final long detachSurfaceTimeoutMs;
  public final long seekBackIncrementMs;
  public final long seekForwardIncrementMs;
  public final LiveSpeedControl livePlaybackSpeedControl;
  public final boolean pauseAtEndOfMediaItems;

  public PlayerConfig(Context context) {
    Supplier<RendererFactory> supplier = () -> {
      return new DefaultRendererFactory(context);
    };
    Supplier<MediaSource.Factory> supplier2 = new SourceFactorySupplier(context);
    Supplier<TrackSelector> supplier3 =
        new SelectorSupplier(context, 0);
    Supplier<PlaybackSink> supplier4 = DefaultPlaybackSink::new;
    Supplier<BandwidthMeter> supplier5 = new MeterSupplier(context);
    Function<Clock, AnalyticsEventSink> collectorFunction = new CollectorFunction();
    this.context = context;
    // Suppliers are stored under the field names as given: loadControlFactory holds the renderer
    // factory supplier and trackSelectorFactory the media source factory.
    this.loadControlFactory = supplier;
    this.trackSelectorFactory = supplier2;
    this.renderersFactory = supplier3;
    this.mediaSourceFactory = supplier4;
    this.bandwidthMeterFactory = supplier5;
    this.analyticsCollectors = collectorFunction;
    int sdkInt = BuildInfo.SDK_INT;
    Looper myLooper = Looper.myLooper();
    // A thread without its own Looper gets the main looper, so the config is usable when built off
    // a looper thread.
    this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
    this.audioAttributes = AudioAttributes.DEFAULT;
    this.retryCount = 1;
    this.handleAudioFocus = true;
    this.seekParameters = SeekParameters.DEFAULT;
    // Both timeouts are in milliseconds: 500 ms to release, 2000 ms to detach a surface.
    this.releaseTimeoutMs = 500L;
    this.detachSurfaceTimeoutMs = 2000L;
    this.livePlaybackSpeedControl =
        new LiveSpeedControl(BuildInfo.msToUs(20L), BuildInfo.msToUs(500L), 0.999F);
    this.clock = Clock.DEFAULT;
    // Seek steps differ by direction: 5 s back, 15 s forward.
    this.seekBackIncrementMs = 5000L;
    this.seekForwardIncrementMs = 15000L;
    this.pauseAtEndOfMediaItems = true;
  }
}
