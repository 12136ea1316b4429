package ixvelio.app.remove.network.model;

import androidx.annotation.Keep;

import ye.b_2;

@Keep
public final class IpInfoModel {

    @b_2("country")
    private final String country;

    public IpInfoModel(final String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
