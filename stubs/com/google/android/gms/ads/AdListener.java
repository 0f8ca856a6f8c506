// Stand-in for Google Mobile Ads' AdListener: the ad service can't be had here, so no ad ever
// calls these back; they are empty hooks for the app's listeners.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
