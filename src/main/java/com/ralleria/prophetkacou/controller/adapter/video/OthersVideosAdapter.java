/*
 * Shows Video entries in others_videos_item rows, loading each one through the Glide
 * RequestManager supplied by the host and reporting a tapped row, with its video and position, to
 * a Listener. Unlike the interview list it has no extra footer row, so the count equals the list
 * size.
 */
package com.ralleria.prophetkacou.controller.adapter.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Video;
import com.ralleria.prophetkacou.view.video.OthersVideosViewHolder;

import java.util.ArrayList;

public class OthersVideosAdapter extends RecyclerView.Adapter<OthersVideosViewHolder> {

    //FOR DATA
    private ArrayList<Video> mVideos;
    //FOR COMMUNICATION
    private Listener mListener;
    //FOR GLIDE
    RequestManager glide;

    public interface Listener {
        void onClickItemView(Video video, int position);
    }
    /**
     * The same RequestManager is reused for every bound row instead of being created per holder.
     */
    public OthersVideosAdapter(ArrayList<Video> videos, RequestManager glide, Listener listener) {
        this.mVideos = videos;
        this.glide = glide;
        this.mListener = listener;
    }


    @Override
    public OthersVideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.others_videos_item, parent, false);
        return new OthersVideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OthersVideosViewHolder holder, int position) {
        if (mVideos.size() > 0) {
            Video video = mVideos.get(position);

            // The RequestManager goes to the holder on each bind so it can load the media for this
            // video.
            holder.updateWidget(video, glide);

            // Replaced on each bind so a recycled holder reports the video and position it now
            // shows.
            holder.itemView.setOnClickListener(v -> mListener.onClickItemView(video, position));
        }
    }


    @Override
    public int getItemCount() {
        return mVideos.size();
    }
}
