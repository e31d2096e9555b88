// Stand-in for a StartApp SDK class (not served here): the callback a scheduled run hands on. See README.
package com.startapp.internal;

final class Pd {

    Pd(Qd check) {
    }
}
