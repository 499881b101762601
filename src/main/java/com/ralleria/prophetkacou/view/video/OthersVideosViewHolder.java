/*
 * Shows one Video row in the other-videos list by loading its thumbnail through the caller's Glide
 * RequestManager and filling in the title and description.
 */
package com.ralleria.prophetkacou.view.video;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.databinding.OthersVideosItemBinding;
import com.ralleria.prophetkacou.model.Video;

public class OthersVideosViewHolder extends RecyclerView.ViewHolder {
    private final OthersVideosItemBinding binding;

    public OthersVideosViewHolder(View view) {
        super(view);
        this.binding = OthersVideosItemBinding.bind(view);
    }

    public void updateWidget(Video video, RequestManager requestManager) {
        // The link is used as a video id inside the YouTube thumbnail URL. Glide loads that string
        // centered inside the image view and shows the app logo as a placeholder until the image
        // arrives.
        String videoUrl = "http://img.youtube.com/vi/" + video.getLink() + "/0.jpg";
        Uri.parse(videoUrl);
        requestManager.load(videoUrl)
                .apply(RequestOptions.centerInsideTransform())
                .placeholder(R.mipmap.logo_pkp)
                .into(this.binding.previewImage);

        this.binding.title.setText(video.getTitle());
        this.binding.description.setText(video.getDescription());
    }
}
