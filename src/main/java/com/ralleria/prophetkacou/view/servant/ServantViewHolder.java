/*
 * Shows one Servant in a RecyclerView row, filled by updateContentViews each time the row is
 * bound. The preview image is loaded through the caller's Glide RequestManager, the text fields
 * are set directly, and the video link and the page buttons are shown or removed depending on
 * whether their links exist. Getters expose the buttons and text views so the adapter can attach
 * its own listeners.
 */
package com.ralleria.prophetkacou.view.servant;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralleria.prophetkacou.databinding.ServantItemBinding;
import com.ralleria.prophetkacou.model.Servant;

public class ServantViewHolder extends RecyclerView.ViewHolder {

    private final ServantItemBinding binding;

    public ServantViewHolder(View view) {
        super(view);
        this.binding= ServantItemBinding.bind(view);
    }

    public Button getYouTubeButton() {
        return binding.youtubeButton;
    }

    public Button getFaceBookButton() {
        return binding.facebookButton;
    }

    public TextView getDescription() {
        return binding.description;
    }

    public TextView getVideoLink() {
        return binding.videoLink;
    }

    public void updateContentViews(Servant servant, RequestManager requestManager, int visibility) {
        requestManager.load(Uri.parse(servant.getImageLink()))
                .apply(RequestOptions.centerInsideTransform())
                .into(this.binding.previewImage);
        this.binding.titleTextView.setText(servant.getName());
        this.binding.description.setText(servant.getDetail());
        // Only a null video link removes this view, while each button below also needs a non-empty
        // link. Every branch sets a visibility, so a recycled row never keeps the previous item's
        // state.
        if (servant.getVideoLink() != null)
            this.binding.videoLink.setVisibility(View.VISIBLE);
        else {
            this.binding.videoLink.setVisibility(View.GONE);
        }
        if (servant.getYoutubePageLink() != null && !servant.getYoutubePageLink().isEmpty()) {
            this.binding.youtubeButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.youtubeButton.setVisibility(View.GONE);
        }
        if (servant.getFacebookPageLink() != null && !servant.getFacebookPageLink().isEmpty()) {
            this.binding.facebookButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.facebookButton.setVisibility(View.GONE);
        }
        // The title layout takes the caller's visibility value unchanged.
        this.binding.contentTitleLinearLayout.setVisibility(visibility);
    }
}
