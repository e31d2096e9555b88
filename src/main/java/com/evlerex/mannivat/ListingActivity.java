/*
 * Fetches a JSON list of wallpaper URLs from a server and shows them in a two-column grid of
 * images. onCreate binds views and builds the connection-lost dialog in init, then either shows
 * that dialog when Connectivity reports no network, or starts the request in callService and loads
 * a Google banner. The success listener turns data.wallpaper into a list of strings and hands it
 * to ImageDisplayAdapter; a network error or a reply of the wrong shape shows the same dialog. The
 * Volley queue made for the request is kept in a field so onDestroy can stop it.
 */
package com.evlerex.mannivat;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.evlerex.mannivat.Utils.AdsClassnewOne;
import com.evlerex.mannivat.Utils.Connectivity;
import com.evlerex.mannivat.Utils.Constant;
import com.evlerex.mannivat.Utils.LoadAds;
import com.evlerex.mannivat.adapter.ImageDisplayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListingActivity extends AppCompatActivity {

    private RecyclerView recycler;
    private ArrayList<String> RingtonList;
    // The wallpaper.url system property points the list at another server, such as a local one.
    private String url = System.getProperty("wallpaper.url", "http://203.0.113.10/man_ni_vat/");
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<String> urlList;
    private AlertDialog.Builder alertBuilder;
    private String title = "Connection Lost";
    private String message = "Please make sure your device is connected to internet and try again.";
    private AdView adView;
    /* FACEBOOK ADS VAR*/
    private InterstitialAd interstitialAd;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);
        init();

        // With no network the banner is not loaded either, and the screen stays empty behind the
        // dialog.
        if (Connectivity.getNetworkInfo(getApplicationContext()) == null) {
            //no connection
            if (!isFinishing()) {
                // isFinishing guards the show, because showing a dialog over an activity that is
                // finishing can throw a BadTokenException from the window manager.
                alertBuilder.create().show();
            }
        } else {

            callService();
            ShowBanner();
        }
    }



    public void ShowBanner() {
        FrameLayout frameLayout = findViewById(R.id.native_banner_ad_container);
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(ListingActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constant.g_Banner);
        frameLayout.addView(adView);
        LoadAds.getInstance(ListingActivity.this).LoadBanner(adView);

    }

    private void init() {

        // The builder is made once and reused: each failure path calls create() on it, so every
        // failure gets a fresh dialog with the same title, message and Retry button.
        alertBuilder = new AlertDialog.Builder(this);

        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        // Cancelable lets back or an outside tap dismiss the dialog, which leaves this screen open
        // without retrying.
        alertBuilder.setCancelable(true);

        alertBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Retry does not call callService again; it reopens MainActivity, and CLEAR_TOP
                // closes the activities above an existing MainActivity in the task, this one
                // included.
                Intent intent = new Intent(ListingActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        recycler = findViewById(R.id.recycler);

        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // The two-column grid is the layout manager in use, so six URLs lay out as three rows.
        recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //enable back button

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue stays null when onCreate took the no-network path, so the check avoids
        // calling stop on nothing.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onBackPressed() {
        AdsClassnewOne.ShowADS(ListingActivity.this);
        super.onBackPressed();
    }

    public void callService() {
        // With a null request body this Volley request is sent as a GET to url; the reply must be
        // a JSON object such as {"data":{"wallpaper":["a.jpg","b.jpg"]}}, which yields a two-item
        // list.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("_Response:::  RSSS" + response.toString());

                        try {
                            // getJSONObject and getJSONArray throw JSONException when the key is
                            // missing or holds another type, and that exception is what sends a
                            // malformed reply to the catch below.
                            JSONObject data = response.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("wallpaper");
                            // urlList is replaced, not appended to, so each reply sets the grid to
                            // exactly that reply's entries.
                            urlList = new ArrayList<String>();
                            // An empty array adds nothing, and the adapter gets an empty list.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                urlList.add(jsonArray.getString(i));
                                System.out.println("_Response::: url.." + jsonArray.getString(i));
                            }
                            ImageDisplayAdapter imageAdapter = new ImageDisplayAdapter(ListingActivity.this, urlList);
                            recycler.setAdapter(imageAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply without the data object or its wallpaper array shows the
                            // same dialog as a failed request.
                            if (!isFinishing()) {
                                alertBuilder.create().show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this for network failures, timeouts and HTTP error statuses
                        // alike, and all of them show the one connection-lost dialog.
                        if (!isFinishing()) {
                            alertBuilder.create().show();
                        }
                        System.out.println("_Response:::ERROR" + error.toString());
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // An empty map means no headers beyond those Volley adds itself.
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };


        // A new request queue is created on each call. onDestroy stops it, and its threads with it.
        requestQueue = Volley.newRequestQueue(ListingActivity.this);
        requestQueue.add(jsObjRequest);

        System.out.println("_sendRequest:::" + jsObjRequest.toString());
    }
}
