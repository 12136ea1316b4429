package ixvelio.app.remove.error;

import androidx.annotation.Keep;

/**
 * An error returned if
 * Google billing fails.
 */
@Keep
public final class GoogleBillingException extends Throwable {

    /**
     * Extends Throwable rather than Exception, so catch (Exception e) does not catch it.
     */
    public GoogleBillingException(final String message) {
        super(message);
    }
}
