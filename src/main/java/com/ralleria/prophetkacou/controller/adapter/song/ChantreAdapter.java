/*
 * Displays Chantre entries in chantre_item rows, showing only each singer's name and leaving click
 * handling to the holder's bind method, which receives the ChantreListener. The adapter keeps a
 * reference to the list it was given and counts rows from that list's size.
 */
package com.ralleria.prophetkacou.controller.adapter.song;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Chantre;
import com.ralleria.prophetkacou.view.song.ChantreViewHolder;

import java.util.ArrayList;

public class ChantreAdapter extends RecyclerView.Adapter<ChantreViewHolder> {

    //FOR DATA
    private ArrayList<Chantre> mChantres;
    //FOR COMMUNICATION
    private ChantreListener mListener;

    /**
     * Implemented by the host to react when a row is tapped; it receives the chantre and its
     * position.
     */
    public interface ChantreListener {
        void onClickOnItem(Chantre chantre, int position);
    }
    public ChantreAdapter(ArrayList<Chantre> chantres, ChantreListener listener) {
        this.mChantres = chantres;
        this.mListener = listener;
    }


    @Override
    public ChantreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chantre_item, parent, false);
        return new ChantreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChantreViewHolder holder, int position) {
        // Guards against an empty list; since getItemCount returns the same size, binding is
        // normally not requested then.
        if (mChantres.size() > 0) {
            Chantre chantre = mChantres.get(position);

            // UPDATE VIEW WITH NAME
            holder.updateView(chantre.getName());
            // HANDLE CLICK ON ITEM VIEW
            holder.bind(chantre, mListener);
        }
    }


    @Override
    public int getItemCount() {
        return mChantres.size();
    }
}
