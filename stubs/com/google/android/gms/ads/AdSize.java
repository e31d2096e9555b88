// Stand-in for Google Mobile Ads (not served here): banner sizes. See README.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
