// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): show() uses the loaded ad up. See README.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        AdError.answer(context, placementId, error -> loaded = error == null);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
