package com.google.android.gms.ads;

/**
 * Ad service stand-in: the listener of an interstitial. The stand-in never calls it.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
