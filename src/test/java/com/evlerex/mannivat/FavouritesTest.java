/*
 * Robolectric tests of the favourites flow: adding from the detail screen, listing in
 * FavouriteActivity's grid, removing, opening a tapped item, and MyStorage's handling of missing,
 * duplicate and null entries. The URLs point at the local host, so no outside request is made and
 * only lists and views are checked. Screens with items are laid out by hand at 480 by 1600 px so
 * the RecyclerView creates its item views.
 */
package com.evlerex.mannivat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlerex.mannivat.Utils.MyStorage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static final String FIRST = "http://127.0.0.1:9/first.png";
    private static final String SECOND = "http://127.0.0.1:9/second.png";
    private final Context app = RuntimeEnvironment.getApplication();
    private final MyStorage storage = new MyStorage();

    @Before
    public void setUp() {
        // Registers Picasso's content provider, which supplies the context Picasso.get() needs
        // under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static RecyclerView grid(FavouriteActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildCount
        // would be 0.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        return recycler;
    }

    private FavouriteActivity favourites(String... urls) {
        // The list is stored before the activity is built because the activity reads it during
        // setup.
        storage.storeFavorites(app, new ArrayList<>(Arrays.asList(urls)));
        return Robolectric.buildActivity(FavouriteActivity.class).setup().get();
    }

    @Test
    public void imagesAddedFromDetailShowInFavourites() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(FIRST, SECOND));
        // Each pass opens a detail screen at one position and presses its add button, so the
        // favourites gain FIRST and then SECOND, in that order.
        for (int position = 0; position < 2; position++) {
            Intent intent = new Intent(app, DetailImageActivity.class).putExtra("urlArray", urls).putExtra("url_position", position);
            Robolectric.buildActivity(DetailImageActivity.class, intent).setup().get().findViewById(R.id.btn_add_favourite).performClick();
        }
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();

        assertEquals(Arrays.asList(FIRST, SECOND), storage.loadFavorites(app));
        assertEquals(2, grid(activity).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_item).getVisibility());
    }

    @Test
    public void emptySavedListShowsNoItemText() {
        // Calling with no URLs stores an empty list, which differs from storing nothing.
        FavouriteActivity activity = favourites();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_item).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void removeDropsTheItemOnScreenAndInStorage() {
        FavouriteActivity activity = favourites(FIRST, SECOND);
        RecyclerView recycler = grid(activity);

        // Removing the first item shows a toast, shrinks the grid to one item and rewrites storage
        // to hold just SECOND.
        recycler.getChildAt(0).findViewById(R.id.remove).performClick();
        assertEquals("Item removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid(activity).getChildCount());
        assertEquals(Arrays.asList(SECOND), storage.loadFavorites(app));
    }

    @Test
    public void tapOpensDetailWithListAndPosition() {
        FavouriteActivity activity = favourites(FIRST, SECOND);
        // Tapping the second item's image passes position 1 along with the whole stored list.
        grid(activity).getChildAt(1).findViewById(R.id.img_view).performClick();

        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailImageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("url_position", -1));
        assertEquals(Arrays.asList(FIRST, SECOND), detail.getSerializableExtra("urlArray"));
    }

    @Test
    public void storageRules() {
        // Before anything is stored loadFavorites returns null, not an empty list. Adding the same
        // URL twice keeps both copies, and removing null changes nothing.
        assertNull(storage.loadFavorites(app));
        storage.addFavorite(app, FIRST);
        storage.addFavorite(app, FIRST);
        assertEquals(Arrays.asList(FIRST, FIRST), storage.loadFavorites(app));
        storage.removeFavorite(app, null);
        assertEquals(Arrays.asList(FIRST, FIRST), storage.loadFavorites(app));
    }
}
