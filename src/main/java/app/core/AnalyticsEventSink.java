/*
 * Declares the full event surface of a playback analytics collector as one type. It extends the
 * player, media-source, bandwidth-meter and DRM-session listener interfaces. It adds
 * renderer-level callbacks for decoder enabling, initialization, release and disabling, input
 * format changes, dropped frames, audio underruns and position progress, codec and DRM errors,
 * surface changes and first-frame rendering. This lets a single object receive every one of these
 * sources.
 */
package app.core;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public interface AnalyticsEventSink
        extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEventListener {
    /**
     * Receives the queue as a raw ImmutableList, so element types are not checked at compile time;
     * the period id names the media period the change concerns.
     */
    void onTrackSelectionChanged(com.google.common.collect.ImmutableList queue, MediaSource.MediaPeriodId periodId);

    /**
     * Binds the sink to a player together with a looper, the message loop of the thread that owns
     * it.
     */
    void attachPlayer(Player player, Looper looper);

    void onStreamEnded();

    void onMetadataUpdate(Metadata update);

    void onVideoEnabled(DecoderCounters stats);

    void onVideoDecoderReleased(String str);

    void onDroppedFrames(int i, long j);

    void onVideoDisabled(DecoderCounters stats);

    void onAudioDisabled(DecoderCounters stats);

    void onAudioDecoderReleased(String str);

    void onAudioSinkUnderrun(int i, long j);

    void onVideoDecoderInitialized(long j, String str, long j2);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation reuse);

    void onAudioDecoderInitialized(long j, String str, long j2);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation reuse);

    void onVideoCodecError(Exception exc);

    void onRenderedFirstFrame(long j);

    void release();

    void onAudioCodecError(Exception exc);

    void onDrmError(Exception exc);

    void onAudioEnabled(DecoderCounters stats);

    void onSurfaceChanged(long j, Object obj);

    void onAudioPositionAdvancing(int i, long j, long j2);
}
