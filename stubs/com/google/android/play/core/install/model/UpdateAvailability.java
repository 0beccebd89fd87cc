// Stand-in for Play's in-app update service, which talks to the Play Store app and can't be had
// here: whether an update can be had, with Play's values.
package com.google.android.play.core.install.model;

public class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
}
