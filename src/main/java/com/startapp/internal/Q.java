/*
 * Runs one tracking pass of the shared T instance when posted to a handler.
 */
package com.startapp.internal;

final class Q implements Runnable {
    Q() {
    }

    @Override
    public void run() {
        T.runPass(T.g());
    }
}
