/*
 * Builds a signed JWT for API access. It takes the time from the KronosClock, syncing it when
 * there is no reading yet and falling back to the device clock. It adds the remotely configured
 * lifetime, fills claims from the pro status and the stored product id, and signs with HS256 using
 * the api_key string. Any exception is logged and turns into a null result, which AuthInterceptor
 * and AuthorizationAuthenticator treat as no token.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.ads.is0;

import app.remove.repository.RemoteConfigRepository;

import app.ui.util.IsProUserCoroutine;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import timber.log.Timber;

import ixvelio.app.remove.R;

import vk.AccessToken;

import com.lyft.kronos.KronosClock;
import androidx.datastore.preferences.protobuf.k1_2;

/**
 * Manages the generation of authentication tokens for the application.
 */
public final class TokenManager {

    public final KronosClock expiryStore;
    public final Context context;

    public TokenManager(KronosClock expiryStore, Application context) {
        this.expiryStore = expiryStore;
        this.context = context;
    }

    public AccessToken generateToken() {
        try {
            final KronosClock expiryStore = this.expiryStore;
            if ((expiryStore.getCurrentNtpTimeMs() == null)) {
                expiryStore.sync();
            }
            Long expiry = expiryStore.getCurrentNtpTimeMs();
            final long currentTime = expiry != null ? expiry : System.currentTimeMillis();
            Integer minutes = RemoteConfigRepository.getFetchConfig().getJwtDurationInMinutes();
            // Example: a time of 1,000,000 ms and a configured 10 minutes give 1,600,000. With no
            // config, the 5-minute default gives 1,300,000.
            final long expirationTime = currentTime + (minutes != null ? minutes.intValue() : 5) * 60_000L; // defaults to 5 minutes
            JwtBuilder builder = Jwts.builder()
                    .setSubject("ignore")
                    .claim("platform", "android")
                    .claim("version", "4.5.0");
            // Blocks the calling thread until the pro check finishes.
            boolean isPro = (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new IsProUserCoroutine(null));
            boolean isLifetime = k1_2.e(is0.i("IS_LIFETIME", false, is0.h()));

            String lifePlan = is0.m(is0.h(), "PRODUCT_ID");

            String productIdVal = lifePlan != null ? lifePlan : "";
            // A lifetime purchase is sent as product_id, any other purchase as subscription_id
            builder.claim("is_premium", Boolean.valueOf(isPro))
                    .claim("product_id", isLifetime ? productIdVal : "")
                    .claim("subscription_id", isLifetime ? "" : productIdVal);
            final String token = builder
                    .setExpiration(new Date(expirationTime))
                    .signWith(SignatureAlgorithm.HS256, context.getString(R.string.api_key))
                    .compact();

            // AccessToken keeps the same expiry that is written into the JWT, so the cached expiry
            // and the token's own exp agree.
            return new AccessToken(expirationTime, token);
        } catch (Exception exception) {
            Timber.Forest.e(exception);
        }
        return null;
    }

}
