/*
 * Tracks playback sessions for an analytics listener: each window, and each ad within it, maps to
 * a SessionEntry stored under a generated id. Events arrive through updateForMediaPeriod, which
 * picks or creates the active session with getOrCreateSession. It then runs updateSessions to mark
 * sessions finished and report a newly active one. SessionEntry can also compare itself against an
 * event and remap its window after a timeline change. The window and period scratch objects are
 * shared and overwritten on each lookup.
 */
package app.core;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import java.util.HashMap;
import java.util.Random;

import androidx.media3.exoplayer.source.MediaSource;

import androidx.media3.common.util.Util;

import com.google.common.base.Supplier;

public final class SessionManager {

    /**
     * New entries take their ids from the default generator of DefaultPlaybackSessionManager, and
     * that id is also the entry's key in sessions.
     */
    public static final Supplier<String> sessionIdGenerator = DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR;
    public static final Random random = new Random();

    /**
     * These are filled in place by getWindow, getPeriod and getPeriodByUid, so their contents are
     * valid only until the next such call.
     */
    public final Timeline.Window windowCallbacks = new Timeline.Window();
    public final Timeline.Period periodCallbacks = new Timeline.Period();
    /**
     * No method here removes entries, so every session created stays mapped.
     */
    public final HashMap<String, SessionEntry> sessions = new HashMap<>();

    public Timeline timeline = Timeline.EMPTY;
    public SessionListener listener;
    public String activeSessionId;

    /**
     * Session information.
     */
    public final class SessionEntry {

     
        public final String sessionId;
        public int windowIndex;
        public MediaSource.MediaPeriodId mediaPeriodId;
        /**
         * A value of -1 means the sequence is unknown; getOrCreateSession fills it in once a
         * matching request carries a period id.
         */
        public long windowSequence;
        public boolean created;
        public boolean finished;

        public SessionEntry(String sessionId, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.sessionId = sessionId;
            this.windowIndex = windowIndex;
            this.windowSequence = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
            // Only ad periods are kept, so content sessions match on window sequence alone.
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Returns whether the event's media period comes after this session.
         */
        public final boolean isOlderThan(AnalyticsListener.EventTime eventTime) {

            if (windowSequence == -1) {
                return false;
            }
            if (eventTime.mediaPeriodId == null) {
                // With no period id, any different window index counts as older, earlier windows
                // included.
                return windowIndex != eventTime.windowIndex;
            }

            if (eventTime.mediaPeriodId.windowSequenceNumber > windowSequence) {
                return true;
            }
            if (mediaPeriodId == null) {
                return false;
            }
            int periodIndex = eventTime.timeline.getIndexOfPeriod(eventTime.mediaPeriodId.periodUid);
            int sessionPeriodIndex = eventTime.timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            // Period indices come from the event's timeline; an earlier sequence or an earlier
            // period means the event is not later.
            if (eventTime.mediaPeriodId.windowSequenceNumber < mediaPeriodId.windowSequenceNumber || periodIndex < sessionPeriodIndex) {
                return false;
            }
            if (periodIndex > sessionPeriodIndex) {
                return true;
            }
          
            if (eventTime.mediaPeriodId.isAd()) {
                int adGroupIndex = eventTime.mediaPeriodId.adGroupIndex;
                int sessionAdGroupIndex = mediaPeriodId.adGroupIndex;
                // Within the same period, an ad event is later when its group is later, or, in the
                // same group, when its ad index is higher. Session group 1 ad 0 against event
                // group 1 ad 1 gives true.
                if (adGroupIndex <= sessionAdGroupIndex) {
                    if (adGroupIndex != sessionAdGroupIndex) {
                        return false;
                    }
                    int adIndex = eventTime.mediaPeriodId.adIndexInAdGroup;
                    int sessionAdIndex = mediaPeriodId.adIndexInAdGroup;
                    return adIndex > sessionAdIndex;
                }
                return true;
            }
             
            int nextAdGroupIndex = eventTime.mediaPeriodId.nextAdGroupIndex;
            // A content event follows an ad session when no ad group lies ahead (-1) or the next
            // one is beyond the session's group. Next group 3 after session group 2 gives true;
            // next group 2 gives false.
            return nextAdGroupIndex == -1 || nextAdGroupIndex > mediaPeriodId.adGroupIndex;
        }

        /**
         * Updates the window index of the session for a new timeline.
         *
         * Returns true if the session is still valid.
         */
        public final boolean updateWindowIndex(Timeline previousTimeline, Timeline newTimeline) {
            int newWindowIndex = windowIndex;
            // A window of the old timeline is followed through its periods; an index beyond the
            // old timeline survives only if the new timeline has that many windows.
            if (newWindowIndex < previousTimeline.getWindowCount()) {
                previousTimeline.getWindow(newWindowIndex, SessionManager.this.windowCallbacks);
                // Follow the first period of the old window that still exists in the new timeline.
                newWindowIndex = -1;
                // For example, old window 3 spans periods 5 to 7. If period 5 is gone and period 6
                // now belongs to window 2, the session moves to window 2; if none survive, it
                // expires.
                for (int i = SessionManager.this.windowCallbacks.firstPeriodIndex; i <= SessionManager.this.windowCallbacks.lastPeriodIndex; i++) {
                    int periodIndex = newTimeline.getIndexOfPeriod(previousTimeline.getUidOfPeriod(i));
                    if (periodIndex != -1) {
                        newWindowIndex = newTimeline.getPeriod(periodIndex, SessionManager.this.periodCallbacks, false).windowIndex;
                        break;
                    }
                }
            } else if (newWindowIndex >= newTimeline.getWindowCount()) {
                // Beyond the end of the new timeline. Expire session.
                newWindowIndex = -1;
            }
            windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            }
            if (mediaPeriodId == null) {
                return true;
            }
            // Ad sessions also expire when their own period is gone from the new timeline.
            return newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1;
        }
    }

