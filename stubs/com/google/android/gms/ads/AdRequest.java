// Stand-in for Google Mobile Ads (not served here): no ad server is reached. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public class AdRequest {

    /* How long a load takes before it answers, so that reload-on-failure loops don't spin. */
    static final long DELAY_MS = 500;

    private AdRequest() {
    }

    /* Answers later on the main looper with 0 when the ad loads, 1 with no ad unit id, 2 offline. */
    void answer(final Context context, final String adUnitId, final IntConsumer done) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                done.accept(adUnitId == null || adUnitId.isEmpty() ? 1 : network == null || !network.isConnected() ? 2 : 0);
            }
        }, DELAY_MS);
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
