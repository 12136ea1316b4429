/*
 * Holds the country value that Gson reads from a JSON object's "country" key, exposed read-only
 * through getCountry.
 */
package ixvelio.app.remove.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IpInfoModel {

    @SerializedName("country")
    private final String country;

    public IpInfoModel(final String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
