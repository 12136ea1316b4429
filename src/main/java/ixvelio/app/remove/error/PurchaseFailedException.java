package ixvelio.app.remove.error;

import androidx.annotation.Keep;

/**
 * An error returned if a purchase fails.
 */
@Keep
public final class PurchaseFailedException extends Throwable {

    /**
     * Extends Throwable rather than Exception, so catch (Exception e) does not catch it.
     */
    public PurchaseFailedException(final String message) {
        super(message);
    }
}
