/*
 * Persists the favorites list as one JSON array string in the app's private shared preferences.
 * storeFavorites writes the whole list and loadFavorites reads it back. addFavorite loads, appends
 * and stores. removeFavorite simply stores whatever list the caller has already edited.
 */
package com.evlerex.mannivat.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyStorage {

    public static final String PREFS_NAME = "MY_APP";
    public static final String FAVORITES = "Favorite";


    // This four methods are used for maintaining favorites.
    public void storeFavorites(Context context, ArrayList<String> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        GsonBuilder gsonb = new GsonBuilder();
        // Strings are written as plain JSON strings, so these exclusion settings don't change the
        // stored array.
        gsonb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonb.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonb.create();


        String jsonFavorites = gson.toJson(favorites);
        editor.putString(FAVORITES, jsonFavorites);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value for a following loadFavorites.
        editor.apply();
    }

    /**
     * Returns null, not an empty list, when nothing was ever stored.
     */
    public ArrayList loadFavorites(Context context) {
        SharedPreferences settings;
        List favorites;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);

            GsonBuilder gsonb = new GsonBuilder();
            gsonb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
            gsonb.excludeFieldsWithoutExposeAnnotation();
            Gson gson = gsonb.create();

            favorites = Arrays.asList(gson.fromJson(jsonFavorites, String[].class));
            // Arrays.asList is fixed-size, so this copy is needed for addFavorite to append.
            favorites = new ArrayList(favorites);
        } else
            return null;
        return (ArrayList) favorites;
    }

    public void addFavorite(Context context, String product) {
        List favorites = loadFavorites(context);
        if (favorites == null)
            favorites = new ArrayList();
        // There is no duplicate check, so adding a product already present stores it twice.
        favorites.add(product);
        storeFavorites(context, (ArrayList) favorites);
    }

    /**
     * Replaces the stored list with product as given; a null list leaves storage unchanged.
     */
    public void removeFavorite(Context context,ArrayList<String> product) {
        if (product != null) {
            storeFavorites(context, product);

        }
    }
}
