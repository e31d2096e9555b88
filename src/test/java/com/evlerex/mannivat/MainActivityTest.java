/*
 * Checks the launcher through the launch intent the package manager builds from the manifest,
 * instead of naming MainActivity, and checks that its two buttons start the listing and favourites
 * screens.
 */
package com.evlerex.mannivat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherFromManifestOpensListAndFavourites() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Start.open builds whichever activity the intent's component names.
        Activity launcher = Start.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        launcher.findViewById(R.id.btn_wallpapers).performClick();
        // getNextStartedActivity removes each intent as it returns it, so the second check sees
        // only the favourites start.
        assertEquals(ListingActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        launcher.findViewById(R.id.btn_favourites).performClick();
        assertEquals(FavouriteActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
