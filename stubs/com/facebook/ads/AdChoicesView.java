// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): a plain view. See README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
