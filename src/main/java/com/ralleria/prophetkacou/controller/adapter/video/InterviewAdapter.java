/*
 * Lists interview videos in interview_item rows, followed by one extra trailing row that shows an
 * "others videos" button instead of a card. getItemCount reports the list size plus one, so
 * onBindViewHolder also receives the position just past the last video. There, the bounds check
 * skips loading data and the last-position branch hides the card and shows the button. A tap on a
 * card goes to onClickOnItem, and a tap on the button goes to onClickOnOthersVideosButton.
 */
package com.ralleria.prophetkacou.controller.adapter.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Video;
import com.ralleria.prophetkacou.view.video.InterviewViewHolder;

import java.util.ArrayList;

public class InterviewAdapter extends RecyclerView.Adapter<InterviewViewHolder> {

    //FOR DATA
    private ArrayList<Video> mVideos;
    //FOR COMMUNICATION
    private Listener mListener;

    public interface Listener {
        void onClickOnItem(Video video, int position);
        void onClickOnOthersVideosButton();
    }
    public InterviewAdapter(ArrayList<Video> videos, Listener listener) {
        this.mVideos = videos;
        this.mListener = listener;
    }


    @Override
    public InterviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interview_item, parent, false);
        return new InterviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InterviewViewHolder holder, int position) {
        // With 3 videos the count is 4: positions 0 to 2 load a video, and position 3 fails
        // position < size, so no get call runs for the button row.
        if (mVideos.size() > 0 && position < mVideos.size()) {
            // Populate item
            Video video = mVideos.get(position);
            holder.populateItem(video);
            // Set item click listener
            holder.itemView.setOnClickListener(v -> mListener.onClickOnItem(video, position));
        }
        // Show othersVideos button only on last item
        if(position == getItemCount()-1) {
            //Show othersVideos button
            holder.showOthersVideoAndPhotosButton(View.VISIBLE);
            //Hide Card
            holder.setVisibilityOfCardView(View.GONE);
        } else {
            //Hide othersVideos button
            holder.showOthersVideoAndPhotosButton(View.GONE);
            //Show Card
            holder.setVisibilityOfCardView(View.VISIBLE);
        }

        // The button listener is set on every row, but the button is visible only on the last one.
        holder.getOthersVideos().setOnClickListener(v -> mListener.onClickOnOthersVideosButton());
    }


    @Override
    public int getItemCount() {
        // The +1 reserves the button row; with an empty list the count is 1 and only that row
        // appears, since position 0 equals getItemCount()-1.
        return mVideos.size()+1;
    }
}
