/*
 * Checks Google Play for a newer version when the activity is created and, if an immediate update
 * is available and allowed, starts Play's full-screen in-app update flow over this activity.
 * CheckForUpdate stores the AppUpdateManager and the activity in static fields, and onResume
 * reuses them to restart an update flow already in progress. Both flows use request code
 * UPREQUEST, which onActivityResult matches to log any result other than RESULT_OK.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UpdateManager extends AppActivity {

    private static UpdateManager classref;
    public static String TAG = "UPDATEMANAGER";
    public static int UPREQUEST = 1122;
    private static AppUpdateManager appUpdateManager;
    public static Activity uactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckForUpdate(this);
    }

    public void CheckForUpdate(Activity activity) {
        uactivity = activity;
        try {
            // The installed version code is read only for logging. A missing package is printed
            // and the check continues.
            PackageInfo packageInfo = uactivity.getPackageManager().getPackageInfo(uactivity.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            Log.e(TAG, String.valueOf(versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        appUpdateManager = AppUpdateManagerFactory.create(Cocos2dxActivity.getContext());

// Returns a task used to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

// Checks that the platform will allow the specified type of update.


        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                Log.e(TAG, "AVAILIABLE");
                try {
                    // Passing uactivity with UPREQUEST makes the flow's result arrive in that
                    // activity's onActivityResult. A failed intent send is printed and nothing
                    // else happens.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, uactivity, UPREQUEST);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else
                Log.e(TAG, "NOT AVAILIABLE");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPREQUEST) {
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Relies on appUpdateManager being set by CheckForUpdate, which onCreate calls before any
        // onResume. When an immediate update started earlier is still in progress, for example
        // after the user left the app, the flow is started again so the update screen returns.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, uactivity, UPREQUEST);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
