package com.evlerex.mannivat.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings kept in the app's private preferences, such as whose turn it is in Constant.type_ads.
 */
public class PrefrenceADS {

    private static final String PREFS_NAME = "ADS_PREF";
    private SharedPreferences preferences;

    public PrefrenceADS(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String get_STRING(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void save_STRING(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
