// Stand-in for Play's in-app update service, which talks to the Play Store app and can't be had
// here: the types of update.
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