    public final SessionEntry getOrCreateSession(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        SessionEntry bestMatch = null;
        long bestWindowSequenceNumber = Long.MAX_VALUE;
        for (SessionEntry sessionEntry : sessions.values()) {

            // As a side effect, an entry in the same window with an unknown sequence adopts the
            // requested period's sequence before matching.
            if (sessionEntry.windowSequence == -1 && windowIndex == sessionEntry.windowIndex) {
                if (mediaPeriodId != null) {
                    sessionEntry.windowSequence = mediaPeriodId.windowSequenceNumber;
                }
            }
            MediaSource.MediaPeriodId entryPeriodId = sessionEntry.mediaPeriodId;
            boolean belongsToWindow;
            if (mediaPeriodId == null) {
                belongsToWindow = windowIndex == sessionEntry.windowIndex;
            } else if (entryPeriodId == null) {
                    // A content entry matches only a content request with the same sequence; an ad
                    // entry needs the same sequence, group and ad index.
                    belongsToWindow = !mediaPeriodId.isAd() && mediaPeriodId.windowSequenceNumber == sessionEntry.windowSequence;
                } else {
                belongsToWindow = mediaPeriodId.windowSequenceNumber == entryPeriodId.windowSequenceNumber &&
                        mediaPeriodId.adGroupIndex == entryPeriodId.adGroupIndex &&
                        mediaPeriodId.adIndexInAdGroup == entryPeriodId.adIndexInAdGroup;
            }
            if (belongsToWindow) {
                long windowSequence = sessionEntry.windowSequence;
                // An entry with sequence -1 always takes the best slot, and known sequences cannot
                // go below -1. With matches at sequences 4 and 2, the 2 wins.
                if (windowSequence == -1 || windowSequence < bestWindowSequenceNumber) {
                    bestMatch = sessionEntry;
                    bestWindowSequenceNumber = windowSequence;
                } else if (windowSequence == bestWindowSequenceNumber && bestMatch.mediaPeriodId != null && entryPeriodId != null) {
                    bestMatch = sessionEntry;
                }
            }
        }
        // When nothing matches, a new entry is created and stored under a fresh id, so the result
        // is never null.
        if (bestMatch == null) {
            String sessionId = sessionIdGenerator.get();
            bestMatch = new SessionEntry(sessionId, windowIndex, mediaPeriodId);
            sessions.put(sessionId, bestMatch);
        }
        return bestMatch;
    }

