/*
 * Feeds a RecyclerView from a list of Flag objects: onCreateViewHolder inflates a flag_item row
 * and hands the new FlagViewHolder the shared listener, onBindViewHolder pushes the Flag at the
 * bound position into that holder, and getItemCount reports the list size. The list reference is
 * stored as given, so later edits to it appear only after the caller notifies the adapter.
 */
package com.ralleria.prophetkacou.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Flag;
import com.ralleria.prophetkacou.view.FlagViewHolder;

import java.util.ArrayList;

public class FlagAdapter extends RecyclerView.Adapter<FlagViewHolder> {


    private ArrayList<Flag> mFlags;
    private Listener mListener;


    public FlagAdapter(ArrayList<Flag> flags, Listener listener) {
        this.mFlags = flags;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public FlagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.flag_item, parent, false);
        // The listener is given to the holder once, at creation, so one listener instance serves
        // every row and the holder does the click wiring.
        return new FlagViewHolder(view, this.mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FlagViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Flag flag = this.mFlags.get(position);
        // A null entry is skipped, so a recycled holder keeps whatever it last displayed.
        if (flag != null) {
            holder.updateUI(flag);
        }
    }

    @Override
    public int getItemCount() {
        return mFlags.size();
    }

    /**
     * The adapter never calls onClick itself; it only passes the listener on to each holder.
     */
    public interface Listener{
        void onClick(Flag flag);
    }
}
