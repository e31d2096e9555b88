// Stand-in for a StartApp SDK class (not served here): runs work off the calling thread. See README.
package com.startapp.common;

public class n {

    public enum a {
        HIGH
    }

    public static void a(a priority, Runnable runnable) {
        new Thread(runnable).start();
    }
}
