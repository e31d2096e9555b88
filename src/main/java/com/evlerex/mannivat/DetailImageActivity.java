/*
 * Shows one image from a list of URLs passed in by the launching intent, loaded with Picasso
 * behind a progress placeholder. A button appends that URL to the favourites kept by MyStorage.
 */
package com.evlerex.mannivat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evlerex.mannivat.Utils.MyStorage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the image at url_position of urlArray; its button adds that URL to the favourites.
 */
public class DetailImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_image);

        // The launcher must put a serializable ArrayList under urlArray; url_position defaults to
        // 0, so an intent without a position shows the first URL.
        ArrayList<String> urlArray = (ArrayList<String>) getIntent().getSerializableExtra("urlArray");
        final String url = urlArray.get(getIntent().getIntExtra("url_position", 0));
        // Picasso loads asynchronously, so the animated placeholder stays until the image arrives
        // or the load ends without one.
        Picasso.get().load(url).placeholder(R.drawable.progress_animation).into((ImageView) findViewById(R.id.detail_image));

        findViewById(R.id.btn_add_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyStorage().addFavorite(getApplicationContext(), url);
                Toast.makeText(DetailImageActivity.this, "Added to favourites", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
