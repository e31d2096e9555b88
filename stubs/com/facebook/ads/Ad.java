// Stand-in for Facebook Audience Network (its served SDK can't load under a JVM): any ad. See README.
package com.facebook.ads;

public interface Ad {
}
