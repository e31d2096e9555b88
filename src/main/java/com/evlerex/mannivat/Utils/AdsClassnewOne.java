/*
 * Decides, on each call to ShowADS, whether to show a Google or Facebook interstitial, using
 * static fields shared by every screen that calls it. Constant.Priority must be 0 and the device
 * online for anything to happen; AdData.extraparameter then picks the mode: 0 alternates networks
 * through a saved preference, 1 and 2 show the Facebook ad, and 3 shows the Google ad. Only
 * loadgoogle creates an ad object here, and facebookFullscren is shown only if it has been set and
 * loaded. Ads are shown only when already loaded, so a call that finds none shows nothing and, in
 * mode 3, starts a load for a later call.
 */
package com.evlerex.mannivat.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

public class AdsClassnewOne {
    public static Context activity;
    public static Activity activityfinish;
    private static final String TAG = "AdsClassnewOne";
    /**
     * One Google interstitial shared by all callers; loadgoogle replaces it with a new object each
     * time it runs.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd; //google inetrstial ads variable
    public static InterstitialAd facebookFullscren; //facebook fullscreen ads variable
    public static boolean isfacebookfailed = false;
    public static boolean isgooglefailed = false;


    private static String placementIds;

    /* return random number*/
    public static int getRandomNumber(int max) {
        Random random = new Random();
        // Returns 0 to max-1; nextInt throws IllegalArgumentException when max is 0 or negative.
        return random.nextInt(max);
    }

    /*check internet connection if connected then return true else return false */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike Constant.isOnline, this needs the network to be connected, not just connecting.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /* ads show code*/
    public static void ShowADS(Activity activity) {
        activityfinish = activity;
        if (Constant.isOnline(activityfinish)) {
            int mpriority = Constant.Priority;
            Log.e(TAG, "Priority : " + mpriority);
            Log.e(TAG, "AdData.extraparameter Priority : " + AdData.extraparameter);
            if (mpriority == 0) {
                /* Normal Works*/
                if (AdData.extraparameter == 0) {
                    // Mode 0 alternates: the saved value names whose turn it is, and it is flipped
                    // before showing, so the turn passes even when no ad is ready. If the value is
                    // neither string, including the empty default, no branch runs and this call
                    // saves nothing.
                    if (new PrefrenceADS(activityfinish).get_STRING(Constant.type_ads, "").equals(Constant.ADS_FB)) {


                        Log.e(TAG, "ShowADS: facebook turn");
                        new PrefrenceADS(activityfinish).save_STRING(Constant.type_ads, Constant.ADS_GOOGLE);

                        if (facebookFullscren != null && facebookFullscren.isAdLoaded()) {
                            facebookFullscren.show();
                        }
                    } else if (new PrefrenceADS(activityfinish).get_STRING(Constant.type_ads, "").equals(Constant.ADS_GOOGLE)) {

                        Log.e(TAG, "ShowADS: google turn");
                        new PrefrenceADS(activityfinish).save_STRING(Constant.type_ads, Constant.ADS_FB);

                        // On Google's turn a loaded Facebook ad is the fallback; on Facebook's
                        // turn there is no Google fallback.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else if (facebookFullscren != null && facebookFullscren.isAdLoaded()) {
                            facebookFullscren.show();
                        }
                    }
                }

                /* Faceboo Inteterstial Ads show */

                if (AdData.extraparameter == 1) {
                    if (facebookFullscren != null && facebookFullscren.isAdLoaded()) {
                        facebookFullscren.show();
                    }
                }

                /* Faceboo Fullscreen Ads show */
                if (AdData.extraparameter == 2) {
                    if (facebookFullscren != null && facebookFullscren.isAdLoaded()) {
                        facebookFullscren.show();
                    }
                }

                /* google Inteterstial ads show condition*/

                if (AdData.extraparameter == 3) {
                    // Mode 3: a missing or unloaded ad starts a new load instead, so this call
                    // shows nothing and a later call can show the ad once it has loaded.
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        loadgoogle(activityfinish);
                    }
                }
            }
        }
    }

    public static void loadgoogle(final Activity activity) {
        if (isNetworkAvailable(activity)) {
            // A fresh object on each call, so an ad already loaded into the old object is dropped.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
            // set the ad unit ID

            mInterstitialAd.setAdUnitId(Constant.g_inters);
            AdRequest request = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(request);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    Log.e(TAG, "google onAdLoaded: ");
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloading on close in mode 3 keeps an ad ready for the next ShowADS call.
                    if (AdData.extraparameter == 3) {
                        loadgoogle(activity);
                    } else {
                        Log.e(TAG, "onAdClosed: ");
                    }
                    Log.e(TAG, "onAdClosed: ");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e(TAG, "onAdImpression: ");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e(TAG, "onAdClicked: ");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e(TAG, "onAdFailedToLoad: " + errorCode);

                    // In mode 0 a failed Google load sets the saved turn to Facebook and starts
                    // another Google load at once; this repeats on each failure while
                    // isfacebookfailed is false.
                    if (AdData.extraparameter == 0 && (!isfacebookfailed)) {
                        new PrefrenceADS(activity).save_STRING(Constant.type_ads, Constant.ADS_FB);
                        loadgoogle(activity);
                    }


                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    Log.e(TAG, "onAdLeftApplication: ");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.e(TAG, "onAdOpened: ");
                }
            });
        }

    }

}
