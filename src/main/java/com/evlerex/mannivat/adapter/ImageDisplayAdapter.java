/*
 * Displays a list of image urls in a RecyclerView, loading each with Picasso behind a progress
 * placeholder. Tapping an image opens DetailImageActivity with the tapped position and the full
 * url list, the same extras FavouriteAdapter sends.
 */
package com.evlerex.mannivat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerex.mannivat.DetailImageActivity;
import com.evlerex.mannivat.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageDisplayAdapter extends RecyclerView.Adapter<ImageDisplayAdapter.MyHolder> {


    private ArrayList<String> urlList;
    private String extraString="Hey guys!! check here I got Amazing App for Memes...";
    private Activity activity;

    public ImageDisplayAdapter(Activity activity, ArrayList<String> urls) {
        this.activity=activity;
        this.urlList = urls;
    }



    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Shows a toast if the list is empty at the moment a row view is created.
        if (urlList.size() == 0) {
            Toast.makeText(activity, "List empty", Toast.LENGTH_SHORT).show();
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item_view, parent, false);
        // A builder with nothing enabled gives a VM policy that detects nothing, and setVmPolicy
        // applies it to the whole process, not only to this adapter.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

   // The placeholder stays in the row's image view until Picasso finishes loading the url.
   Picasso.get().load(urlList.get(position)).placeholder(R.drawable.progress_animation).into(holder.image_view);

        holder.image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DetailImageActivity.class);

                intent.putExtra("url_position", position);
                // The whole list is serialized into the intent, along with the tapped position.
                intent.putExtra("urlArray", urlList);
                activity.startActivity(intent);
            }
        });

    }



    @Override
    public int getItemCount() {
        return urlList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView image_view;
        Button savefile;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
        }


    }
}
