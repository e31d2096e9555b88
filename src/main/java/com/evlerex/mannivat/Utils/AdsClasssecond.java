/*
 * Places Facebook ads into layouts that the caller supplies. The instance method starts a native
 * ad load; when the listener reports the ad as loaded, it inflates facebook_native_big, fills it
 * from the ad and appends it to the caller's LinearLayout. The static method builds a 50dp banner,
 * adds it to the caller's FrameLayout and loads it. In both cases this class attaches the view, so
 * the caller passes only the container and gets nothing back.
 */
package com.evlerex.mannivat.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.evlerex.mannivat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Loads Facebook native ads for one Context and Facebook banners into a given frame.
 */
public class AdsClasssecond {

    public static NativeAdLayout nativeAdLayout;

    private static final String TAG = "AdsClasssecond";

    private InterstitialAd fbFullscreen;
    public static NativeBannerAd nativeBannerAd;
    public static LinearLayout adViewnativebanner;
    private NativeAd fbNativeAds;
    private static NativeAd nativeAd;
    /**
     * The Context used for resources, inflation and the ad objects; every load from this instance
     * uses it.
     */
    private Context activity;


    public AdsClasssecond(Context activity) {
        this.activity = activity;
    }

    private int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min)) + 1;
    }

    /* Facebook Native ads code */
    public void loadFacebookNativeAdWithMedia(final LinearLayout nbContainer) {
        // Each call replaces fbNativeAds and starts a separate load; the listener below is tied to
        // this call's ad.
        fbNativeAds = new NativeAd(activity, activity.getResources().getString(R.string.Facebook_Native_Ad_ID));
        // The test device ID comes from a string resource and is registered before the load, so
        // that device is served test ads.
        AdSettings.addTestDevice(activity.getResources().getString(R.string.TestedDevide_id));
        fbNativeAds.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "onError facebook native adsmedia: " + ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load only logs; nothing is added, so the container stays as it was.
                Log.e(TAG, "onError facebook native ads: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad that loaded, even when a later call has put another in the field.
                NativeAd fbNativeAds = (NativeAd) ad;
                Log.e(TAG, "fb fullscreen onAdLoaded: ");
                LayoutInflater inflater = LayoutInflater.from(activity);

                // Inflating with attachToRoot false and then calling addView attaches the view
                // once; each loaded ad adds another child, so repeated calls on one container
                // stack ads.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_big, nbContainer, false);

                nbContainer.addView(adView);
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(fbNativeAds.getAdvertiserName());
                nativeAdSocialContext.setText(fbNativeAds.getAdSocialContext());
                nativeAdBody.setText(fbNativeAds.getAdBodyText());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when an ad has no call to action.
                nativeAdCallToAction.setVisibility(fbNativeAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(fbNativeAds.getAdCallToAction());

                // Failures in the AdChoices and click registration steps are caught and logged, so
                // the filled-in view stays in the container even if it ends up not registered for
                // clicks.
                try {
                    // Add the Ad Choices icon
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(activity, fbNativeAds, true);
                    adChoicesContainer.addView(adChoicesView);

                    // Register the whole ad view to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    // Only the root view is in the list, so a tap anywhere on the ad counts as a
                    // click.
                    clickableViews.add(adView);
                    fbNativeAds.registerViewForInteraction(
                            adView,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);
                } catch (Exception e) {
                    Log.e(TAG, "onAdLoaded: " + e);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "onLoggingImpression: ");
            }
        });
        fbNativeAds.loadAd();
    }

    /* Load facebook banner ads code */

    public static void loadFacebookBannerAd(Activity activity, FrameLayout frameLayout) {
        // Each call makes a new banner. Only frameLayout holds it, so it goes with its screen.
        AdView adView = new AdView(activity, activity.getResources().getString(R.string.facebook_banner_ads_id), AdSize.BANNER_HEIGHT_50);
        // The banner is added before loadAd, so the frame holds an empty ad view until content
        // arrives.
        frameLayout.addView(adView);
        AdListener adListener = new AdListener() {
            // Every callback is empty, so a load error leaves the blank banner in place with
            // nothing logged.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adView.setAdListener(adListener);
        adView.loadAd();
    }
}
