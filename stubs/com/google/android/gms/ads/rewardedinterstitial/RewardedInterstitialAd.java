// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: a rewarded interstitial ad.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        deliver(adUnitId, new RewardedInterstitialAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(activity, rewardListener);
    }
}
