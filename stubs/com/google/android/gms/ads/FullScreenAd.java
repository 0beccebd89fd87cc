// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: what its full-screen ads share. An ad is a dialog in front of the
// activity; closing it ends the ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {

    private FullScreenContentCallback callback;

    /**
     * Whether the ad service has this unit: an empty id is refused, as the real SDK refuses it, and
     * so is one under publisher 0000000000000000, which names no account and so no ad unit.
     */
    static boolean servesUnit(String adUnitId) {
        return !adUnitId.isEmpty() && !adUnitId.startsWith("ca-app-pub-0000000000000000/");
    }

    /** Answers later on the main thread; a unit that the service doesn't have fails. */
    protected static <AdT> void deliver(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!servesUnit(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** A rewarded ad hands its reward to the listener when it is closed, before the dismissal. */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity));
        dialog.setOnDismissListener(d -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }
}
