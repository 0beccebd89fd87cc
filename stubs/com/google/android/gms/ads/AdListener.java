// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: what a banner reports of its load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
