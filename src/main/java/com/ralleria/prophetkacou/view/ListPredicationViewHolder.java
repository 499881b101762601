/*
 * Row holder for a list of sermons. updateUI shows chapter and title, picks the text colour, and
 * decides from the sermon and its song which share and download icons appear. bind attaches the
 * click handlers that report the row's sermon, song and position to the adapter listener.
 */
package com.ralleria.prophetkacou.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.adapter.predication.PredicationAdapter;
import com.ralleria.prophetkacou.databinding.ListPredicationBinding;
import com.ralleria.prophetkacou.model.Predication;
import com.ralleria.prophetkacou.model.Song;

import java.lang.ref.WeakReference;

public class ListPredicationViewHolder extends RecyclerView.ViewHolder {

    private final ListPredicationBinding binding;

    public ListPredicationViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ListPredicationBinding.bind(itemView);
    }

    // --------------- UPDATE UI'S METHOD ---------------

    @SuppressWarnings("ConstantConditions")
    public void updateUI(Predication predication, Song song, WeakReference<Context> weakReference, boolean highlightText) {
        binding.tvChapitre.setText(predication.getChapitre());
        binding.tvTitre.setText(predication.getTitre());
        // color
        if (highlightText) {
            binding.tvChapitre.setTextColor(weakReference.get().getResources().getColor(R.color.colorPrimary));
            binding.tvDoublePoint.setTextColor(weakReference.get().getResources().getColor(R.color.colorPrimary));
            binding.tvTitre.setTextColor(weakReference.get().getResources().getColor(R.color.colorPrimary));
        } else {
            binding.tvChapitre.setTextColor(weakReference.get().getResources().getColor(R.color.black));
            binding.tvDoublePoint.setTextColor(weakReference.get().getResources().getColor(R.color.black));
            binding.tvTitre.setTextColor(weakReference.get().getResources().getColor(R.color.black));
        }
        // visibility view
        if (predication.getLienPDF() != null) {
            binding.ivShareSermon.setVisibility(View.VISIBLE);
        } else {
            binding.ivShareSermon.setVisibility(View.GONE);
        }
        // audio
        if (predication.getNomAudio() != null) {
            binding.ivDownload.setVisibility(View.VISIBLE);
            if (!song.getLink().equals("")) {
                binding.ivDownload.setImageResource(R.drawable.download_sermon_orange);
            } else {
                binding.ivDownload.setImageResource(R.drawable.selector_download_audio);
            }
        } else {
            binding.ivDownload.setVisibility(View.GONE);
        }
    }

    // --------------- LISTENER ---------------

    public void bind(PredicationAdapter.Listener listener, Predication predication, Song song, int position) {
        // Each call replaces the previous handlers, so binding again on reuse keeps them from
        // reporting the old row's sermon or position; the share handler passes no song.
        itemView.setOnClickListener(view -> listener.titleClickListener(predication, song, position));
        binding.ivDownload.setOnClickListener(view -> listener.downloadClickListener(predication, song, position));
        binding.ivShareSermon.setOnClickListener(view -> listener.shareSermonClickListener(predication, position));
    }
}
