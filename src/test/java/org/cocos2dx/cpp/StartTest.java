/*
 * Launches the app as the system would, by resolving the package's launch intent and building that
 * activity. It shares launch and logged with the other tests. The test here checks that the
 * launcher is UpdateManager and that ad loads and the update check both ran during start. No
 * version is published by default, so the check must report none available and start no update
 * flow.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does, from the manifest's launcher activity; the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Resolves the launcher activity, takes it to resumed and lets the main thread run. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // setup() takes the activity to resumed, but posted callbacks such as MobileAds init, ad
        // loads and Task listeners still wait on the main looper until idled.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static boolean logged(String tag, String message) {
        // Matching is exact. "AVAILIABLE" does not match "NOT AVAILIABLE", which lets the last
        // assertion tell the two apart.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startsUpdateManagerWithAdsAndUpdateCheck() throws Exception {
        // Echoes log calls to standard output while the test runs.
        ShadowLog.stream = System.out;
        Activity activity = launch().get();

        assertEquals(UpdateManager.class, activity.getClass());
        assertTrue(logged("AdmobManager", "RewardedVideo = onAdLoaded"));
        assertTrue(logged("AdmobManager", "Banner = onAdLoaded"));
        assertTrue(logged(UpdateManager.TAG, "NOT AVAILIABLE"));
        // No update intent was started for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(logged(UpdateManager.TAG, "AVAILIABLE"));
    }
}
