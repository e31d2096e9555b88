// Stand-in for a StartApp SDK class (not served here): where pass results would be published; it keeps none. See README.
package com.startapp.internal;

import java.util.Collection;

import org.json.JSONObject;

class ba {

    ba(W w) {
    }

    void a() {
    }

    void a(JSONObject object, Collection<?> views, double time) {
    }

    void b(JSONObject object, Collection<?> views, double time) {
    }
}
