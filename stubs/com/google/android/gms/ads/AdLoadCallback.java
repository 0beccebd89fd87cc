// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: what a full-screen ad's load reports.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
