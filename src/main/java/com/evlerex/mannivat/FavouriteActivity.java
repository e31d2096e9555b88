/*
 * Shows the saved favourites in a two-column grid, or a no-items message when the saved list is
 * empty. onCreate first binds the views and toolbar in init, then adds a Google banner to the ad
 * container, then loads favourites from MyStorage and picks which of the two views to show. The
 * back arrow and the system back key both go through onBackPressed, which asks AdsClassnewOne to
 * show an interstitial before the screen closes.
 */
package com.evlerex.mannivat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.evlerex.mannivat.Utils.AdsClassnewOne;
import com.evlerex.mannivat.Utils.Constant;
import com.evlerex.mannivat.Utils.LoadAds;
import com.evlerex.mannivat.Utils.MyStorage;
import com.evlerex.mannivat.adapter.FavouriteAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class FavouriteActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private FavouriteAdapter favouriteAdapter;
    private RecyclerView recyclerView;
    private TextView txt_no_item;
    private AdView adView;
    /* FACEBOOK ADS */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        // init must run before the favourites check, because that check writes to txt_no_item and
        // recyclerView, which stay null until init binds them.
        init();
        ShowBanner();

        /*This Condition used for when favorite item is not display then textview visible*/

        MyStorage myStorage = new MyStorage();
        ArrayList favouriteItems = myStorage.loadFavorites(getApplicationContext());

        System.out.println(".........................................................fav-" + myStorage.loadFavorites(getApplicationContext()));

        // When loadFavorites returns null, neither branch runs, so both views keep the visibility
        // set in the layout.
        if (myStorage.loadFavorites(getApplicationContext()) != null) {

            if (favouriteItems.size() == 0) {

                txt_no_item.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {

                txt_no_item.setVisibility(View.GONE);

                favouriteAdapter = new FavouriteAdapter(FavouriteActivity.this, favouriteItems);


                // Two columns: four favourites fill two rows, and five fill three rows with the
                // last row half empty.
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                recyclerView.setAdapter(favouriteAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void ShowBanner() {
        // The banner is built in code and added to the layout's container, so its size and unit ID
        // come from here and Constant.g_Banner, not from XML.
        FrameLayout frameLayout = findViewById(R.id.native_banner_ad_container);
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(FavouriteActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constant.g_Banner);
        frameLayout.addView(adView);
        LoadAds.getInstance(FavouriteActivity.this).LoadBanner(adView);

    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        txt_no_item = findViewById(R.id.txt_no_item);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes the action bar present; without it
        // requireNonNull would throw here.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Favourites");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The ad call comes before super.onBackPressed so it runs while this activity is still
        // current; the activity then finishes whether or not an ad was shown.
        AdsClassnewOne.ShowADS(FavouriteActivity.this);
        super.onBackPressed();
    }
}
