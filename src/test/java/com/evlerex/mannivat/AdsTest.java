/*
 * Robolectric tests of the ad code. They cover banner visibility on the favourites screen and the
 * Google interstitial loaded and shown on leaving it. They check how ShowADS chooses by
 * AdData.extraparameter, Constant.Priority and the turn saved in PrefrenceADS, and how the LoadAds
 * interstitial reloads. They also cover Facebook native and banner ads, and check that a destroyed
 * screen with a banner can be collected. Ad state sits in static fields, so setUp resets them
 * before each test and builds a MainActivity to show ads from.
 */
package com.evlerex.mannivat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evlerex.mannivat.Utils.AdData;
import com.evlerex.mannivat.Utils.AdsClassnewOne;
import com.evlerex.mannivat.Utils.AdsClasssecond;
import com.evlerex.mannivat.Utils.Constant;
import com.evlerex.mannivat.Utils.LoadAds;
import com.evlerex.mannivat.Utils.PrefrenceADS;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void setUp() {
        // Every test starts from extraparameter 3, priority 0 and no held interstitials, because
        // static values would otherwise carry over from the previous test; tests that need another
        // mode set it themselves.
        AdData.extraparameter = 3;
        Constant.Priority = 0;
        AdsClassnewOne.mInterstitialAd = null;
        AdsClassnewOne.facebookFullscren = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void waitForAds() {
        // Moves the paused main looper's clock on by 500 ms and runs whatever falls due; the tests
        // assume ad loads deliver their callbacks within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void goOffline() {
        // A null active network makes Connectivity.getNetworkInfo return null, which is the
        // offline case.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private InterstitialAd loadedFacebook() {
        // A Facebook interstitial for Constant.FB_inters, already loaded, ready to hand to
        // AdsClassnewOne.facebookFullscren.
        InterstitialAd ad = new InterstitialAd(app, Constant.FB_inters);
        ad.loadAd();
        waitForAds();
        return ad;
    }

    private static View banner(Activity screen) {
        // The ad view is the container's first child, so this fails if the container is empty.
        return ((FrameLayout) screen.findViewById(R.id.native_banner_ad_container)).getChildAt(0);
    }

    @Test
    public void bannerShowsOnceLoaded() {
        FavouriteActivity screen = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // The banner is GONE right after setup and turns VISIBLE only once the ad load completes.
        assertEquals(View.GONE, banner(screen).getVisibility());
        waitForAds();
        assertEquals(View.VISIBLE, banner(screen).getVisibility());
    }

    @Test
    public void bannerStaysHiddenOffline() {
        // The network is removed before the activity is built, so its onCreate already runs
        // offline.
        goOffline();
        FavouriteActivity screen = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        waitForAds();
        assertEquals(View.GONE, banner(screen).getVisibility());
    }

    @Test
    public void backPressLoadsGoogleInterstitialThenShowsItAndLoadsAnother() {
        FavouriteActivity first = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Pressing back finishes the screen at once and leaves a Google interstitial loading
        // rather than showing one.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // Kept so it can be compared after the second screen's close replaces it.
        com.google.android.gms.ads.InterstitialAd loaded = AdsClassnewOne.mInterstitialAd;
        assertFalse(loaded.isLoaded());
        waitForAds();
        assertTrue(loaded.isLoaded());

        FavouriteActivity second = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        Toolbar toolbar = second.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, so clicking every ImageButton
        // presses it without needing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The second close shows the loaded ad, which consumes it, and puts a new interstitial
        // that is already loading in its place.
        assertTrue(second.isFinishing());
        assertFalse(loaded.isLoaded());
        assertNotSame(loaded, AdsClassnewOne.mInterstitialAd);
        assertTrue(AdsClassnewOne.mInterstitialAd.isLoading());
    }

    @Test
    public void modeZeroAlternatesThroughTheSavedTurn() {
        // Mode 0 alternates between networks using the turn saved under Constant.type_ads.
        AdData.extraparameter = 0;
        PrefrenceADS preferences = new PrefrenceADS(activity);
        AdsClassnewOne.facebookFullscren = loadedFacebook();
        // With no turn saved yet, ShowADS neither records a turn nor shows the loaded Facebook ad.
        AdsClassnewOne.ShowADS(activity);
        assertNull(preferences.get_STRING(Constant.type_ads, null));
        assertTrue(AdsClassnewOne.facebookFullscren.isAdLoaded());

        // On Facebook's turn its ad is shown, so it is no longer loaded, and the saved turn passes
        // to Google.
        preferences.save_STRING(Constant.type_ads, Constant.ADS_FB);
        AdsClassnewOne.ShowADS(activity);
        assertFalse(AdsClassnewOne.facebookFullscren.isAdLoaded());
        assertEquals(Constant.ADS_GOOGLE, preferences.get_STRING(Constant.type_ads, null));

        // Google's turn with no Google ad ready shows the loaded Facebook one
        AdsClassnewOne.facebookFullscren = loadedFacebook();
        AdsClassnewOne.ShowADS(activity);
        // After the Facebook fallback on Google's turn, the saved turn is Facebook's again, not
        // Google's.
        assertFalse(AdsClassnewOne.facebookFullscren.isAdLoaded());
        assertEquals(Constant.ADS_FB, preferences.get_STRING(Constant.type_ads, null));
    }

    @Test
    public void facebookModesShowTheHandedInAd() {
        // Modes 1 and 2 each show the Facebook ad handed in; each pass loads a fresh one first.
        for (int mode = 1; mode <= 2; mode++) {
            AdData.extraparameter = mode;
            AdsClassnewOne.facebookFullscren = loadedFacebook();
            AdsClassnewOne.ShowADS(activity);
            assertFalse(AdsClassnewOne.facebookFullscren.isAdLoaded());
        }
    }

    @Test
    public void otherPriorityOrOfflineShowsNothing() {
        AdData.extraparameter = 1;
        AdsClassnewOne.facebookFullscren = loadedFacebook();
        // With priority 1 nothing is shown even though a Facebook ad is loaded.
        Constant.Priority = 1;
        AdsClassnewOne.ShowADS(activity);
        assertTrue(AdsClassnewOne.facebookFullscren.isAdLoaded());

        // Priority 0 with no network also shows nothing, so both a matching priority and a
        // connection are needed.
        Constant.Priority = 0;
        goOffline();
        AdsClassnewOne.ShowADS(activity);
        assertTrue(AdsClassnewOne.facebookFullscren.isAdLoaded());
    }

    @Test
    public void sharedInterstitialLoadsShowsAndReloadsAfterClose() {
        // Constructing LoadAds starts the interstitial load at once; the toast texts match
        // ToastAdListener's.
        LoadAds ads = new LoadAds(app);
        waitForAds();
        assertEquals("onAdLoaded()", ShadowToast.getTextOfLatestToast());
        // The close toast is already the latest one when showFullAd returns, and a further load
        // follows within the next wait.
        ads.showFullAd(1);
        assertEquals("onAdClosed()", ShadowToast.getTextOfLatestToast());
        waitForAds();
        assertEquals("onAdLoaded()", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedInterstitialReloadsAfterFailure() {
        String unit = Constant.g_inters;
        // The unit id is blanked so the load fails with code 1. The finally block puts the id
        // back, because Constant.g_inters is static and later tests read it.
        Constant.g_inters = "";
        try {
            new LoadAds(app);
            waitForAds();
            assertEquals("onAdFailedToLoad(1)", ShadowToast.getTextOfLatestToast());
            int shown = ShadowToast.shownToastCount();
            // One more wait brings exactly one more toast, from the load started again after the
            // failure.
            waitForAds();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
        } finally {
            Constant.g_inters = unit;
        }
    }

    @Test
    public void facebookNativeAdFillsTheContainer() {
        LinearLayout container = new LinearLayout(activity);
        // Nothing is added to the container until the native ad has loaded.
        new AdsClasssecond(activity).loadFacebookNativeAdWithMedia(container);
        assertEquals(0, container.getChildCount());
        waitForAds();

        View ad = container.getChildAt(0);
        // The loaded test ad has an empty title and an invisible call-to-action button, and an
        // AdChoicesView is placed in its own container.
        assertEquals("", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertTrue(((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
    }

    @Test
    public void facebookAdsOffline() {
        goOffline();
        LinearLayout container = new LinearLayout(activity);
        new AdsClasssecond(activity).loadFacebookNativeAdWithMedia(container);
        FrameLayout frame = new FrameLayout(activity);
        // Offline, the native ad adds no view, but the banner is still added to its frame at 50 dp
        // high; at density 2.0 that is 100 px.
        AdsClasssecond.loadFacebookBannerAd(activity, frame);
        waitForAds();

        assertEquals(0, container.getChildCount());
        assertEquals(1, frame.getChildCount());
        AdView banner = (AdView) frame.getChildAt(0);
        assertEquals(Math.round(50 * app.getResources().getDisplayMetrics().density), banner.getLayoutParams().height);
    }

    @Test
    public void facebookBannerLetsItsScreenGoOnceClosed() {
        // Loads a banner on a real activity, destroys the activity and drops every local
        // reference. The weak reference turning null then shows that nothing still reachable holds
        // the screen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout frame = new FrameLayout(screen.get());
        screen.get().addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AdsClasssecond.loadFacebookBannerAd(screen.get(), frame);
        waitForAds();
        WeakReference<MainActivity> closed = new WeakReference<>(screen.get());
        screen.pause().stop().destroy();
        // Both the controller and the frame refer to the activity, so both locals must be nulled
        // for it to become unreachable.
        screen = null;
        frame = null;

        // System.gc is only a request, hence up to ten tries before the check.
        for (int i = 0; i < 10 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }
}
