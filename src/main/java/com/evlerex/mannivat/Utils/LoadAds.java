/*
 * Keeps one interstitial ad ready and shows it on request, and loads banner ads into given views.
 * The constructor sets up the interstitial and starts the first load. Its listener starts a new
 * load whenever loading fails or the shown ad is closed, so another ad is fetched after each show.
 * showFullAd shows the interstitial either every time or at random, depending on its argument, and
 * starts a load instead if none is ready.
 */
package com.evlerex.mannivat.Utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class LoadAds {
    /**
     * Shared instance made by getInstance; it stays null until the first call.
     */
    private static LoadAds loadAds;
    private InterstitialAd interstitialAds;
    private Context context;
    private static final String TAG = "LoadAds";
    private static AdRequest.Builder addTestDevice;

    /**
     * Creates the shared instance on first use; it keeps the application context of that first
     * call, so no screen stays held after it closes.
     */
    public static LoadAds getInstance(Context context) {
        if (loadAds == null) {
            loadAds = new LoadAds(context.getApplicationContext());
        }
        return loadAds;
    }

    /**
     * Starting a load here means an ad may already be ready before the first showFullAd call.
     */
    public LoadAds(Context context) {
        this.context = context;
        interstitialAds = new InterstitialAd(context);
        interstitialAds.setAdUnitId(Constant.g_inters);

        interstitialAds.setAdListener(new ToastAdListener(context) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Retrying on failure keeps loading until an ad arrives, with no limit and no
                // delay between attempts.
                AdLoard();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A shown interstitial can't be shown again, so a fresh one is requested as soon
                // as it closes.
                AdLoard();
            }
        });

        AdLoard();
    }


    public void AdLoard() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAds.loadAd(adRequest);
    }

    /**
     * number must be at least 1, since nextInt throws for zero or less. With 1 the ad is shown on
     * each call. Otherwise it is shown only when the random value is 1, so with number 3 the
     * values 0, 1 and 2 give a one in three chance.
     */
    public void showFullAd(int number) {

        int ad_num = new Random().nextInt(number);
        Log.d("Advert random", "Ads num :- " + ad_num);

        if (number == 1) {
            if (interstitialAds != null && interstitialAds.isLoaded()) {
                interstitialAds.show();
            } else {
                // Skipping while a load is running avoids starting a second request for the same
                // ad.
                if (!interstitialAds.isLoading()) {
                    AdLoard();
                }
            }

        } else {
            if (ad_num == 1) {
                if (interstitialAds != null && interstitialAds.isLoaded()) {
                    interstitialAds.show();
                } else {
                    if (!interstitialAds.isLoading()) {
                        AdLoard();
                    }
                }
            }
        }


    }

    public static int getRandomNumber(int number) {
        return new Random().nextInt(number);
    }

    public void LoadBanner(final AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        addTestDevice = new AdRequest.Builder();
        addTestDevice.addTestDevice("YOUR_TEST_DEVICE_ID");
        // The banner stays hidden until an ad actually loads, so a failed load leaves no empty
        // space.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                System.out.println("ad Loading Failed" + errorCode);
            }
        });
    }

}
