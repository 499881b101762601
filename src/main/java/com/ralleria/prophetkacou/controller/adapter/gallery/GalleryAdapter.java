/*
 * Lists Photo items in gallery_item rows. Each holder loads its image through the Glide
 * RequestManager the adapter was given. A tap on any row is forwarded to the GalleryListener with
 * that row's Photo and position, and the host decides what to do with it.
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
import com.ralleria.prophetkacou.view.gallery.GalleryViewHolder;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    private ArrayList<Photo> mPhotos;
    private GalleryListener mListener;
    /**
     * A shared Glide manager, whose requests follow the lifecycle of whatever it was obtained
     * from; every holder loads through it.
     */
    private RequestManager mGlide;

    public GalleryAdapter(ArrayList<Photo> photos, GalleryListener listener, RequestManager glide) {
        this.mPhotos = photos;
        this.mListener = listener;
        this.mGlide = glide;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gallery_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        if (mPhotos.size() > 0){

            Photo photo = mPhotos.get(position);
            holder.updateViews(photo, this.mGlide);

            // The whole row is the click target; the listener is replaced on each bind and
            // captures the Photo and position of this binding.
            holder.itemView.setOnClickListener(view -> mListener.clickOnItemView(photo, position));
        }
    }

    @Override
    public int getItemCount() {
        return this.mPhotos.size();
    }

    /**
     * Implemented by the host to receive the tapped Photo and its adapter position.
     */
    public interface GalleryListener{
        void clickOnItemView(Photo  photo, int position);
    }
}
