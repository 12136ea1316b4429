package app.core;

import android.os.Looper;

import app.bundle.PlayerControl;
import app.bundle.TrackFormat;
import app.drm.DrmEventListener;
import app.meter.Meter;
import app.source.PlaybackSource;
import app.source.SourceEventListener;
import app.support.DecoderReuse;
import app.support.DecoderStats;

/**
 * Combines the player, source, meter and DRM listener contracts with the decoder, renderer,
 * surface and stream events declared here in one sink.
 */
public interface AnalyticsEventSink
        extends PlayerControl.Listener, SourceEventListener, Meter.Listener, DrmEventListener {
    void onTrackSelectionChanged(com.google.common.collect.g0_2 queue, PlaybackSource.PeriodId periodId);

    /**
     * Binds the sink to a player and to the looper passed along with it.
     */
    void attachPlayer(PlayerControl player, Looper looper);

    void onStreamEnded();

    void onMetadataUpdate(MetadataUpdate update);

    void onVideoEnabled(DecoderStats stats);

    void onVideoDecoderReleased(String str);

    void onDroppedFrames(int i, long j);

    void onVideoDisabled(DecoderStats stats);

    void onAudioDisabled(DecoderStats stats);

    void onAudioDecoderReleased(String str);

    void onAudioSinkUnderrun(int i, long j);

    void onVideoDecoderInitialized(long j, String str, long j2);

    void onVideoInputFormatChanged(TrackFormat format, DecoderReuse reuse);

    void onAudioDecoderInitialized(long j, String str, long j2);

    void onAudioInputFormatChanged(TrackFormat format, DecoderReuse reuse);

    void onVideoCodecError(Exception exc);

    void onRenderedFirstFrame(long j);

    void release();

    void onAudioCodecError(Exception exc);

    void onDrmError(Exception exc);

    void onAudioEnabled(DecoderStats stats);

    void onSurfaceChanged(long j, Object obj);

    void onAudioPositionAdvancing(int i, long j, long j2);
}
