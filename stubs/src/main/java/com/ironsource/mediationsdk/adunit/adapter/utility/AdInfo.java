// Stand-in for ironSource's AdInfo: which ad unit an ad callback is about; no network or revenue.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }

    @Override
    public String toString() {
        return "AdInfo(adUnit=" + adUnit + ")";
    }
}
