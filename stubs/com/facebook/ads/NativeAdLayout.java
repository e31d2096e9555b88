// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): a plain view. See README.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }
}
