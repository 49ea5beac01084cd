package com.welnorel.beebuzzprank.android;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pelmenex.x.debug.Log;
import com.welnorel.beebuzzprank.GamesInterface;

/**
 * Description: The Android implementation of the game services: Google Play Games sign-in.
 */
public class GooglePlayGamesAndroid implements GamesInterface, GoogleApiClient.OnConnectionFailedListener {

    /** Request code of the sign-in activity, whose result comes back through onActivityResult. */
    public static final int RC_SIGN_IN = 9001;

    private final GoogleApiClient client;

    public GooglePlayGamesAndroid(Activity activity) {
        client = new GoogleApiClient.Builder(activity)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public void onStart() {
        client.connect();
    }

    public void onStop() {
        client.disconnect();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A finished sign-in connects again.
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            client.connect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.trace(this, "sign-in failed: " + result.getErrorCode());
    }
}