    public final void updateForMediaPeriod(AnalyticsListener.EventTime eventTime) {
        SessionEntry prevActiveSession;
        MediaSource.MediaPeriodId currentMediaPeriod;
        if (eventTime.timeline.isEmpty()) {
            // Ignore changes without a timeline.
            activeSessionId = null;
            return;
        }
        prevActiveSession = sessions.get(activeSessionId);
        int windowIndex = eventTime.windowIndex;
        currentMediaPeriod = eventTime.mediaPeriodId;
        activeSessionId = getOrCreateSession(windowIndex, currentMediaPeriod).sessionId;
        updateSessions(eventTime);
        if (currentMediaPeriod == null || !currentMediaPeriod.isAd()) {
            return;
        }
        long windowSequenceNumber = currentMediaPeriod.windowSequenceNumber;
        // Check if the current active session already is the target mediaPeriod.
        if (prevActiveSession != null && prevActiveSession.windowSequence == windowSequenceNumber) {
            // If the previous active session is already this exact ad, nothing more is needed.
            // Otherwise the call below makes sure a content session exists for the ad's window
            // sequence.
            if (prevActiveSession.mediaPeriodId != null && prevActiveSession.mediaPeriodId.adGroupIndex == currentMediaPeriod.adGroupIndex && prevActiveSession.mediaPeriodId.adIndexInAdGroup == currentMediaPeriod.adIndexInAdGroup) {
                return;
            }
        }
        // Force the creation of a session for the ad.
        getOrCreateSession(windowIndex, new MediaSource.MediaPeriodId(currentMediaPeriod.periodUid, windowSequenceNumber));
        listener.getClass();
    }

    public final synchronized void updateSessions(AnalyticsListener.EventTime eventTime) {
        // Listener must be set beforehand, since it is dereferenced before any check.
        listener.getClass();

        MediaSource.MediaPeriodId mediaPeriodId;
        if (eventTime.timeline.isEmpty()) {
            return;
        }
        SessionEntry currentSession = sessions.get(activeSessionId);
        mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null && currentSession != null) {
            // Events from an earlier window sequence than the active session, or from another
            // window when its sequence is unknown, are ignored; for example, active sequence 5
            // drops an event at sequence 4.
            if (currentSession.windowSequence != -1 ? mediaPeriodId.windowSequenceNumber < currentSession.windowSequence : currentSession.windowIndex != eventTime.windowIndex) {
                return;
            }
        }
        SessionEntry retentiveSession2 = getOrCreateSession(eventTime.windowIndex, mediaPeriodId);
        if (activeSessionId == null) {
            activeSessionId = retentiveSession2.sessionId;
        }
        MediaSource.MediaPeriodId eventMediaPeriodId = eventTime.mediaPeriodId;
        if (eventMediaPeriodId != null && eventMediaPeriodId.isAd()) {
            // For an ad event, this builds a content period id for the same period and sequence,
            // with the ad group as the next ad group, so the content session around the ad is also
            // created.
            mediaPeriodId = new MediaSource.MediaPeriodId(
                    eventTime.mediaPeriodId.periodUid,
                    eventTime.mediaPeriodId.windowSequenceNumber,
                    eventTime.mediaPeriodId.adGroupIndex);
            SessionEntry session = getOrCreateSession(eventTime.windowIndex, mediaPeriodId);
            if (!session.finished) {
                long adDurationMs;
                session.finished = true;
                eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, periodCallbacks);
                // The value is the ad group time plus the period's offset in the window, in
                // milliseconds, floored at 0: a group at 30,000,000 us with an offset of
                // -2,000,000 us gives 28000.
                adDurationMs = Math.max(0L, Util.usToMs(periodCallbacks.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex)) + Util.usToMs(periodCallbacks.positionInWindowUs));
                listener.getClass();
            }
        }
        if (!retentiveSession2.finished) {
            retentiveSession2.finished = true;
            listener.getClass();
        }

        // onSessionActive fires at most once per session and only for the active one; listener
        // must be a MetricsListener here.
        if (retentiveSession2.sessionId.equals(activeSessionId) && !retentiveSession2.created) {
            retentiveSession2.created = true;

            ((MetricsListener) listener).onSessionActive(eventTime, retentiveSession2.sessionId);
        }

    }
}
