/*
 * Turns the loaded, failed and closed ad callbacks into short toasts naming the callback, with the
 * error code appended on failure. AdsTest follows an interstitial's life by reading these texts
 * from the latest toast.
 */
package com.evlerex.mannivat.Utils;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Google ad listener that says each of its events in a toast.
 */
public class ToastAdListener extends AdListener {

    private Context context;

    public ToastAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(context, "onAdLoaded()", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(context, "onAdFailedToLoad(" + errorCode + ")", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        Toast.makeText(context, "onAdClosed()", Toast.LENGTH_SHORT).show();
    }
}
