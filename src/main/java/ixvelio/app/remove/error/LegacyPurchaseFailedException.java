package ixvelio.app.remove.error;

import androidx.annotation.Keep;

/**
 * An error returned if a legacy purchase fails.
 */
@Keep
public final class LegacyPurchaseFailedException extends Throwable {

    /**
     * Extends Throwable rather than Exception, so catch (Exception e) does not catch it.
     */
    public LegacyPurchaseFailedException(final String message) {
        super(message);
    }
}
