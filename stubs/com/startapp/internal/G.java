// Stand-in for a StartApp SDK class (not served here): time and visibility. See README.
package com.startapp.internal;

import android.view.View;

final class G {

    /* Now, in milliseconds. */
    static double a() {
        return System.nanoTime() / 1000000.0;
    }

    static boolean b(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
