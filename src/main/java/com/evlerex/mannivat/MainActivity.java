/*
 * Each click starts its target with a plain explicit intent and no extras. This screen is never
 * finished, so it stays beneath whichever screen it opened on the back stack.
 */
package com.evlerex.mannivat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: one button opens the wallpaper list, the other the favourites.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_wallpapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed because inside the anonymous listener a bare this is
                // the OnClickListener.
                startActivity(new Intent(MainActivity.this, ListingActivity.class));
            }
        });
        findViewById(R.id.btn_favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FavouriteActivity.class));
            }
        });
    }
}
