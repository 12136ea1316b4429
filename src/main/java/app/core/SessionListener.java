package app.core;

/**
 * Told by SessionManager about the playback sessions it tracks.
 */
public interface SessionListener {
}
