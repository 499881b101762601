/*
 * Shows search hits as rows, passing each verse with the current pattern and search-mode flag to
 * the row holder, and reports taps on a row's content view through ResearchAdapListener. The
 * setters only swap stored values; rows change once the adapter is notified and rebinds.
 */
package com.ralleria.prophetkacou.controller.adapter.predication;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Verse;
import com.ralleria.prophetkacou.view.predication.ResearchViewHolder;

import java.util.ArrayList;

public class ResearchAdapter extends RecyclerView.Adapter<ResearchViewHolder> {
    private ArrayList<Verse> mVerses;
    private String mRegex;
    private boolean mIsSimpleSearch;
    private ResearchAdapListener mListener;

    public ResearchAdapter(ArrayList<Verse> verses, String regex, boolean isSimpleSearch, ResearchAdapListener listener) {
        this.mVerses = verses;
        this.mRegex = regex;
        this.mIsSimpleSearch = isSimpleSearch;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ResearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.research_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResearchViewHolder holder, int position) {
        // With an empty list getItemCount returns 0, so this guard only matters if binding is
        // requested anyway.
        if (mVerses.size() > 0) {
            Verse verse = mVerses.get(position);
            holder.updateView(verse, mRegex, mIsSimpleSearch);
            // The lambda captures this bind's verse and position, so a click reports the values
            // from the holder's most recent bind.
            holder.getContentView().setOnClickListener(view -> mListener.clickOnContentView(verse, position));
        }
    }

    @Override
    public int getItemCount() {
        return mVerses.size();
    }

    public ArrayList<Verse> getVerses() {
        return mVerses;
    }

    public void setVerses(ArrayList<Verse> verses) {
        this.mVerses = verses;
    }

    public String getRegex() {
        return mRegex;
    }

    public void setRegex(String regex) {
        this.mRegex = regex;
    }

    public boolean isSimpleSearch() {
        return mIsSimpleSearch;
    }

    public void setSimpleSearch(boolean simpleSearch) {
        this.mIsSimpleSearch = simpleSearch;
    }

    /**
     * Single callback, given the tapped row's verse and its adapter position.
     */
    public interface ResearchAdapListener {
        void clickOnContentView(Verse verse, int position);
    }
}
