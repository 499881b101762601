/*
 * Loads one photo from its link into a full-size gallery item with Glide, centered inside the
 * view. The description and image appear only once loading succeeds, and both are hidden if it
 * fails. The item also offers a context menu with a single download entry.
 */
package com.ralleria.prophetkacou.view.gallery;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.databinding.FullGalleryItemBinding;
import com.ralleria.prophetkacou.model.Photo;

public class FullGalleryViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {


    private final FullGalleryItemBinding binding;

    public FullGalleryViewHolder(View itemView) {
        super(itemView);
        binding = FullGalleryItemBinding.bind(itemView);
        // Registering this holder as the listener makes the item long-clickable and lets it build
        // a menu on long press. The chosen item reaches the host's context-item callback, not this
        // class.
        itemView.setOnCreateContextMenuListener(this);
    }


    public void updateViews(Photo photo, RequestManager glide ){



        // The link string is parsed into a Uri for Glide. The listener decides which views show
        // for each outcome.
        glide.load(Uri.parse(photo.getLink()))
                .apply(RequestOptions.centerInsideTransform())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.descriptionView.setVisibility(View.GONE);
                        binding.previewImage.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its own failure handling for the
                        // target after both views are hidden.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.descriptionView.setVisibility(View.VISIBLE);
                        binding.descriptionView.setText(photo.getDescription());
                        binding.previewImage.setVisibility(View.VISIBLE);
                        binding.previewImage.setImageDrawable(resource);
                        // Returning true tells Glide the resource has been handled, so Glide does
                        // not set it on the target. That is why the drawable is set by hand just
                        // above.
                        return true;
                    }
                }).into(binding.previewImage);

    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Adds one entry with group 0 and order 0. Its id, R.id.download, is what the selection
        // callback receives.
        contextMenu.add(0, R.id.download, 0, R.string.downloading);
    }
}
