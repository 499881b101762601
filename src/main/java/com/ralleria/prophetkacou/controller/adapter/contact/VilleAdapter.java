/*
 * Lists Ville items in ville_item rows. Binding delegates display to the holder's updateView and
 * makes the whole row report its Ville and position to the VilleListener. setVilles swaps the
 * backing list without notifying the RecyclerView, so the caller must call a notify method
 * afterwards for the new list to appear.
 */
package com.ralleria.prophetkacou.controller.adapter.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Ville;
import com.ralleria.prophetkacou.view.contact.VilleViewHolder;

import java.util.ArrayList;

public class VilleAdapter extends RecyclerView.Adapter<VilleViewHolder> {

    private ArrayList<Ville> mVilles;
    private VilleListener mListener;

    public VilleAdapter(ArrayList<Ville> mVilles, VilleListener mListener) {
        this.mVilles = mVilles;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public VilleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ville_item, parent, false);
        return new VilleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VilleViewHolder holder, int position) {
        if (mVilles.size() > 0){
            Ville ville = mVilles.get(position);
            holder.updateView(ville);
            // Tapping anywhere on the row counts; the listener is replaced on each bind and
            // captures this binding's position.
            holder.itemView.setOnClickListener(view -> mListener.clickOnItemView(ville, position));
        }
    }

    @Override
    public int getItemCount() {
        return mVilles.size();
    }

    /**
     * From this call on, getItemCount and onBindViewHolder read the new list, but existing rows
     * stay as drawn until the adapter is notified.
     */
    public void setVilles(ArrayList<Ville> villes) {
        this.mVilles = villes;
    }

    public interface VilleListener{
        void clickOnItemView(Ville ville, int position);
    }
}
