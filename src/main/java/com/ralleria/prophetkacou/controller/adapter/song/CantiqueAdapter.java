/*
 * Lists Cantique entries in cantique_item rows, pairing each one with the Song at the same index
 * in a parallel list, so mSongs must hold at least as many entries as mCantiques. mSelectedItem is
 * passed into every bind so the holder can mark the selected row, and taps are forwarded to the
 * CantiqueListener through the holder's bind method. Changes made through setSelectedItem or
 * setSongs appear only when rows are bound again.
 */
package com.ralleria.prophetkacou.controller.adapter.song;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Cantique;
import com.ralleria.prophetkacou.model.Song;
import com.ralleria.prophetkacou.view.song.CantiqueViewHolder;

import java.util.ArrayList;

public class CantiqueAdapter extends RecyclerView.Adapter<CantiqueViewHolder> {

    // FOR DATA
    private ArrayList<Cantique> mCantiques;
    /**
     * Indexed in step with mCantiques; if this list is shorter, get(position) throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<Song> mSongs;
    // FOR COMMUNICATION
    private CantiqueListener mCantiqueListener;
    // FOR RECYCLERVIEW ITEM POSITION
    private int mSelectedItem;

    public interface CantiqueListener {
        void onClickOnView(Cantique cantique, int position);
        void onClickOnDownloadView(Cantique cantique, Song song, int position);
    }

    public CantiqueAdapter(ArrayList<Cantique> cantiques, ArrayList<Song> songs, int selectedItem, CantiqueListener cantiqueListener) {
        this.mCantiques = cantiques;
        this.mSongs = songs;
        this.mCantiqueListener = cantiqueListener;
        this.mSelectedItem = selectedItem;
    }


    @Override
    public CantiqueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cantique_item, parent, false);
        return new CantiqueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CantiqueViewHolder holder, int position) {
        if (mCantiques.size() > 0) {
            Cantique cantique = mCantiques.get(position);
            Song song = mSongs.get(position);
            // TRUE WHEN THE LINK IS NOT EMPTY AND NOT AN HTTP LINK
            if (!song.getLink().equals("") && !song.getLink().contains("http")) {
                // The flag is true for a nonempty link without "http", such as a plain file name,
                // and false for an empty link or a web address; getLink must not return null, or
                // equals throws.
                holder.updateViews(cantique, position, mSelectedItem, true);
            }else {
                holder.updateViews(cantique, position, mSelectedItem, false);
            }

            // ENABLE CLICK LISTENER
            holder.bind(cantique, song, mCantiqueListener);
        }
    }

    // SELECTED ITEM INDEX
    public int getSelectedItem() {
        return mSelectedItem;
    }
    /**
     * Only stores the index; rows show the new selection once the caller notifies the adapter.
     */
    public void setSelectedItem(int selectedItem) {
        this.mSelectedItem = selectedItem;
    }


    @Override
    public int getItemCount() {
        return mCantiques.size();
    }

    /**
     * Replaces the parallel list without notifying, so it must stay index-aligned with mCantiques
     * and be followed by a refresh.
     */
    public void setSongs(ArrayList<Song> songs) {
        this.mSongs = songs;
    }
}
