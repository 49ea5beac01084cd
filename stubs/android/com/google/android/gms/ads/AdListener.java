/*
 * Stand-in for AdMob's AdListener (Google Mobile Ads SDK), which no reachable registry serves:
 * the callbacks the project's banner and interstitial override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
