// Stand-in for the Google Mobile Ads SDK, which the registry serves without this API and whose ad
// service cannot be reached here: a banner is an empty view that, once loaded, takes its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later on the main thread; a unit that the service doesn't have fails. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!FullScreenAd.servesUnit(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError());
                return;
            }
            loaded = true;
            requestLayout();
            adListener.onAdLoaded();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!loaded) {
            setMeasuredDimension(0, 0);
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = adSize.width == AdSize.FULL_WIDTH
                ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(adSize.width * metrics.density);
        int height = adSize.height;
        if (height == AdSize.AUTO_HEIGHT) {
            float screenHeight = metrics.heightPixels / metrics.density;
            height = screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
        }
        setMeasuredDimension(width, Math.round(height * metrics.density));
    }
}
