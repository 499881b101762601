/*
 * Binds a list of sermons to list rows, pairing each sermon with the song at the same index in a
 * parallel list and handing both, plus a display flag, to the row holder. Row taps reach the
 * Listener callbacks, which the holder wires up in bind. The context is held weakly and read back
 * when rows are inflated.
 */
package com.ralleria.prophetkacou.controller.adapter.predication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Predication;
import com.ralleria.prophetkacou.model.Song;
import com.ralleria.prophetkacou.view.ListPredicationViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PredicationAdapter extends RecyclerView.Adapter<ListPredicationViewHolder> {
    private ArrayList<Predication> mPredications;
    private ArrayList<Song> mSongs;
    /**
     * Held weakly so the adapter does not keep the context alive; onCreateViewHolder reads it back
     * with get().
     */
    private WeakReference<Context> mContextWeakReference;
    private Listener mListener;
    private String mDbFileName;

    public PredicationAdapter(Context context, String dbFileName, ArrayList<Predication> predications, ArrayList<Song> songs, Listener listener) {
        this.mPredications = predications;
        this.mSongs = songs;
        this.mListener = listener;
        this.mContextWeakReference = new WeakReference<>(context);
        this.mDbFileName = dbFileName;
    }

    @Override
    public ListPredicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListPredicationViewHolder(LayoutInflater.from(this.mContextWeakReference.get()).inflate(R.layout.list_predication, parent, false));
    }

    @Override
    public void onBindViewHolder(ListPredicationViewHolder holder, int position) {
        if (!mPredications.isEmpty()) {
            Predication predication = mPredications.get(position);
            // Songs are looked up by the same position as sermons, so the two lists must stay
            // index-aligned.
            Song song = mSongs.get(position);
            // The last updateUI argument is true only for the database file named here, compared
            // ignoring case, and only when the chapter text contains 139, 140 or 141 as a
            // substring; every other case passes false.
            if (mDbFileName.equalsIgnoreCase("matth25v6_zh.db")) {
                if (predication.getChapitre().contains("139") || predication.getChapitre().contains("140") || predication.getChapitre().contains("141")) {
                    holder.updateUI(predication, song, mContextWeakReference, true);
                } else {
                    holder.updateUI(predication, song, mContextWeakReference, false);
                }
            } else {
                holder.updateUI(predication, song, mContextWeakReference, false);
            }
            holder.bind(mListener, predication, song, position);
        }
    }

    /**
     * Replaces the song list without refreshing rows; bound rows show the new songs only after the
     * adapter is notified.
     */
    public void setSongs(ArrayList<Song> songs) {
        this.mSongs = songs;
    }

    @Override
    public int getItemCount() {
        return mPredications.size();
    }

    public interface Listener {
        void titleClickListener(Predication predication, Song song, int position);
        void shareSermonClickListener(Predication predication, int position);
        void downloadClickListener(Predication predication, Song song, int position);
    }
}
