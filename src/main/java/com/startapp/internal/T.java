/*
 * Walks registered views into a JSON tree and tells listeners how many views were visited and how
 * long the pass took. a() starts scheduling once, posting d at once and e after 200 ms. c()
 * cancels e and clears the handler. b() does the same, drops all listeners and posts P. runPass
 * resets the counter, builds the tree through the recursive a(View, C, JSONObject) and hands it to
 * j.
 */
package com.startapp.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class T implements C.a {
    public interface a {
        void a(int viewCount, long duration);
    }

    private static T instance = new T();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    static Handler c = null;
    static final Runnable d = new Q();
    static final Runnable e = new S();
    int g;
    double k;
    List<a> f = new ArrayList<>();
    aa i = new aa();
    D h = new D();
    ba j = new ba(new W());

    T() {
    }

    public static T g() {
        return instance;
    }

    public void b() {
        this.c();
        this.f.clear();
        mainHandler.post(new P(this));
    }

    public void a() {
        if (c == null) {
            c = new Handler(Looper.getMainLooper());
            c.post(d);
            c.postDelayed(e, 200L);
        }
    }

    public void c() {
        if (T.c != null) {
            T.c.removeCallbacks(e);
            T.c = null;
        }
    }

    // One tracking pass over all registered views; reports the view count and duration to listeners.
    static void runPass(T tracker) {
        // g counts the views visited during this pass, and k holds its start time.
        tracker.g = 0;
        tracker.k = G.a();
        tracker.i.c();
        double now = G.a();
        C c = tracker.h.a();
        if (tracker.i.b().size() > 0) {
            JSONObject object = c.a(null);
            tracker.j.b(object, tracker.i.b(), now);
        }

        if (tracker.i.a().size() > 0) {
            JSONObject object = c.a(null);
            tracker.a(null, c, object, ca.PARENT_VIEW);
            H.a(object);
            tracker.j.a(object, tracker.i.a(), now);
        } else {
            tracker.j.a();
        }

        tracker.i.d();
        // Elapsed G.a() time, truncated to long.
        long duration = (long) (G.a() - tracker.k);
        if (tracker.f.size() > 0) {
            for (a listener : tracker.f) {
                listener.a(tracker.g, duration);
            }
        }
    }

    public void a(View view, C c, JSONObject object) {
        boolean handled = false;
        // A view failing G.b is skipped along with its whole subtree.
        if (!G.b(view)) {
            return;
        }

        ca viewType = this.i.c(view);
        if (viewType == ca.UNDERLYING_VIEW) {
            return;
        }

        JSONObject childObject = c.a(view);
        H.a(object, childObject);
        String s = this.i.a(view);
        // When i.a gives a string for the view, the string is attached and the view's children are
        // not walked.
        if (s != null) {
            H.a(childObject, s);
            this.i.e();
            handled = true;
        }

        if (!handled) {
            ArrayList<String> list = this.i.b(view);
            if (list != null) {
                H.a(childObject, list);
            }

            // Passes this tracker as the C.a callback; the last argument tells c whether the view
            // is a parent view.
            c.a(view, childObject, this, viewType == ca.PARENT_VIEW);
        }

        // Counted once for each view that gets a JSON node, including views whose children are not
        // walked.
        this.g++;
    }

    final void a(View view, C c, JSONObject object, ca viewType) {
        c.a(view, object, this, viewType == ca.PARENT_VIEW);
    }
}
