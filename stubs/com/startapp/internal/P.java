// Stand-in for a StartApp SDK class (not served here): posted when tracking stops; nothing is left to release here. See README.
package com.startapp.internal;

final class P implements Runnable {

    P(T tracker) {
    }

    @Override
    public void run() {
    }
}
