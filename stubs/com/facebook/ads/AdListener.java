// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): the events an ad reports. See README.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
