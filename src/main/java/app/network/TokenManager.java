package app.network;

import android.app.Application;
import android.content.Context;

import androidx.datastore.preferences.protobuf.k1_2;

import com.google.android.gms.internal.ads.is0;

import app.remove.repository.RemoteConfigRepository;

import app.ui.util.IsProUserCoroutine;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import km.Timber;

import ixvelio.app.remove.R;

import vk.AccessToken;

import wf.ExpiryStore;

/**
 * Manages the generation of authentication tokens for the application.
 */
public final class TokenManager {

    public final ExpiryStore expiryStore;
    public final Context context;

    public TokenManager(ExpiryStore expiryStore, Application context) {
        this.expiryStore = expiryStore;
        this.context = context;
    }

    public AccessToken generateToken() {
        try {
            final ExpiryStore expiryStore = this.expiryStore;
            if ((expiryStore.getExpiry() == null)) {
                expiryStore.refresh();
            }
            Long expiry = expiryStore.getExpiry();
            final long currentTime = expiry != null ? expiry : System.currentTimeMillis();
            Integer minutes = RemoteConfigRepository.getFetchConfig().getJwtDurationInMinutes();
            final long expirationTime = currentTime + (minutes != null ? minutes.intValue() : 5) * 60_000L; // defaults to 5 minutes
            JwtBuilder builder = Jwts.builder()
                    .setSubject("ignore")
                    .claim("platform", "android")
                    .claim("version", "4.5.0");
            boolean isPro = (Boolean) kotlinx.coroutines.h_2.h(new IsProUserCoroutine(null));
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

            return new AccessToken(expirationTime, token);
        } catch (Exception exception) {
            Timber.Forest.g(exception);
        }
        return null;
    }

}
