/*
 * Checks that the manifest routes the INSTANCE_ID_EVENT action to a service in this package, that
 * starting it runs its refresh handling, and that no log line carries the token. The service class
 * is resolved from the package manager, not named.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    @Test
    public void tokenRefreshEventReachesServiceWhichLogsWithoutTheToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        // resolveService gives null when nothing in the package declares the action, and the test
        // then fails here.
        String service = app.getPackageManager().resolveService(event, 0).serviceInfo.name;

        // FirebaseInstanceIdService.onStartCommand calls onTokenRefresh only for this action, then
        // stops itself.
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), event).create().startCommand(0, 1);

        assertTrue(StartTest.logged("MyFirebaseIIDService", "Refreshed token received"));
        // The singleton returns the same random token for the whole run, so it is the one the
        // service could have read.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(token)));
    }
}
