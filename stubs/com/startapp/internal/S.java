// Stand-in for a StartApp SDK class (not served here): re-posts a pass and itself 200 ms later while tracking is on. See README.
package com.startapp.internal;

final class S implements Runnable {

    @Override
    public void run() {
        if (T.c != null) {
            T.c.post(T.d);
            T.c.postDelayed(this, 200L);
        }
    }
}
