/*
 * Binds a list of Servant entries to servant_item rows, passing the shared Glide RequestManager
 * into each bind and routing four separate taps per row (description, video link, YouTube and
 * Facebook) to a ServantListener. The visibility passed to updateContentViews depends only on
 * position: row 0 gets VISIBLE and every other row gets GONE, so only the first row shows the part
 * of the holder that flag controls.
 */
package com.ralleria.prophetkacou.controller.adapter.servant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Servant;
import com.ralleria.prophetkacou.view.servant.ServantViewHolder;

import java.util.ArrayList;

public class ServantAdapter extends RecyclerView.Adapter<ServantViewHolder> {

    //FOR DATA
    private ArrayList<Servant> mServants;
    //FOR COMMUNICATION
    private ServantListener mListener;
    //FOR GLIDE
    private RequestManager mGlide;

    /**
     * Each method receives the bound servant and its adapter position so the host can act on that
     * specific entry.
     */
    public interface ServantListener {
        void clickOnDescription(Servant servant, int position);
        void clickOnVideoLink(Servant servant, int position);
        void clickOnYouTubeButton(Servant servant, int position);
        void clickOnFaceBookButton(Servant servant, int position);
    }
    /**
     * The RequestManager is stored once and handed to every bind rather than obtained per row.
     */
    public ServantAdapter(ArrayList<Servant> servants, RequestManager glide, ServantListener listener) {
        this.mServants = servants;
        this.mListener = listener;
        this.mGlide = glide;
    }


    @Override
    public ServantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.servant_item, parent, false);
        return new ServantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServantViewHolder holder, int position) {
        if (mServants.size() > 0) {
            Servant servant = mServants.get(position);
            // FIRST ITEM GETS VISIBLE, OTHERS GONE
            if (position == 0) {
                holder.updateContentViews(servant, mGlide, View.VISIBLE);
            }else {
                // Setting GONE explicitly matters because holders are recycled: a holder that last
                // showed row 0 would otherwise keep its VISIBLE state.
                holder.updateContentViews(servant, mGlide, View.GONE);
            }

            // All four listeners are reassigned on every bind so each recycled holder reports the
            // servant and position it currently shows.
            holder.getDescription().setOnClickListener(v -> mListener.clickOnDescription(servant, position));
            holder.getVideoLink().setOnClickListener(v -> mListener.clickOnVideoLink(servant, position));
            holder.getYouTubeButton().setOnClickListener(v -> mListener.clickOnYouTubeButton(servant, position));
            holder.getFaceBookButton().setOnClickListener(v -> mListener.clickOnFaceBookButton(servant, position));
        }
    }


    @Override
    public int getItemCount() {
        return mServants.size();
    }
}
