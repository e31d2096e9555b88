// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): a native ad's events. See README.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
