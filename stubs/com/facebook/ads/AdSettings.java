// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): test devices are not told apart. See README.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
