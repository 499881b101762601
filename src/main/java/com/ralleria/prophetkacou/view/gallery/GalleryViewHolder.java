/*
 * Loads one photo thumbnail from its link into a gallery item with Glide, centered inside the
 * view. The description text and image are made visible only once the image is ready. If loading
 * fails, both are hidden so the row shows neither.
 */
package com.ralleria.prophetkacou.view.gallery;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralleria.prophetkacou.databinding.GalleryItemBinding;
import com.ralleria.prophetkacou.model.Photo;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

    private final GalleryItemBinding binding;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        binding = GalleryItemBinding.bind(itemView);
    }

    public void updateViews(Photo photo, RequestManager glide ){

        // The photo link is parsed into a Uri, and a listener is attached to switch visibility
        // according to the load result.
        glide.load(Uri.parse(photo.getLink()))
        .apply(RequestOptions.centerInsideTransform())
        .addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.descriptionView.setVisibility(View.GONE);
                binding.previewImage.setVisibility(View.GONE);
                // Returning false leaves Glide's own failure handling for the target in place.
                return false;
            }

           @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               binding.descriptionView.setVisibility(View.VISIBLE);
               binding.descriptionView.setText(photo.getDescription());
               binding.previewImage.setVisibility(View.VISIBLE);
               binding.previewImage.setImageDrawable(resource);
               // Returning true stops Glide from setting the drawable itself, so it is set on
               // previewImage directly just above.
               return true;
           }
       }).into(binding.previewImage);

    }

}
