// Stand-in for Play's in-app update service, which talks to the Play Store app and can't be had
// here: the store. It knows no newer version until publishVersion gives it one, and
// its update screen is an intent that nothing here answers.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    public static final String ACTION_UPDATE = "com.google.android.play.core.appupdate.UPDATE";

    private static int publishedVersionCode;
    private static boolean updateInProgress;

    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /** The store's side: it now has this version, and no update of this app is in progress. */
    public static void publishVersion(int versionCode) {
        publishedVersionCode = versionCode;
        updateInProgress = false;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int availability = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        if (!updateInProgress) {
            availability = publishedVersionCode > installedVersionCode()
                    ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
        }
        return new Task<>(new AppUpdateInfo(availability));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
            int requestCode) throws IntentSender.SendIntentException {
        updateInProgress = true;
        activity.startActivityForResult(new Intent(ACTION_UPDATE), requestCode);
        return true;
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
