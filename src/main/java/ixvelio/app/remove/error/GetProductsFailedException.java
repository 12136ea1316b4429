package ixvelio.app.remove.error;

import androidx.annotation.Keep;

/**
 * An error returned if the app couldn't load
 * any products.
 */
@Keep
public final class GetProductsFailedException extends Throwable {

    /**
     * Extends Throwable rather than Exception, so catch (Exception e) does not catch it.
     */
    public GetProductsFailedException(final String message) {
        super(message);
    }
}
