/*
 * Runs an action for a key only if that key still maps to the expected value in Td.b_2.j, so a
 * newer value for the key makes this run do nothing.
 */
package com.startapp.internal;

final class Qd implements Runnable {
    final int a;
    final int b;
    final Vd c;

    Qd(final int key, final int expected, final Vd target) {
        this.a = key;
        this.b = expected;
        this.c = target;
    }

    @Override
    public void run() {
        Integer current = (Integer) Td.b_2.j.get(this.a);
        if (current != null && current.intValue() == this.b) {
            // The key stays registered only when c.g() returns true.
            if (!this.c.g()) {
                Td.b_2.j.remove(Integer.valueOf(this.a));
            }
            Td.access$2600(this.c, new Pd(this));
        }
    }
}
