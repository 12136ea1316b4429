package ixvelio.app.remove.error;

import androidx.annotation.Keep;

/**
 * An error returned if a purchased product
 * could not be acknowledged.
 */
@Keep
public final class AcknowledgeFailedException extends Throwable {

    /**
     * Extends Throwable rather than Exception, so catch (Exception e) does not catch it.
     */
    public AcknowledgeFailedException(final String message) {
        super(message);
    }
}
