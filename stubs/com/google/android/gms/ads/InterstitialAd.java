package com.google.android.gms.ads;

import android.content.Context;

/**
 * Ad service stand-in: an interstitial that is never loaded. show() shows nothing and no listener
 * call is ever fired.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
