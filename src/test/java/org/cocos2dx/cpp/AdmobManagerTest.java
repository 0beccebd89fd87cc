/*
 * Drives AdmobManager's static entry points in the app started by StartTest.launch and checks what
 * appears on screen. A full-screen ad opens as a Dialog in front of the activity, so
 * ShadowDialog.getLatestDialog shows which ad instance is open. Banners are found as views laid
 * over the game's content. Loads and their callbacks are posted to the main looper, so every call
 * is followed by idle() before anything is checked.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The ads as the game calls them through JNI, in the app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {

    /**
     * Posted work (SDK init, ad loads, dismissal reloads) runs only when the paused Robolectric
     * main looper is idled.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A loaded full-screen ad shows once, and closing it loads the next one. */
    private static void assertShowsOnceThenReloads(Runnable show) throws Exception {
        StartTest.launch();
        show.run();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // A second show while the first ad is still open must not open another dialog. The same
        // latest dialog proves it.
        show.run();
        idle();
        assertSame(ad, ShadowDialog.getLatestDialog());

        // Dismissing runs the ad's dismissal callback. Idling lets the new load's posted answer
        // arrive before the next show.
        ad.dismiss();
        idle();
        show.run();
        idle();
        // A different dialog means a freshly loaded ad was shown, not the old one again.
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialShowsOnceAndReloadsWhenClosed() throws Exception {
        assertShowsOnceThenReloads(AdmobManager::ShowInterstitialAd);
    }

    @Test
    public void rewardedVideoShowsOnceAndReloadsWhenClosed() throws Exception {
        assertShowsOnceThenReloads(AdmobManager::ShowRewardedVideo);
    }

    @Test
    public void rewardedInterstitialShowsOnceAndReloadsWhenClosed() throws Exception {
        assertShowsOnceThenReloads(AdmobManager::ShowRewardedInterstitial);
    }

    /** The banner's view and the rectangle's, in the order AdmobManager lays them over the game. */
    private static View banner(Activity activity, int index) {
        // Child 0 of the content view is the plain view that Cocos2dxActivity.onCreate sets. The
        // tests expect the banner's container at index 1 and the rectangle's at 2, each holding
        // its AdView as its first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(index)).getChildAt(0);
    }

    @Test
    public void bannerShowsAtTopOverTheGameAndHides() throws Exception {
        View banner = banner(StartTest.launch().get(), 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, banner.getTop());
        // AdView.onMeasure gives a smart banner 32, 50 or 90 dp by screen height in dp (≤400,
        // ≤720, above), times density. For example, a 470 dp tall screen at density 1 measures 50
        // px.
        assertEquals(50, AdmobManager.GetBannerHeight());
        assertEquals(banner.getHeight(), AdmobManager.GetBannerHeight());

        AdmobManager.HideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        AdmobManager.ShowBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void rectBannerStartsHiddenAndShowsOnCall() throws Exception {
        View rect = banner(StartTest.launch().get(), 2);
        // The rectangle is expected to stay GONE after launch until ShowRectBannerAd is called.
        assertEquals(View.GONE, rect.getVisibility());

        AdmobManager.ShowRectBannerAd();
        assertEquals(View.VISIBLE, rect.getVisibility());
        AdmobManager.HideRectBannerAd();
        assertEquals(View.GONE, rect.getVisibility());
    }

    @Test
    public void appOpenShowsOnReturnToForegroundOnceAndReloadsWhenClosed() throws Exception {
        ActivityController<? extends Activity> app = StartTest.launch();
        // setup() does not pass through onRestart, so launching alone opens no app-open ad.
        assertNull(ShadowDialog.getLatestDialog());

        // Stopping and restarting walks back to the foreground, which calls AppActivity.onRestart
        // and so ShowAppOpenAD.
        app.pause().stop().restart().resume();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(AdmobManager.isAppOpenShowingAd);

        app.pause().stop().restart().resume();
        idle();
        // Returning again while the ad is open must not open a second one.
        assertSame(ad, ShadowDialog.getLatestDialog());

        ad.dismiss();
        idle();
        // The test expects dismissal to clear the flag and trigger a reload for the next return.
        assertFalse(AdmobManager.isAppOpenShowingAd);
        app.pause().stop().restart().resume();
        idle();
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void failedLoadLeavesShowDoingNothing() throws Exception {
        String id = AdmobManager.InterstitialId;
        // InterstitialId is read when the load is made at launch. FullScreenAd.servesUnit refuses
        // an empty id, so the load reports onAdFailedToLoad and there is no ad to show.
        AdmobManager.InterstitialId = "";
        try {
            StartTest.launch();
            AdmobManager.ShowInterstitialAd();
            idle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // The field is static, so it is restored whether or not the assertions pass.
            AdmobManager.InterstitialId = id;
        }
    }
}
