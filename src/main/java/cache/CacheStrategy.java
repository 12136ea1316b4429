package cache;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds a request together with its response.
 */
public final class CacheStrategy {

    public final Request request;
    public final Response response;

    public CacheStrategy(Request request, Response response) {
        this.request = request;
        this.response = response;
    }

    public static final class CacheStrategyFactory {

        /**
         * Returns true if {@code response} can be stored to later serve another request.
         */
        public static boolean isCacheable(Request request, Response response) {
            // Always go to network for uncacheable response codes.
            // This implementation doesn't support caching partial content.
            switch (response.code()) {
                case 200:
                case 203:
                case 204:
                case 300:
                case 301:
                case 404:
                case 405:
                case 410:
                case 414:
                case 501:
                case 308:
                    // These codes can be cached unless headers forbid it.
                    break;

                // 302 and 307 need Expires, a max age other than -1, public or private. Otherwise they
                // fall through to return false.
                case 302:
                case 307:
                    // These codes can only be cached with the right response headers.
                    if (response.header("Expires") != null
                            || response.cacheControl().maxAgeSeconds() != -1
                            || response.cacheControl().isPublic()
                            || response.cacheControl().isPrivate()) {
                        // Leaves the switch for the final check below. Without this break these
                        // codes are always rejected.
                        break;
                    }
                    // Fall-through.

                default:
                    // All other codes cannot be cached.
                    return false;
            }

            // Even an allowed code is refused when no-store is set on the response or on the request.
            return !response.cacheControl().noStore() && !request.cacheControl().noStore();
        }
    }
}
