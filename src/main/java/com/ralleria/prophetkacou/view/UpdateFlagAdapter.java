/*
 * Adapter for the list of downloadable databases, with one row per LeanDatabase. Each row is bound
 * by UpdateFlagViewHolder with the shared Glide manager and the row's position, so its buttons can
 * call back with that index.
 */
package com.ralleria.prophetkacou.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.LeanDatabase;

import java.util.List;

public class UpdateFlagAdapter extends RecyclerView.Adapter<UpdateFlagViewHolder> {

    private RequestManager glide;
    private Listener callback;

    private List<LeanDatabase> mLeanDatabases;

    public UpdateFlagAdapter(List<LeanDatabase> list, RequestManager glide, Listener callback){
        // The list is kept as given, so its size and order decide the rows and the positions
        // passed to the listener.
        this.mLeanDatabases = list;
        this.glide = glide;
        this.callback = callback;
    }

    @Override
    public UpdateFlagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.update_flag_item, parent, false);
        return new UpdateFlagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpdateFlagViewHolder holder, int position) {
        holder.updateUI(glide, position,
                mLeanDatabases.get(position),
                this.callback);
    }

    @Override
    public int getItemCount() {
        return mLeanDatabases.size();
    }

    /**
     * The three click methods receive the adapter position of the tapped row, which is an index
     * into the list given to the constructor.
     */
    public interface Listener {
        void onClickOnDownloadDB(int position);
        void onClickOnDeleteDB(int position);
        void onClickOnUpdateDB(int position);

        void onDataChanged();
    }
}
