/*
 * Shows one contact_item row for each Assemblee and pairs it with the Ruler at the same index in a
 * parallel list. Both lists are read by position, while the count comes only from the Assemblee
 * list, so mRulers needs at least as many entries. Binding fills the holder's views and wires its
 * YouTube and Facebook buttons to the ContactListener, passing the row's Ruler and position.
 */
package com.ralleria.prophetkacou.controller.adapter.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Assemblee;
import com.ralleria.prophetkacou.model.Ruler;
import com.ralleria.prophetkacou.view.contact.ContactViewHolder;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    private ArrayList<Assemblee> mAssemblees;
    private ArrayList<Ruler> mRulers;
    private ContactListener mListener;

    /**
     * Index i of rulers belongs with index i of assemblees; the lists are stored as given, not
     * copied.
     */
    public ContactAdapter(ArrayList<Assemblee> assemblees, ArrayList<Ruler> rulers, ContactListener mListener) {
        this.mAssemblees = assemblees;
        this.mRulers = rulers;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.contact_item, parent, false);

        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // With an empty list, getItemCount is 0 and no bind happens, so this check does not change
        // behavior.
        if (mAssemblees.size() > 0){
            Assemblee cAssemblee = mAssemblees.get(position);
            Ruler cRuler = mRulers.get(position);

            holder.updateViews(cAssemblee, cRuler);

            // Both click listeners are set again on every bind, which replaces those left by a
            // recycled holder. Each one captures the Ruler and position of this binding.
            holder.getYouTubeButton().setOnClickListener(view -> mListener.clickOnYouTubeButton(cRuler, position));
            holder.getFaceBookButton().setOnClickListener(view -> mListener.clickOnFaceBookButton(cRuler, position));
        }
    }

    @Override
    public int getItemCount() {
        return this.mAssemblees.size();
    }

    public interface ContactListener{
        void clickOnYouTubeButton(Ruler ruler, int position);
        void clickOnFaceBookButton(Ruler ruler, int position);
    }
}
