// Stand-in for a StartApp SDK class (not served here): the node state gives a view's bounds and hands a ViewGroup's children back. See README.
package com.startapp.internal;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

class D implements C {

    C a() {
        return this;
    }

    /* A view's bounds on screen; the root (null) has none. */
    @Override
    public JSONObject a(View view) {
        JSONObject object = new JSONObject();
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            try {
                object.put("x", location[0]).put("y", location[1]).put("width", view.getWidth()).put("height", view.getHeight());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    @Override
    public void a(View view, JSONObject object, C.a callback, boolean walkChildren) {
        if (walkChildren && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                callback.a(group.getChildAt(i), this, object);
            }
        }
    }
}
