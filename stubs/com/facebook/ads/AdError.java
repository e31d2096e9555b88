// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): a failed load, with its message. See README.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdError {

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /* Answers 500 ms later on the main looper: null when the ad loads, else why it failed. */
    static void answer(final Context context, final String placementId, final Consumer<AdError> done) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (placementId == null || placementId.isEmpty()) {
                    done.accept(new AdError("No placement id"));
                } else if (network == null || !network.isConnected()) {
                    done.accept(new AdError("Network Error"));
                } else {
                    done.accept(null);
                }
            }
        }, 500);
    }

    /* Tells the listener, if any, how a load ended. */
    static void tell(AdListener listener, Ad ad, AdError error) {
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, error);
        }
    }
}
