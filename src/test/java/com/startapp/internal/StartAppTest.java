/*
 * Robolectric tests placed in com.startapp.internal so they can reach package-private members,
 * such as the g() and a(Pd) that Target overrides. They check the value returned by Hd.a().b(app)
 * with and without a bound service, repeated passes started by T.g().a(), a view-tree walk that
 * produces nested JSON, and Qd runs against values stored in Td.b_2.j. The cached field is cleared
 * before each test and T.g().b() is called after each, since both keep state in shared instances
 * across tests.
 */
package com.startapp.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlerex.mannivat.Looping;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetCachedId() throws Exception {
        // The field is private, hence reflection; nulling it makes every test start a new look-up
        // instead of reusing an earlier result.
        Field cached = Hd.class.getDeclaredField("cached");
        cached.setAccessible(true);
        cached.set(Hd.a(), null);
    }

    @After
    public void stopTracking() {
        // The tracking test shows b() empties T.g().f, so listeners added here do not reach later
        // tests.
        T.g().b();
    }

    /* Off the main thread, as the binding needs the main looper free. */
    private Hd.b advertisingId() throws Exception {
        // The FutureTask carries the result or exception back; get rethrows a failure wrapped in
        // ExecutionException.
        FutureTask<Hd.b> lookUp = new FutureTask<>(() -> Hd.a().b(app));
        new Thread(lookUp).start();
        Looping.until(lookUp::isDone);
        return lookUp.get();
    }

    @Test
    public void advertisingIdFromTheBoundServiceIsCached() throws Exception {
        // An installed package of this name and a Binder bound to the identifier intent are what
        // the test provides before the look-up.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        Intent service = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName("com.google.android.gms", "IdentifierService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        reply.writeNoException();
                        // Transaction code 1 gets a string reply; every other code gets the int 1,
                        // each after the no-exception marker.
                        if (code == 1) {
                            reply.writeString("ad-id-1");
                        } else {
                            reply.writeInt(1);
                        }
                        return true;
                    }
                });

        Hd.b result = advertisingId();
        assertEquals("ad-id-1", result.b());
        assertEquals("DEVICE", result.c());
        assertTrue(result.d());
        // A second call returns the very same object, and only one service connection was ever
        // made, whether still bound or since unbound.
        assertSame(result, advertisingId());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size() + shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void advertisingIdErrorIsRetried() throws Exception {
        Hd.b first = advertisingId();
        // With no service set up, the result holds id 0 and a non-null a(), and the next call
        // returns a new object rather than the earlier one.
        assertEquals("0", first.b());
        assertNotNull(first.a());
        assertNotSame(first, advertisingId());
    }

    @Test
    public void trackingPassesRepeatUntilStopped() {
        List<Integer> passes = new ArrayList<>();
        // Each pass hands a count and a duration to the listeners in f; only the count is kept
        // here.
        T.g().f.add((count, duration) -> passes.add(count));
        T.g().a();
        // a() brings one pass at once, and 400 ms of looper time brings two more. If passes are
        // evenly spaced, the gap is over 133 ms and at most 200 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, passes.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(3, passes.size());

        // c() stops the repeats, so a further second adds nothing; calling a() again restarts them
        // with one immediate pass.
        T.g().c();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, passes.size());
        T.g().a();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, passes.size());

        // b() also empties the listener list f.
        T.g().b();
        assertTrue(T.g().f.isEmpty());
    }

    @Test
    public void viewTreeWalkCountsVisibleViewsAndNestsTheirJson() throws Exception {
        LinearLayout root = new LinearLayout(app);
        FrameLayout group = new FrameLayout(app);
        group.addView(new View(app));
        View hidden = new View(app);
        hidden.setVisibility(View.GONE);
        root.addView(new View(app));
        root.addView(hidden);
        root.addView(group);
        JSONObject top = new JSONObject();
        // The counter g lives on the shared T.g() instance, so it is zeroed before counting.
        T.g().g = 0;

        // Four views are counted: root, its first child, the group and the group's child, with the
        // GONE view left out. So root's JSON has two children and the group's JSON has one.
        T.g().a(root, new D().a(), top);
        assertEquals(4, T.g().g);
        JSONObject rootJson = top.getJSONArray("childViews").getJSONObject(0);
        assertEquals(2, rootJson.getJSONArray("childViews").length());
        assertEquals(1, rootJson.getJSONArray("childViews").getJSONObject(1).getJSONArray("childViews").length());
    }

    /**
     * A test double that records what a(Pd) receives and lets each case choose what g() returns.
     */
    private static class Target extends Vd {
        final boolean repeats;
        Pd handedOn;

        Target(boolean repeats) {
            this.repeats = repeats;
        }

        @Override
        boolean g() {
            return repeats;
        }

        @Override
        void a(Pd done) {
            handedOn = done;
        }
    }

    @Test
    public void scheduledCheckActsOnlyWhileTheStoredValueMatches() {
        Target once = new Target(false);
        // Each case seeds key 7 with value 3 in Td.b_2.j and runs a Qd for key 7 directly.
        Td.b_2.j.put(7, 3);
        // With a matching value and g() false, the target receives a Pd and the key is removed.
        new Qd(7, 3, once).run();
        assertNotNull(once.handedOn);
        assertFalse(Td.b_2.j.containsKey(7));

        Target repeating = new Target(true);
        Td.b_2.j.put(7, 3);
        // With g() true the target still receives a Pd, but the entry stays.
        new Qd(7, 3, repeating).run();
        assertNotNull(repeating.handedOn);
        assertEquals(Integer.valueOf(3), Td.b_2.j.get(7));

        Target stale = new Target(false);
        // A Qd carrying 2 while 3 is stored leaves both the target and the map untouched.
        new Qd(7, 2, stale).run();
        assertNull(stale.handedOn);
        assertEquals(Integer.valueOf(3), Td.b_2.j.get(7));
    }
}
