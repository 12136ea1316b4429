/*
 * Immutable holder of the token text and its expiry time. It has no expiry check of its own and no
 * clock access.
 */
package vk;

/**
 * A signed API token and the time (epoch milliseconds) it expires at, as made by
 * app.network.TokenManager.
 */
public final class AccessToken {

    private final long expiresAt;
    private final String token;

    public AccessToken(long expiresAt, String token) {
        this.expiresAt = expiresAt;
        this.token = token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getToken() {
        return token;
    }
}
