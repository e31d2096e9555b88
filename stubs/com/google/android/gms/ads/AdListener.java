// Stand-in for Google Mobile Ads (not served here): the events an ad reports. See README.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    /* Hands a load's answer from AdRequest on: 0 is loaded, else the error code. */
    void answer(int errorCode) {
        if (errorCode == 0) {
            onAdLoaded();
        } else {
            onAdFailedToLoad(errorCode);
        }
    }
}
