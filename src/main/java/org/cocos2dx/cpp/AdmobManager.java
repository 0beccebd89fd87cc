/*
 * Loads and shows Google Mobile Ads formats for a cocos2d-x app: interstitial, rewarded, rewarded
 * interstitial, two banner views and an app-open ad. Init stores the activity in a static field
 * and starts every load except the app-open one, which needs its own LoadAppOpenAD call. The
 * static Show and Hide methods all read that field, so Init must run first. The interstitial,
 * rewarded and rewarded interstitial ads each sit in a static field that is cleared once the ad
 * appears, so a repeated show call does nothing, and a fresh ad is requested when the ad is
 * dismissed. Banner show and hide calls only switch visibility, posted to the UI thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdmobManager
{

    /**
     * Activity passed to Init. Every load uses it as the context, and it is also the target of the
     * runOnUiThread and show calls, so it stays null until Init runs.
     */
    private static Activity CActivity;

    /**
     * Hold the last loaded full-screen ads. Null means nothing is ready, and the matching Show
     * method then skips the show.
     */
    private static InterstitialAd mInterstitialAd;
    private static RewardedAd mRewardedAd;
    private static RewardedInterstitialAd mrewardedInterstitialAd;

    /**
     * Set true when the app-open ad appears and false when it is dismissed. ShowAppOpenAD returns
     * without showing while it is true.
     */
    public static boolean isAppOpenShowingAd = false;

    /**
     * Unlike the other ads, this is an instance field, so it belongs to the AdmobManager instance
     * on which LoadAppOpenAD was called.
     */
    public AppOpenAd mappOpenAd = null;

    /**
     * Ad unit IDs are read at each load call and are public and non-final. Changing one after Init
     * only affects later reloads of that format. The banner IDs are read once, inside Init.
     */
    public static String InterstitialId = "ca-app-pub-3940256099942544/1033173712";

    public static String RewardedId = "ca-app-pub-3940256099942544/5224354917";

    public static String BannerId = "ca-app-pub-3940256099942544/6300978111";

    public static String RectBannerId = "ca-app-pub-3940256099942544/6300978111";

    public static String RewardedInterstitialId = "ca-app-pub-3940256099942544/5354046379";

    private static AdView BanneradView;
    private static AdView RectBanneradView;

    /**
     * Returns the banner view's laid-out height in pixels, and logs it. The result is 0 when Init
     * has not created the banner yet or before the view has been laid out.
     */
    public static int GetBannerHeight() {
        int height = 0;
        if (BanneradView != null) {
            height = BanneradView.getHeight();
        }
        Log.e("AdmobManager", "" + height);
        return height;
    }

    /**
     * Must run on the UI thread, because the banner loaders build views and call addContentView
     * directly.
     */
    public void Init(Activity activity) {
        CActivity = activity;

        // The rewarded video is requested only from this callback, so after the SDK reports it is
        // ready. The other formats are requested right away.
        MobileAds.initialize(CActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                LoadRewardedVideo();
            }
        });
        LoadInterstitialAd();
        LoadRewardedInterstitial();
        LoadBannerAd();
        LoadRectBannerAd();
    }

    /**
     * Requests one interstitial. On success it stores the ad and attaches a callback that clears
     * the field when the ad is shown and calls this method again on dismissal, so a new ad is
     * fetched after each view. On load failure the field is set to null and no retry is made, so
     * ShowInterstitialAd does nothing until a later load succeeds.
     */
    private void LoadInterstitialAd()
    {
        AdRequest ad = new AdRequest.Builder().build();

        InterstitialAd.load(CActivity,InterstitialId, ad,
                new InterstitialAdLoadCallback() {
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e("AdmobManager","AdFailedToLoad");
                        mInterstitialAd = null;
                    }

                    public void onAdLoaded(InterstitialAd ad) {
                        Log.e("AdmobManager","onAdLoaded");
                        mInterstitialAd = ad;
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared as soon as the ad is on screen, so a repeated
                                        // ShowInterstitialAd call cannot show the same ad object
                                        // twice.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        LoadInterstitialAd();
                                    }
                                });
                    }
                });
    }

    /**
     * Same cycle as LoadInterstitialAd, for the rewarded format: store on load, null on failure,
     * clear on show, reload on dismiss.
     */
    private void LoadRewardedVideo() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(CActivity, RewardedId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdmobManager","RewardedVideo = onAdFailed");
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) { Log.e("AdmobManager","RewardedVideo = onAdLoaded"); mRewardedAd = rewardedAd;
                        mRewardedAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    mRewardedAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    LoadRewardedVideo();
                                }
                            });
                    }
                });

    }

    /**
     * Same cycle for the rewarded interstitial, except that a load failure only logs and leaves
     * mrewardedInterstitialAd as it was rather than setting it to null.
     */
    private void LoadRewardedInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(CActivity, RewardedInterstitialId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                mrewardedInterstitialAd = rewardedInterstitialAd;
                Log.e("AdmobManager", "RewardedInterstitial = onAdLoaded");

                mrewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        mrewardedInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        LoadRewardedInterstitial();
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("AdmobManager", "RewardedInterstitial = onAdFailedToLoad");
            }
        });
    }

    /**
     * Creates the smart-banner view and starts its request. It wraps the view in a full-width
     * RelativeLayout that is pinned to the top and centered horizontally, then lays that over the
     * activity's existing content with addContentView. The view starts visible, so the banner
     * appears as soon as an ad arrives unless HideBannerAd is called.
     */
    private void LoadBannerAd() {
        Log.e("AdmobManager", "Banner = LoadBannerAd");

        BanneradView = new AdView(CActivity);
        BanneradView.setAdSize(AdSize.SMART_BANNER);
        BanneradView.setAdUnitId(BannerId);

        AdRequest adRequest = new AdRequest.Builder().build();
        BanneradView.loadAd(adRequest);

        // The listener only logs, and nothing is retried on failure.
        BanneradView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("AdmobManager", "Banner = onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("AdmobManager", "Banner = onAdFailed");
            }
        });

        RelativeLayout relativeLayout = new RelativeLayout(CActivity);

        // The same params object serves both for the banner inside its container and for the
        // container inside the activity: full width, wrapped height, aligned to the parent's top.
        // The top rule only takes effect where the parent is a RelativeLayout, which here is the
        // inner container.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.addView(BanneradView, params);

        CActivity.addContentView(relativeLayout, params);
    }

    /**
     * Builds the 300x250 dp medium-rectangle view the same way as the banner, also pinned to the
     * top. It is then hidden so it stays out of sight until ShowRectBannerAd is called.
     */
    private void LoadRectBannerAd() {
        Log.e("AdmobManager", "RectBanner = LoadBannerAd");

        RectBanneradView = new AdView(CActivity);
        RectBanneradView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        RectBanneradView.setAdUnitId(RectBannerId);

        AdRequest adRequest = new AdRequest.Builder().build();
        RectBanneradView.loadAd(adRequest);

        RectBanneradView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("AdmobManager", "RectBanner = onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("AdmobManager", "RectBanner = onAdFailed");
            }
        });

        RelativeLayout relativeLayout = new RelativeLayout(CActivity);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.addView(RectBanneradView, params);

        CActivity.addContentView(relativeLayout, params);

        // Hidden right after being added, with its ad request already started. The hide is posted
        // to the UI thread rather than applied at once.
        AdmobManager.HideRectBannerAd();
    }

    /**
     * The null check runs on the caller's thread and the show is posted to the UI thread. Nothing
     * happens when no interstitial is loaded, which is also the case while one is on screen or
     * being reloaded.
     */
    public static void ShowInterstitialAd()
    {
        if (mInterstitialAd != null)
        {
            CActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show(CActivity);
                }
            });
        }
    }

    /**
     * Shows the loaded rewarded ad on the UI thread, or only logs when none is ready.
     */
    public static void ShowRewardedVideo() {
        Log.e("AdmobManager", "RewardedVideo = ShowRewardedAd");

        if (mRewardedAd != null) {
            CActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardedAd.show(CActivity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) { }
                    });
                }
            });
        }
    }

    /**
     * Shows the loaded rewarded interstitial on the UI thread, or only logs when none is ready.
     */
    public static void ShowRewardedInterstitial() {
        Log.e("AdmobManager", "RewardedInterstitial = ShowRewardedInterstitial");

        if (mrewardedInterstitialAd != null) {
            CActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mrewardedInterstitialAd.show(CActivity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        }
                    });
                }
            });
        }
    }


    /**
     * Only switches the visibility of the banner created in Init and never requests a new ad.
     */
    public static void ShowBannerAd()
    {
        Log.e("AdmobManager", "ShowBannerAd");
        if (BanneradView != null)
        {
            CActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BanneradView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public static void HideBannerAd()
    {
        Log.e("AdmobManager", "HideBannerAd");
        if (BanneradView != null)
        {
            CActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
                    BanneradView.setVisibility(View.GONE);
                }
            });
        }
    }

    public static void ShowRectBannerAd()
    {
        Log.e("AdmobManager", "RectShowBannerAd");
        if (RectBanneradView != null)
        {
            CActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RectBanneradView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public static void HideRectBannerAd()
    {
        Log.e("AdmobManager", "RectHideBannerAd");
        if (RectBanneradView != null)
        {
            CActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RectBanneradView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Requests a portrait app-open ad with its own fixed unit ID and stores it in this instance.
     * Init does not call it, so ShowAppOpenAD does nothing until this method has been called and
     * the load has succeeded. Failures are ignored and not retried.
     */
    public void LoadAppOpenAD()
    {
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        mappOpenAd = appOpenAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                CActivity, "ca-app-pub-3940256099942544/3419835294", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Shows the app-open ad when one is loaded and none is already on screen. The flag goes true
     * when the ad appears. On dismissal the flag is reset, the used ad is dropped, and
     * LoadAppOpenAD is called so the next call has a fresh ad. A failure to show leaves the flag
     * false and keeps the ad for another try.
     */
    public void ShowAppOpenAD()
    {
        if (isAppOpenShowingAd == false)
        {
            if (mappOpenAd != null)
            {
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isAppOpenShowingAd = false;
                                mappOpenAd = null;
                                LoadAppOpenAD();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isAppOpenShowingAd = true;
                            }
                        };

                // Called directly, without posting to the UI thread as the static Show methods do.
                mappOpenAd.show(CActivity, fullScreenContentCallback);
            }
        }
    }
}
