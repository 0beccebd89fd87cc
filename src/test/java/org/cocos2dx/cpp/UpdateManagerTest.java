/*
 * Publishes version 2 to AppUpdateManager before each launch so the update check sees a newer
 * version, and withdraws it afterwards. Tests check that the immediate flow starts once with
 * UPREQUEST, that a declined result is logged with its code, and that coming back while an update
 * is in progress starts the flow again.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The in-app update check, with the store holding a newer version than the manifest's. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    private ActivityController<? extends Activity> app;

    @Before
    public void launchWithNewerVersion() throws Exception {
        // publishVersion also clears updateInProgress, so each test begins with no update running.
        // For UPDATE_AVAILABLE, 2 must exceed the installed versionCode.
        AppUpdateManager.publishVersion(2);
        app = StartTest.launch();
    }

    @After
    public void withdrawVersion() {
        // The store's fields are static and outlive the test. Resetting to 0 keeps later launches
        // reporting no update.
        AppUpdateManager.publishVersion(0);
    }

    private ShadowActivity.IntentForResult nextUpdateFlow() {
        return shadowOf(app.get()).getNextStartedActivityForResult();
    }

    @Test
    public void newerVersionStartsImmediateUpdateOnce() {
        ShadowActivity.IntentForResult flow = nextUpdateFlow();
        assertEquals(AppUpdateManager.ACTION_UPDATE, flow.intent.getAction());
        assertEquals(UpdateManager.UPREQUEST, flow.requestCode);
        // getNextStartedActivityForResult removes what it returns, so null means no second flow
        // was started.
        assertNull(nextUpdateFlow());
    }

    @Test
    public void declinedUpdateIsLoggedWithItsResultCode() {
        ShadowActivity.IntentForResult flow = nextUpdateFlow();
        // RESULT_CANCELED is 0, which is the code expected in the log line.
        shadowOf(app.get()).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertTrue(StartTest.logged(UpdateManager.TAG, "Update flow failed! Result code: 0"));
    }

    @Test
    public void returningDuringUpdateStartsTheFlowAgain() {
        // Consumes the first flow so the later check sees only what the resume starts.
        nextUpdateFlow();
        // startUpdateFlowForResult has set updateInProgress, so a new check reports
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. Its listener is posted, hence the idle.
        app.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateManager.UPREQUEST, nextUpdateFlow().requestCode);
    }
}
