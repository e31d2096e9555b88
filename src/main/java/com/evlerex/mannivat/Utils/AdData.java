package com.evlerex.mannivat.Utils;

/**
 * Ad settings shared across the process as static fields. The values here apply until other code
 * assigns them. extraparameter 3 selects Google interstitials.
 */
public class AdData {

    public static String popupmessage = "";
    public static String popupappid = "";
    public static String popuptitle = "";
    public static String popupimage = "";

    public static int showrate = 0;
    public static String appname = "";
    public static String appicon = "";
    public static String appid = "";
    public static String ID = "";
    public static int showpopup = 1;

    /* Live 0 to 3 Index and each number used for below*/

    /*      0 = normal code without priority code
     *      1 for show facebook inters
     *      2 for show facebook fullscrren
     *      3 for show  google inters
     * */

    public static int extraparameter = 3;
    public static int forcetotap = 0;
    public static int extrasecondparameter = 0;
    public static int axc_clk = 10;
}
