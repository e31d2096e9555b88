// Stand-in for Google Mobile Ads (not served here): show() opens and closes the ad at once. See README.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Unlike Google Mobile Ads, which fetches and displays a full-screen ad, loadAd only waits for
 * AdRequest's delayed answer, and show() displays nothing.
 */
public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        request.answer(context, adUnitId, code -> {
            loading = false;
            loaded = code == 0;
            if (adListener != null) {
                adListener.answer(code);
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (adListener != null) {
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        }
    }
}
