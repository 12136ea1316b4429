/*
 * Adds to SessionListener one callback carrying the event time and the active session id.
 */
package app.core;

/**
 * A session listener that collects playback metrics and is told when a session becomes active.
 */
public interface MetricsListener extends SessionListener {
    void onSessionActive(AnalyticsListener.EventTime eventTime, String sessionId);
}
