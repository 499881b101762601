/*
 * Shows Photo items in full_gallery_item rows, with each holder loading its image through the
 * Glide RequestManager passed in. The adapter also remembers which row was last long-pressed.
 * Binding installs a long-click listener that stores the bound position in the position field,
 * getPosition exposes it to the host, and onViewRecycled removes the listener so an off-screen
 * view stops reporting. The position is only as fresh as the last long press.
 */
package com.ralleria.prophetkacou.controller.adapter.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Photo;
import com.ralleria.prophetkacou.view.gallery.FullGalleryViewHolder;

import java.util.ArrayList;

public class FullGalleryAdapter extends RecyclerView.Adapter<FullGalleryViewHolder> {

    private ArrayList<Photo> mPhotos;
    private RequestManager mGlide;

    /**
     * Last long-pressed row; it stays 0 until the first long press.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public FullGalleryAdapter(ArrayList<Photo> mPhotos, RequestManager glide) {
        this.mPhotos = mPhotos;
        this.mGlide = glide;
    }

    @NonNull
    @Override
    public FullGalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.full_gallery_item, parent, false);
        return new FullGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FullGalleryViewHolder holder, int position) {
        if (mPhotos.size() > 0){
            Photo photo = mPhotos.get(position);
            holder.updateViews(photo, this.mGlide);

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This position is the captured bind parameter, which shadows the field, so it
                    // stores the index of the row that was pressed.
                    setPosition(position);
                    // Returning false leaves the event unconsumed, so the view's own long-press
                    // handling, such as a context menu, still runs.
                    return false;
                }
            });

        }
    }

    @Override
    public void onViewRecycled(@NonNull FullGalleryViewHolder holder) {
        // Cleared before the holder returns to the pool; the next bind installs a fresh listener.
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return this.mPhotos.size();
    }
}
