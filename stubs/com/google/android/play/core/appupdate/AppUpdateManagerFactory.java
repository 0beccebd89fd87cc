// Stand-in for Play's in-app update service, which talks to the Play Store app and can't be had
// here: makes the manager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
