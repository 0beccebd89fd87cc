/*
 * Handles Firebase instance ID token refreshes: it fetches the new token, writes a log line
 * without the token, and passes it to sendRegistrationToServer.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token received");

        sendRegistrationToServer(refreshedToken);
    }
    private void sendRegistrationToServer(String token) {
    }

}
