/*
 * Holds app-wide static strings and flags: preference keys and values for choosing an ad network,
 * ad unit IDs, other keys and endpoint names, plus two network checks. The ad unit IDs feed the
 * banner and interstitial loaders in the activities and in AdsClassnewOne, and type_ads with
 * ADS_FB and ADS_GOOGLE drives AdsClassnewOne's alternation.
 */
package com.evlerex.mannivat.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Constant {

    /**
     * type_ads is the preference key, and the two values below are the only ones AdsClassnewOne
     * compares against; any other stored value stops its alternation.
     */
    public static String type_ads = "type_ads";
    public static String ADS_FB = "facebook";
    public static String ADS_GOOGLE = "google";



    /* Google ADS */

    public static String gappid = "ca-app-pub-3940256099942544~3347511713";

    public static String g_NativeAdvance = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Used by the banner that FavouriteActivity and ListingActivity build in code.
     */
    public static String g_Banner = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Read each time AdsClassnewOne.loadgoogle creates an interstitial.
     */
    public static String g_inters = "ca-app-pub-3940256099942544/1033173712";

    /* Facebook ADS */

    public static String FbBanner = "YOUR_PLACEMENT_ID";
    public static String FB_inters = "YOUR_PLACEMENT_ID";

    public static String FB_Native = "YOUR_PLACEMENT_ID";
    /**
     * Defaults to 0 when nothing assigns it, and 0 is the only value for which
     * AdsClassnewOne.ShowADS shows anything.
     */
    public static int Priority;
    public static final String NEW_TIMER_START = "new_timer_start";
    public static final String NEW_TIMER_START_Spin = "new_timer_start_Spin";


    public static String participateRP_Url = "participateRP";
    public static String isRated1 = "isRated1";
    public static String isRated2 = "isRated2";
    public static String isRated3 = "isRated3";
    public static String refferalbonus = "refferalbonus";
    public static boolean isfrommain = false;
    public static int showrateflag = 1;
    public static String refferalcode = "refferalcode";
    public static String st_passowrd;
    public static String islogin = "islogin";
    public static String is_spinner_collect = "is_spinner_collect";
    public static String is_luckycard_collect = "is_luckycard_collect";
    public static String start_id = "YOUR_START_APP_ID";
    public static String Credit = "Credit";
    //base url
    public static String url = "";
    public static String login_Url = "socialLogin";
    public static String claimBonus_Url = "claimBonus";


    public static  String getContestWinHistory_Url = "getContestWinHistory";
    public static  String getLifafaWinHistory_Url = "getLifafaWinHistory";
    public static  String getLifafaHistory_Url = "getLifafaHistory";
    public static  String getTransactionHistory_Url = "getTransactionHistory";
    public static String getRedeemHistory_Url = "getRedeemHistory";
    public static String getExtraBonusTask_Url = "getExtraBonusTask";
    public static String getRedeemOption_Url = "getRedeemOption";
    public static String getParticipateHistory_Url = "getParticipateHistory";
    public static String createRedeem_Url = "createRedeem";
    public static String getLifafa_Url = "getLifafa";




    /* chking Internet connection*/
    public static boolean isOnline(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting counts a network that is still being set up as online, so
        // ShowADS can go ahead before data can flow.
        boolean online = (ni != null && ni.isConnectedOrConnecting());
        return online;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stricter than isOnline: a network that is still connecting returns false here.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


}
