package com.startapp.internal;

/**
 * Posted runnable that runs one tracking pass on the shared tracker.
 */
final class Q implements Runnable {
    Q() {
        super();
    }

    @Override
    public void run() {
        T.access$2200(T.g());
    }
}
