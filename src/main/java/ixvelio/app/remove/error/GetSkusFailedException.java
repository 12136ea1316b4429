package ixvelio.app.remove.error;

import androidx.annotation.Keep;

/**
 * An error returned if the app couldn't load
 * any skus.
 */
@Keep
public final class GetSkusFailedException extends Throwable {

    /**
     * Extends Throwable rather than Exception, so catch (Exception e) does not catch it.
     */
    public GetSkusFailedException(final String message) {
        super(message);
    }
}
