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

/**
 * Singleton that caches the advertising id. A failed lookup is cached with id "0" and an error
 * message, and the next call retries.
 */
public class Hd {
    private static Hd a_3 = new Hd();
    private volatile b b_2;

    private Hd() {
        super();
    }

    public static Hd a() {
        return a_3;
    }

    // Reads the advertising id through the Play services client library by reflection.
    static b c(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Reflection keeps the client library optional; any failure here makes the caller fall
        // back to binding the service directly.
        Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                .getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context.getApplicationContext());
        String id = (String) info.getClass().getMethod("getId").invoke(info);
        Boolean limitAdTracking = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
        return new b(id, "APP", limitAdTracking.booleanValue(), null);
    }

    // Reads the advertising id by binding directly to the Play services identifier service.
    static b d(Context context) {
        try {
            // Checks that the Play Store package is installed; if it is not, returns an error
            // result carrying the exception message.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            return new b(e.getMessage(), null);
        }

        a serviceConnection = new a();
        Intent serviceIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
        serviceIntent.setPackage("com.google.android.gms");
        try {
            // Flag 1 is BIND_AUTO_CREATE. The finally block unbinds on every path after the bind
            // attempt.
            if (context.getApplicationContext().bindService(serviceIntent, serviceConnection, 1)) {
                // Blocks until onServiceConnected delivers the binder. Transaction 1 then reads
                // the id and transaction 2 reads the limit-ad-tracking flag.
                c service = new c(serviceConnection.a());
                return new b(service.a(), "DEVICE", service.a(true), null);
            }
        } catch (Exception e) {
            return new b(e.getMessage(), null);
        } finally {
            context.getApplicationContext().unbindService(serviceConnection);
        }
        return new b("Google Play connection failed", null);
    }

    /**
     * The volatile field is checked both before and inside the class lock, so only one thread
     * starts a lookup and the others reuse its result. The lookup runs on another thread and is
     * waited for at most one second.
     */
    public b b(Context context) {
        if (this.b_2 == null || this.b_2.a.equals("0")) {
            synchronized (Hd.class) {
                if (this.b_2 == null || this.b_2.a.equals("0")) {
                    SynchronousQueue queue = new SynchronousQueue<>();
                    com.startapp.common.n.a(com.startapp.common.n.a.HIGH, new Gd(this, context, queue));
                    try {
                        // A null from poll means the second passed with no result.
                        this.b_2 = (b) queue.poll(1L, TimeUnit.SECONDS);
                        if (this.b_2 == null) {
                            this.b_2 = new b("Getting advertisingId took too much time.", null);
                        }
                    } catch (InterruptedException e) {
                        this.b_2 = new b(e.getMessage(), null);
                    }
                }
            }
        }
        return this.b_2;
    }

    /**
     * Prefers the client library when it is present; falls back to the direct service binding if
     * the library is absent or any call on it throws.
     */
    static b access$2200(Context context) {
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
     * Proxy for the identifier service. Each call writes the interface token, transacts, rethrows
     * any remote exception, and recycles both parcels.
     */
    private static final class c implements IInterface {
        private IBinder a;

        public c(IBinder binder) {
            super();
            this.a = binder;
        }

        public String a() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.a.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public IBinder asBinder() {
            return this.a;
        }

        public boolean a(boolean z) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean is sent as an int, 1 for true; a nonzero reply int means true.
                data.writeInt(z ? 1 : 0);
                this.a.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Hands the binder from the connection callback to the thread waiting in a(); the queue holds
     * at most one binder.
     */
    protected static final class a implements ServiceConnection {
        boolean a = false;
        private final LinkedBlockingQueue<IBinder> b = new LinkedBlockingQueue<>(1);

        /**
         * May be called only once per connection; a second call throws IllegalStateException.
         * take() blocks with no timeout.
         */
        public IBinder a() throws InterruptedException {
            if (this.a) {
                throw new IllegalStateException();
            }

            this.a = true;
            return this.b.take();
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            try {
                this.b.put(binder);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /**
     * Result of a lookup: id, source ("APP" or "DEVICE"), limit-ad-tracking flag, and an error
     * message that is null on success.
     */
    public static class b {
        private String b = "";
        private boolean c = false;
        private String d = null;
        private String a;

        b(String id, String source, boolean limitAdTracking, Gd gd) {
            super();
            this.a = id;
            this.b = source;
            this.c = limitAdTracking;
        }

        public String b() {
            return this.a;
        }

        public String c() {
            return this.b;
        }

        public boolean d() {
            return this.c;
        }

        public String a() {
            return this.d;
        }

        /**
         * Error form: the id is "0", the source stays empty and the message is kept; b(Context)
         * treats id "0" as not yet obtained.
         */
        b(String d, Gd gd) {
            super();
            this.a = "0";
            this.d = d;
        }
    }
}
