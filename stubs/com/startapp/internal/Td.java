// Stand-in for a StartApp SDK class (not served here): the scheduler; j maps each key to the value its latest scheduled run expects. See README.
package com.startapp.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Td {

    static final Td b_2 = new Td();
    final Map<Integer, Integer> j = new ConcurrentHashMap<>();

    /* Hands the target on to run, with the callback for when it is done. */
    static void access$2600(Vd target, Pd done) {
        target.a(done);
    }
}
