/*
 * Finds the device advertising id and whether limit ad tracking is on, and caches the answer in a
 * singleton. b(Context) runs the lookup through Gd and waits up to one second. lookUp first tries
 * the Play services client library by reflection and falls back to binding the identifier service
 * directly. Each failure becomes a result with id "0" and an error message, and such a result is
 * not kept, so the next b call looks up again.
 */
package com.startapp.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public class Hd {
    private static Hd instance = new Hd();
    /**
     * volatile so the unsynchronized first check in b sees a result written by another thread.
     */
    private volatile b cached;

    private Hd() {
    }

    public static Hd a() {
        return instance;
    }

    // Reads the advertising id through the Play services client library by reflection.
    static b c(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Throws ClassNotFoundException or a reflection exception when the library or a method is
        // missing; lookUp catches these and falls back to d.
        Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                .getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context.getApplicationContext());
        String id = (String) info.getClass().getMethod("getId").invoke(info);
        Boolean limitAdTracking = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
        return new b(id, "APP", limitAdTracking);
    }

    // Reads the advertising id by binding directly to the Play services identifier service.
    static b d(Context context) {
        try {
            // getPackageInfo throws when the package is not installed, and that message becomes
            // the error result.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            return new b(e.getMessage());
        }

        a serviceConnection = new a();
        Intent serviceIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
        serviceIntent.setPackage("com.google.android.gms");
        try {
            // The finally block unbinds on every path after the bind attempt.
            if (context.getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                // serviceConnection.a() blocks until onServiceConnected delivers the binder.
                c service = new c(serviceConnection.a());
                // The id comes from transaction 1, and the limit flag comes from transaction 2.
                return new b(service.a(), "DEVICE", service.a(true));
            }
        } catch (Exception e) {
            return new b(e.getMessage());
        } finally {
            context.getApplicationContext().unbindService(serviceConnection);
        }
        // Reached when bindService returns false.
        return new b("Google Play connection failed");
    }

    public b b(Context context) {
        // An id of "0" marks a failed lookup, so that result is looked up again instead of being
        // served from the cache.
        if (this.cached == null || this.cached.id.equals("0")) {
            // The second check inside the lock keeps two threads from both starting a lookup.
            synchronized (Hd.class) {
                if (this.cached == null || this.cached.id.equals("0")) {
                    SynchronousQueue<b> queue = new SynchronousQueue<>();
                    com.startapp.common.n.a(com.startapp.common.n.a.HIGH, new Gd(context, queue));
                    try {
                        // Waits at most one second. null means Gd did not hand over a result in
                        // time, or it offered null after an error.
                        this.cached = queue.poll(1L, TimeUnit.SECONDS);
                        if (this.cached == null) {
                            this.cached = new b("Getting advertisingId took too much time.");
                        }
                    } catch (InterruptedException e) {
                        this.cached = new b(e.getMessage());
                    }
                }
            }
        }
        return this.cached;
    }

    /**
     * With the client class present and working, the result source is "APP". If the class is
     * missing or c throws, d is tried instead and gives "DEVICE" on success.
     */
    static b lookUp(Context context) {
        boolean hasClient = false;
        try {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            hasClient = true;
        } catch (ClassNotFoundException e) {
        }

        b result;
        if (hasClient) {
            try {
                result = c(context);
            } catch (Exception e) {
                result = d(context);
            }
        } else {
            result = d(context);
        }
        return result;
    }

    /**
     * Talks to the identifier service binder by hand, writing the interface token and reading the
     * reply parcel for each call.
     */
    private static final class c implements IInterface {
        private IBinder binder;

        public c(IBinder binder) {
            this.binder = binder;
        }

        public String a() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Flags 0 makes this a blocking call that waits for the reply.
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels are recycled on every path, including when readException rethrows a
                // remote error.
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public boolean a(boolean z) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(z ? 1 : 0);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    protected static final class a implements ServiceConnection {
        /**
         * Set by the first a() call; a second call throws, since the connection hands over only
         * one binder.
         */
        boolean a = false;
        /**
         * Capacity 1 holds the single binder passed from onServiceConnected to a().
         */
        private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

        public IBinder a() throws InterruptedException {
            if (this.a) {
                throw new IllegalStateException();
            }

            this.a = true;
            return this.binders.take();
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            try {
                // put can block only if a binder is already queued.
                this.binders.put(binder);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    public static class b {
        /**
         * Error results keep these defaults: source "" and limitAdTracking false.
         */
        private String source = "";
        private boolean limitAdTracking = false;
        private String error = null;
        private String id;

        b(String id, String source, boolean limitAdTracking) {
            this.id = id;
            this.source = source;
            this.limitAdTracking = limitAdTracking;
        }

        public String b() {
            return this.id;
        }

        public String c() {
            return this.source;
        }

        public boolean d() {
            return this.limitAdTracking;
        }

        public String a() {
            return this.error;
        }

        /**
         * Error result; id "0" is the marker b(Context) checks before retrying.
         */
        b(String error) {
            this.id = "0";
            this.error = error;
        }
    }
}
