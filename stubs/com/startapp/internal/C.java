// Stand-in for a StartApp SDK class (not served here): a node state turns views into JSON. See README.
package com.startapp.internal;

import android.view.View;

import org.json.JSONObject;

public interface C {

    interface a {
        void a(View view, C c, JSONObject object);
    }

    JSONObject a(View view);

    void a(View view, JSONObject object, a callback, boolean walkChildren);
}
