// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: an app-open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd extends FullScreenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
            AppOpenAdLoadCallback callback) {
        deliver(adUnitId, new AppOpenAd(), callback);
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
        present(activity, null);
    }
}
