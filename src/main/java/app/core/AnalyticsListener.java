/*
 * Defines a playback analytics listener whose callbacks all default to empty bodies, so
 * implementers override only what they need. It also defines two value types describing when
 * events happened. EventTime records, for one event, the wall-clock time and the timeline, window,
 * media period and position the event refers to. Alongside these it holds the player's current
 * timeline, window, period and position, and the buffered duration. EventSnapshot groups the flags
 * raised in one batch with the EventTime of each, and onEvents hands that batch over together with
 * the player.
 */
package app.core;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.DecoderCounters;

import java.util.Arrays;
import java.util.Objects;

public interface AnalyticsListener {
    final class EventSnapshot {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Copies into a new array, sized to the flag count, only the entries whose keys are in
         * flagSet, in the flag set's order; extra entries in sparseArray are dropped, and a
         * missing one makes requireNonNull throw NullPointerException.
         */
        public EventSnapshot(FlagSet flagSet, SparseArray<EventTime> sparseArray) {
            this.flags = flagSet;
            SparseArray<EventTime> sparseArray2 = new SparseArray<>(flagSet.size());
            for (int i = 0; i < flagSet.size(); i++) {
                int flag = flagSet.get(i);
                // every flag must have an event time
                sparseArray2.append(flag, Objects.requireNonNull(sparseArray.get(flag)));
            }
            this.eventTimes = sparseArray2;
        }

        /**
         * Membership is answered by the flag set rather than eventTimes, though after construction
         * both hold the same keys.
         */
        public final boolean contains(int i) {
            return this.flags.contains(i);
        }
    }

    /**
     * The fields without "current" describe the event's own timeline, window, period and position;
     * the "current" ones describe the player's state at the same moment.
     */
    final class EventTime {
        public final long currentPositionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long eventPositionMs;
        public final Timeline timeline;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long realtimeMs;
        public final long totalBufferedDurationMs;
        public final int windowIndex;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, Timeline currentTimeline, int currentWindowIndex, MediaSource.MediaPeriodId currentMediaPeriodId, long currentPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * Equal only for the exact same class with all ten fields equal: primitives compare with
         * ==, objects through Util.areEqual, under which two nulls count as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.eventPositionMs == eventTime.eventPositionMs && this.currentWindowIndex == eventTime.currentWindowIndex && this.currentPositionMs == eventTime.currentPositionMs && this.totalBufferedDurationMs == eventTime.totalBufferedDurationMs && Util.areEqual(this.timeline, eventTime.timeline) && Util.areEqual(this.mediaPeriodId, eventTime.mediaPeriodId) && Util.areEqual(this.currentTimeline, eventTime.currentTimeline) && Util.areEqual(this.currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        /**
         * Hashes the same ten fields that equals compares, boxing the primitives into one array,
         * so equal instances hash alike.
         */
        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    default void onDecoderStats(DecoderCounters stats) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onStateChanged(int state) {
    }

    default void onDroppedVideoFrames(EventTime eventTime, int i, long j) {
    }

    default void onMediaLoadData(MediaLoadData loadInfo) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * Receives the player and the flags raised together in one batch, each with its EventTime.
     */
    default void onEvents(Player player, EventSnapshot eventSnapshot) {
    }
}
