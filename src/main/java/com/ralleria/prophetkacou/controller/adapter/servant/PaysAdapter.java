/*
 * Shows a list of Pays objects in a RecyclerView, inflating a pays_item row for each and reporting
 * a tapped row to a PaysListener with its country and position. The adapter keeps the list passed
 * in by reference, getItemCount reads its current size, and setPays swaps in a different list.
 */
package com.ralleria.prophetkacou.controller.adapter.servant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Pays;
import com.ralleria.prophetkacou.view.servant.PaysViewHolder;

import java.util.ArrayList;

public class PaysAdapter extends RecyclerView.Adapter<PaysViewHolder> {

    //FOR DATA
    private ArrayList<Pays> mPays;
    //FOR LISTENER
    private PaysListener mListener;

    /**
     * Implemented by the host to react when a country row is tapped.
     */
    public interface PaysListener {
        void clickOnItemView(Pays country, int position);
    }

    public PaysAdapter(ArrayList<Pays> pays, PaysListener listener) {
        this.mPays = pays;
        this.mListener = listener;
    }


    @Override
    public PaysViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pays_item, parent, false);
        return new PaysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaysViewHolder holder, int position) {
        // Skips binding when the list is empty; getItemCount returns the same size, so binding is
        // normally not requested in that case.
        if (mPays.size() > 0) {
            Pays pays = mPays.get(position);
            holder.updateView(pays);

            // The lambda captures the country and position of this bind, so a recycled holder
            // reports the entry it currently shows.
            holder.itemView.setOnClickListener(v -> mListener.clickOnItemView(pays, position));
        }
    }



    @Override
    public int getItemCount() {
        return mPays.size();
    }
    // UPDATE COUNTRY
    public ArrayList<Pays> getPays() {
        return mPays;
    }
    /**
     * Only replaces the reference, so the caller must notify the adapter afterwards for the new
     * list to be drawn.
     */
    public void setPays(ArrayList<Pays> pays) { mPays = pays; }
}
