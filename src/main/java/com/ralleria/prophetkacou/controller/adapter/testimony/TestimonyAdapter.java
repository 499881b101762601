/*
 * Shows Testimony entries in testimony_item rows without any callback interface; each bind fills
 * the holder from the testimony at that position. The row count follows the list held by
 * reference, so the owner must notify the adapter after changing that list.
 */
package com.ralleria.prophetkacou.controller.adapter.testimony;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Testimony;
import com.ralleria.prophetkacou.view.testimony.TestimonyViewHolder;

import java.util.ArrayList;

public class TestimonyAdapter extends RecyclerView.Adapter<TestimonyViewHolder> {

    //FOR DATA
    private ArrayList<Testimony> mTestimonies;

    /**
     * Stores the caller's list itself rather than a copy, so the caller and the adapter share it.
     */
    public TestimonyAdapter(ArrayList<Testimony> testimonies) {
        this.mTestimonies = testimonies;
    }


    @Override
    public TestimonyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testimony_item, parent, false);
        return new TestimonyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestimonyViewHolder holder, int position) {
        // Skips binding when the list is empty, which getItemCount already makes unlikely.
        if (mTestimonies.size() > 0) {
            Testimony testimony = mTestimonies.get(position);

            holder.updateViews(testimony);
            holder.getTitleView().setOnClickListener(v -> {});
        }
    }


    @Override
    public int getItemCount() {
        return mTestimonies.size();
    }
}
