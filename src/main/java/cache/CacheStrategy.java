package cache;

import ri.a0_2;
import ri.f0_2;

/**
 * Holds a request together with its response.
 */
public final class CacheStrategy {

    public final a0_2 request;
    public final f0_2 response;

    public CacheStrategy(a0_2 request, f0_2 response) {
        this.request = request;
        this.response = response;
    }

    public static final class CacheStrategyFactory {

        /**
         * Returns true if {@code response} can be stored to later serve another request.
         */
        public static boolean isCacheable(a0_2 request, f0_2 response) {
            // Always go to network for uncacheable response codes.
            // This implementation doesn't support caching partial content.
            switch (response.g) {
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

                // 302 and 307 need Expires, a().c other than -1, a().f or a().e. Otherwise they
                // fall through to return false.
                case 302:
                case 307:
                    // These codes can only be cached with the right response headers.
                    if (f0_2.b(response, "Expires") != null
                            || response.a().c != -1
                            || response.a().f
                            || response.a().e) {
                        // Leaves the switch for the final check below. Without this break these
                        // codes are always rejected.
                        break;
                    }
                    // Fall-through.

                default:
                    // All other codes cannot be cached.
                    return false;
            }

            // Even an allowed code is refused when a().b is set on the response or on the request.
            return !response.a().b && !request.a().b;
        }
    }
}
