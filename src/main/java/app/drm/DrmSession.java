/*
 * Defines the contract for a DRM session that callers acquire and release through an event
 * dispatcher. It also provides a helper that swaps one held session for another, and an
 * IOException subtype that carries an integer error code.
 */
package app.drm;

import java.io.IOException;
import java.util.UUID;

import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public interface DrmSession {
    public void acquire(DrmSessionEventListener.EventDispatcher drmSessionEventListener);

    public CryptoConfig getCryptoConfig();

    public DrmSessionException getError();

    public UUID getUuid();

    public int getState();

    /**
     * Returns false unless an implementation overrides it.
     */
    public default boolean canPlayClearSamples() {
        return false;
    }

    public boolean requiresSecureDecoder(String string);

    public void release(DrmSessionEventListener.EventDispatcher drmSessionEventListener);

    /**
     * If both arguments are the same reference, nothing happens, so a session is never released
     * and then reacquired. Otherwise the old session is released before the new one is acquired.
     * Either argument may be null, and both calls pass a null dispatcher.
     */
    public static void replaceSession(DrmSession newSession, DrmSession previousSession) {
        if (newSession == previousSession) {
            return;
        }
        if (previousSession != null) {
            previousSession.release(null);
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
    }

    public static final class DrmSessionException
    extends IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
