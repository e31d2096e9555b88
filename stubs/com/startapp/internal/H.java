// Stand-in for a StartApp SDK class (not served here): JSON helpers: nests a child's JSON in its parent's. See README.
package com.startapp.internal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class H {

    static void a(JSONObject object) {
    }

    static void a(JSONObject parent, JSONObject child) {
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(child);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void a(JSONObject object, String id) {
        try {
            object.put("id", id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void a(JSONObject object, List<String> ids) {
        try {
            object.put("ids", new JSONArray(ids));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
