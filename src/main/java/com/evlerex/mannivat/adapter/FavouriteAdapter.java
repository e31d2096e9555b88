/*
 * Shows the stored favorite image urls in a RecyclerView, each row with an image and a remove
 * button. Tapping an image opens DetailImageActivity with the tapped position and the whole url
 * list. Tapping remove deletes that url from the in-memory list, saves the shortened list through
 * MyStorage and redraws all rows.
 */
package com.evlerex.mannivat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlerex.mannivat.DetailImageActivity;
import com.evlerex.mannivat.R;
import com.evlerex.mannivat.Utils.MyStorage;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyHolder> {


    /**
     * Same list object the caller passed in, so removals here also change the caller's list.
     */
    private ArrayList<String> urlList;
    private Context context;
    private MyStorage myStorage;


    public FavouriteAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urlList = urls;
        myStorage = new MyStorage();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final String url = urlList.get(position);
        Glide.with(holder.img_view.getContext())
                .load(url)
                .into(holder.img_view);

        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailImageActivity.class);
                intent.putExtra("url_position", position);
                // ArrayList<String> is Serializable, so the detail screen receives every url, not
                // just the tapped one.
                intent.putExtra("urlArray", FavouriteAdapter.this.urlList);
                context.startActivity(intent);

            }
        });

        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Item removed from favourites", Toast.LENGTH_SHORT).show();
                // Removes by value, so if the same url is listed twice only the first match goes.
                urlList.remove(url);

                // removeFavorite overwrites the stored favorites with the whole remaining list.
                myStorage.removeFavorite(context, urlList);
                // A full refresh rebinds every row, so each row picks up its new position and url
                // after the removal.
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return urlList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView img_view, remove;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            remove = itemView.findViewById(R.id.remove);
            img_view = itemView.findViewById(R.id.img_view);
        }
    }
}
