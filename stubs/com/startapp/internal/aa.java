// Stand-in for a StartApp SDK class (not served here): the tracked views; none are registered here. See README.
package com.startapp.internal;

import android.view.View;

import java.util.ArrayList;

class aa {

    void c() {
    }

    void d() {
    }

    void e() {
    }

    ArrayList<View> a() {
        return new ArrayList<>();
    }

    ArrayList<View> b() {
        return new ArrayList<>();
    }

    ca c(View view) {
        return ca.PARENT_VIEW;
    }

    String a(View view) {
        return null;
    }

    ArrayList<String> b(View view) {
        return null;
    }
}
