/*
 * Runs the advertising id lookup on another thread and hands the result to the caller waiting in
 * Hd.b through a SynchronousQueue.
 */
package com.startapp.internal;

import android.content.Context;

import java.util.concurrent.SynchronousQueue;

class Gd implements Runnable {
    final Context a;
    final SynchronousQueue<Hd.b> b;

    Gd(final Context context, final SynchronousQueue<Hd.b> queue) {
        this.a = context;
        this.b = queue;
    }

    @Override
    public void run() {
        Hd.b result;
        try {
            try {
                result = Hd.lookUp(this.a);
            } catch (Exception e) {
                result = new Hd.b(e.getMessage());
            }
        } catch (Throwable e) {
            this.b.offer(null);
            throw e;
        }
        // offer on a SynchronousQueue succeeds only while a caller is still waiting in poll, so a
        // result arriving after the one second timeout is dropped.
        this.b.offer(result);
    }
}
