// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): never loaded here. See README.
package com.facebook.ads;

public class NativeBannerAd {
}
