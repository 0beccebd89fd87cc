// Stand-in for the cocos2d-x engine's activity, which no registry serves. It renders nothing: the
// game's content is a plain view, over which AdmobManager lays its banners.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(new View(this));
    }
}
