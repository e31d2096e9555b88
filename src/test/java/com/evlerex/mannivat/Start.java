/*
 * Drives the app from its launch intent to capture what its screens show; it asserts nothing, and
 * its output is the printed texts and the saved PNGs. open builds any activity named by an
 * intent's component and is reused by MainActivityTest. NATIVE graphics mode makes drawing produce
 * real pixels, which show needs for the images.
 */
package com.evlerex.mannivat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import wallpaper.server.WallpaperServer;

/**
 * The start, under Robolectric (the app's host here): starts the wallpaper server stand-in and points
 * the app at it, opens the launcher activity that the manifest declares, prints the texts it shows and
 * saves target/screen-1.png. With -Dclick=TEXT it then taps the view showing TEXT and shows the screen
 * that opens the same way, 3 s later, as target/screen-2.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        HttpServer server = WallpaperServer.start(0, new File("stubs/wallpaper/images"));
        // The property must be set before the first activity is built so that the first screen
        // already uses the server.
        System.setProperty("wallpaper.url", WallpaperServer.listUrl(server));
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(activity, 1);
        String click = System.getProperty("click");
        if (click != null && !click.isEmpty()) {
            // find returns null when no view shows the text, and the tap then throws
            // NullPointerException, ending the run.
            find(activity.getWindow().getDecorView(), click).performClick();
            // Under Robolectric a click only records the started intent, so the next activity is
            // built from that intent here.
            Activity next = open(shadowOf(activity).getNextStartedActivity());
            // Thirty rounds of 100 ms real sleep and 100 ms of looper time give about 3 s for
            // background loads and the results they post.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            show(next, 2);
        }
        server.stop(0);
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's component, so the intent must be explicit; a class
        // that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + number + ": " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size from setup; a width or height of zero
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + number + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The target directory must already exist or FileOutputStream throws; the quality
            // value 100 has no effect on lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }

    private static void print(View view) {
        // Only shown, non-empty TextViews are printed, one per line and indented; buttons are
        // included because Button extends TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order, so the first match wins; contentEquals compares
        // text content whatever CharSequence type getText returns.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
