package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It sets up the ads once, and shows the app-open ad each time the app comes
 * back to the foreground, through the one AdmobManager that loaded it.
 */
public class AppActivity extends Cocos2dxActivity {

    private final AdmobManager admobManager = new AdmobManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        admobManager.Init(this);
        admobManager.LoadAppOpenAD();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        admobManager.ShowAppOpenAD();
    }
}
