// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): banner heights in dp. See README.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
