// Stand-in for the ad network's interstitial (the ad SDK is not served here): no ad ever loads,
// so isLoaded() is always false and there is nothing to show. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
