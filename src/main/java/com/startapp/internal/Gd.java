package com.startapp.internal;

import android.content.Context;

import java.util.concurrent.SynchronousQueue;

/**
 * Fetches the advertising id off the calling thread and hands the result to the waiting queue. Any
 * Exception becomes an error result; for other throwables it offers null first, then rethrows.
 */
class Gd implements Runnable {
    final Context a;
    final SynchronousQueue b;

    Gd(final Hd hd, final Context context, final SynchronousQueue queue) {
        super();
        this.a = context;
        this.b = queue;
    }

    @Override
    public void run() {
        Hd.b result;
        try {
            try {
                result = Hd.access$2200(this.a);
            } catch (Exception e) {
                result = new Hd.b(e.getMessage(), null);
            }
        } catch (Throwable e) {
            this.b.offer(null);
            throw e;
        }
        // offer succeeds only while the caller is still blocked in poll; after its one-second
        // timeout the result is dropped.
        this.b.offer(result);
    }
}
