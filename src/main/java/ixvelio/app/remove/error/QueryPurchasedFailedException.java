package ixvelio.app.remove.error;

import androidx.annotation.Keep;

/**
 * An error returned if querying the purchases fails.
 */
@Keep
public final class QueryPurchasedFailedException extends Throwable {
    /**
     * Extends Throwable rather than Exception, so catch (Exception e) does not catch it.
     */
    public QueryPurchasedFailedException(String message) {
        super(message);
    }
}
