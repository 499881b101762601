/*
 * Shows one Video row in an interview list by loading a preview image with Picasso and setting the
 * title. A row can instead serve as the button to further videos: showOthersVideoAndPhotosButton
 * applies the given visibility to that button, and the card is visible exactly when the button is
 * not.
 */
package com.ralleria.prophetkacou.view.video;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.databinding.InterviewItemBinding;
import com.ralleria.prophetkacou.model.Video;
import com.squareup.picasso.Picasso;

public class InterviewViewHolder extends RecyclerView.ViewHolder {

    private final InterviewItemBinding binding;

    public InterviewViewHolder(View view) {
        super(view);
            this.binding= InterviewItemBinding.bind(view);
    }

    public Button getOthersVideos() {
        return binding.othersVideosButton;
    }

    public ImageView getPreviewImage() {
        return binding.previewImage;
    }

    public TextView getTitleTV() {
        return binding.title;
    }

    public void showOthersVideoAndPhotosButton(int visibility) {
        this.binding.othersVideosButton.setVisibility(visibility);
        // Any value other than View.VISIBLE, including INVISIBLE, brings the card back.
        if (visibility == View.VISIBLE)
            this.binding.cardView.setVisibility(View.GONE);
        else
            this.binding.cardView.setVisibility(View.VISIBLE);
    }

    public void populateItem(Video video) {
        Uri videoUrl;
        // The link is treated as a video id and inserted as the path segment after vi/ in the
        // YouTube thumbnail URL, followed by 0.jpg. The app logo shows while the image loads. A
        // null or empty link goes to the else branch instead.
        if (video.getLink() != null && !video.getLink().equalsIgnoreCase("")) {
            videoUrl = Uri.parse("http://img.youtube.com/vi/" + video.getLink() + "/0.jpg");
            Picasso.get().load(videoUrl)
                    .placeholder(R.mipmap.logo_pkp)
                    .into(this.binding.previewImage);
        } else {
            // A recycled row drops the previous video's preview.
            Picasso.get().cancelRequest(this.binding.previewImage);
            this.binding.previewImage.setImageResource(R.mipmap.logo_pkp);
        }

        this.binding.title.setText(video.getTitle());
    }

    public void setVisibilityOfCardView(int visibility) {
        this.binding.cardView.setVisibility(visibility);
    }
}
