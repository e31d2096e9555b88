// Stand-in for a StartApp SDK class (not served here): what ba publishes through. See README.
package com.startapp.internal;

class W {
}
