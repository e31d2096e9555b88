// Stand-in for a StartApp SDK class (not served here): a scheduled target; g() says whether its key stays scheduled. See README.
package com.startapp.internal;

class Vd {

    boolean g() {
        return false;
    }

    /* Runs the target; the SDK's own work is not done here. */
    void a(Pd done) {
    }
}
