/*
 * Robolectric tests of ListingActivity against a WallpaperServer started fresh for each test from
 * stubs/wallpaper/images, which serves three images. The wallpaper.url system property points the
 * app at the server's list URL and is cleared afterwards; one test points it at a path the server
 * lacks. The list arrives asynchronously, so loadedGrid waits for it with Looping.until before
 * laying the grid out. The offline and server-error cases both expect a Connection Lost dialog,
 * whose button returns to MainActivity.
 */
package com.evlerex.mannivat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import wallpaper.server.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class ListingActivityTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, so base is built from the port actually bound; a bound port
        // of 8123 gives a base ending in :8123/.
        server = WallpaperServer.start(0, new File("stubs/wallpaper/images"));
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("wallpaper.url", WallpaperServer.listUrl(server));
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so the property set here does not leak into other test classes running in the
        // same JVM.
        System.clearProperty("wallpaper.url");
    }

    private RecyclerView loadedGrid(ListingActivity activity) throws InterruptedException {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // A non-null adapter is taken as the sign that the list has loaded; in the offline test it
        // stays null.
        Looping.until(() -> recycler.getAdapter() != null);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        return recycler;
    }

    @Test
    public void gridShowsTheServersImagesInTwoColumns() throws Exception {
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class).setup().get();
        RecyclerView recycler = loadedGrid(activity);

        // The grid has two columns and holds three items, all laid out within 480 by 1600 px.
        // Tapping the third item passes the full URL list in the server's order.
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(3, recycler.getChildCount());
        recycler.getChildAt(2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(base + "wallpaper1.png", base + "wallpaper2.png", base + "wallpaper3.png"),
                detail.getSerializableExtra("urlArray"));
        // the banner shows once its ad has loaded
        Looping.until(() -> ((FrameLayout) activity.findViewById(R.id.native_banner_ad_container)).getChildAt(0).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapOpensDetailWithListAndPosition() throws Exception {
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class).setup().get();
        loadedGrid(activity).getChildAt(1).performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailImageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("url_position", -1));
        assertEquals(3, ((ArrayList<?>) detail.getSerializableExtra("urlArray")).size());
    }

    @Test
    public void offlineShowsConnectionLostWithoutRequestAndRetryOpensMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The network is removed before the activity is built, so setup already runs offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connection Lost", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please make sure your device is connected to internet and try again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A real sleep plus a second of looper time gives any stray request time to finish. The
        // adapter staying null and the banner frame staying empty show that no list was loaded and
        // no banner was added.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());

        // The positive button starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities
        // above an existing MainActivity are cleared.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent retry = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), retry.getComponent().getClassName());
        assertTrue((retry.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void serverErrorShowsConnectionLost() throws Exception {
        // A list URL the server cannot serve leads to the same dialog as being offline, but only
        // after the failed request returns, hence the wait.
        System.setProperty("wallpaper.url", base + "missing/");
        Robolectric.buildActivity(ListingActivity.class).setup();

        Looping.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Connection Lost", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
