/*
 * Displays a sermon's verses with a live, accent-insensitive search filter and selection
 * highlighting. Rows bind from mFilteredVerses, which the inner filter replaces with matches taken
 * from mVerses; each constraint is also kept in mConstraint and passed to every row. Depending on
 * sermon number and position, rows show fixed top or bottom images, and the last row can carry a
 * similar-sermon text. Selection state is read from the hosting ReadPredicationActivity, using its
 * first or second action-mode fields according to isForLayoutManager1.
 */
package com.ralleria.prophetkacou.controller.adapter.predication;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetkacou.model.Verse;
import com.ralleria.prophetkacou.view.predication.VerseViewHolder;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersetAdapter extends RecyclerView.Adapter<VerseViewHolder> implements Filterable {
    private ArrayList<Verse> mVerses;
    private String mSimilarSermon;
    private int mProgressSeekBarTextSize;
    private Listener mListener;
    private Context mContext;
    private ReadPredicationActivity mReadPredicationActivity;
    /**
     * Picks which pair of action-mode fields on the activity this adapter reads, so two adapters
     * on one activity can keep separate selections.
     */
    private Boolean isForLayoutManager1;
    /**
     * Accent-stripped search text from the last filtering pass, or empty when no filter applies.
     */
    private String mConstraint;
    private VerseFilter mVerseFilter;
    /**
     * The list actually shown; it starts as the same list object as mVerses and is replaced by
     * each filter result.
     */
    private ArrayList<Verse> mFilteredVerses;

    public VersetAdapter(ArrayList<Verse> verses, String similarSermon, int progressSeekBarTextSize, Context context, boolean isForLayoutManager1, Listener listener) {
        this.mVerses = verses;
        this.mFilteredVerses = verses;
        this.mSimilarSermon = similarSermon;
        this.mProgressSeekBarTextSize = progressSeekBarTextSize;
        this.mListener = listener;
        this.mContext = context;
        // The context must be a ReadPredicationActivity, or this cast throws ClassCastException;
        // its selection fields are read during binding.
        this.mReadPredicationActivity = (ReadPredicationActivity) mContext;
        this.isForLayoutManager1 = isForLayoutManager1;
        mConstraint = "";
        // Creates the filter up front so every getFilter call returns the same instance.
        getFilter();
    }

    @NonNull
    @Override
    public VerseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VerseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.verse_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VerseViewHolder holder, int position) {
        if (mFilteredVerses.size() > 0) {
            Verse verse = mFilteredVerses.get(position);
            // Sermon 9 gets a bottom image on the last shown row; sermons 75, 17, 146 and 147 get
            // a top image on row 0, and their other rows hide it. Positions refer to the filtered
            // list, so after filtering the images follow the first and last matches.
            if (verse.getSermonNumber() == 9) {
                if (position == (mFilteredVerses.size() - 1)) {
                    holder.setResBottomImageView(R.drawable.abomination);
                    holder.configBottomImageView(View.VISIBLE);
                } else {
                    holder.configBottomImageView(View.GONE);
                }
            } else if (verse.getSermonNumber() == 75) {
                if (position == 0) {
                    holder.setResTopImageView(R.drawable.lettre_circulaire_janvier_12);
                    holder.configTopImageView(View.VISIBLE);
                } else {
                    holder.configTopImageView(View.GONE);
                }
            } else if (verse.getSermonNumber() == 17 || verse.getSermonNumber() == 146) {
                if (position == 0) {
                    holder.setResTopImageView(R.drawable.confession);
                    holder.configTopImageView(View.VISIBLE);
                } else {
                    holder.configTopImageView(View.GONE);
                }
            } else if (verse.getSermonNumber() == 147) {
                if (position == 0) {
                    holder.setResTopImageView(R.drawable.image_kc147);
                    holder.configTopImageView(View.VISIBLE);
                } else {
                    holder.configTopImageView(View.GONE);
                }
            }

            // The similar-sermon block is shown only under the last row and only when a text
            // exists; every other row hides it.
            if (position == (mFilteredVerses.size() - 1)) {
                if (mSimilarSermon != null) {
                    holder.configSimilarSermon(View.VISIBLE, mSimilarSermon, mProgressSeekBarTextSize);
                }
            } else {
                holder.configSimilarSermon(View.GONE, mSimilarSermon, mProgressSeekBarTextSize);
            }

            String textToShowOnContentTextView;
            boolean verseContainsASong;
            // Row text is the verse number, then the info when present, then the content; a
            // non-null info marks the verse as containing a song. For example number 3, no info
            // and content "Amen" give "3 Amen".
            if (verse.getInfo() != null) {
                textToShowOnContentTextView = verse.getNumber() + " " + verse.getInfo() + " " + verse.getContent();
                verseContainsASong = true;
            } else {
                textToShowOnContentTextView = verse.getNumber() + " " + verse.getContent();
                verseContainsASong = false;
            }
            // A concordance is appended after a space, and the final argument tells the holder
            // that one is present.
            if (verse.getConcordance() != null) {
                textToShowOnContentTextView += " " + verse.getConcordance();
                holder.configContentTextView(mListener, mContext, verse,textToShowOnContentTextView, verseContainsASong, mConstraint, mProgressSeekBarTextSize,true);
            } else {
                holder.configContentTextView(mListener, mContext, verse,textToShowOnContentTextView, verseContainsASong,mConstraint, mProgressSeekBarTextSize, false);
            }

            // Outside action mode no row is highlighted; inside it, a row gets the fixed highlight
            // color only if its position is in the activity's selected set for this layout.
            if (isForLayoutManager1) {
                if (!mReadPredicationActivity.is_in_action_mode1) {
                    holder.configContentForActionMode(false,0);
                } else {
                    if (mReadPredicationActivity.selected_position1.contains(position)) {
                        holder.configContentForActionMode(true,Color.rgb(179, 229, 252));
                    } else {
                        holder.configContentForActionMode(false,0);
                    }
                }
            } else {
                if (!mReadPredicationActivity.is_in_action_mode2) {
                    holder.configContentForActionMode(false,0);
                } else {
                    if (mReadPredicationActivity.selected_position2.contains(position)) {
                        holder.configContentForActionMode(true,Color.rgb(179, 229, 252));
                    } else {
                        holder.configContentForActionMode(false,0);
                    }
                }
            }
            holder.bind(verse, position, mListener);
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredVerses.size();
    }

    public int getProgressSeekBarTextSize() {
        return this.mProgressSeekBarTextSize;
    }

    public ArrayList<Verse> getVerses() {
        return mVerses;
    }

    /**
     * Resets both the full and the shown list, so any earlier filter result is dropped while
     * mConstraint keeps its last value.
     */
    public void setVerses(ArrayList<Verse> verses) {
        this.mVerses = verses;
        this.mFilteredVerses = verses;
    }

    public void setProgressSeekBarTextSize(int progressSeekBarTextSize) {
        this.mProgressSeekBarTextSize = progressSeekBarTextSize;
    }

    @Override
    public Filter getFilter() {
        if (mVerseFilter == null) {
            mVerseFilter = new VerseFilter();
        }
        return mVerseFilter;
    }

    /**
     * Android runs performFiltering off the main thread and publishResults on it, so the matching
     * loop does not block the UI.
     */
    private class VerseFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            //CONSTRAINT IS NOT NULL
            if (charSequence != null && charSequence.length() > 0) {
                // NFD splits accented letters into a base letter plus a combining mark, and the
                // regex removes the marks, so "Église" becomes "Eglise". The result is compiled as
                // a regular expression, so characters such as "." or "*" keep their regex meaning.
                mConstraint = Normalizer.normalize(charSequence, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

                ArrayList<Verse> filteredVerses = new ArrayList<>();
                for (Verse verse : mVerses) {
                    // Verse content is stripped the same way, and the pattern ignores case with
                    // Unicode case folding, so "grace" matches "Grâce"; find() accepts a match
                    // anywhere in the text.
                    String verseContentWithoutAccent = Normalizer.normalize(verse.getContent(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                    Pattern pattern = Pattern.compile(mConstraint, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(verseContentWithoutAccent);
                    if (matcher.find()) {
                        filteredVerses.add(verse);
                    }
                }

                filterResults.count = filteredVerses.size();
                filterResults.values = filteredVerses;
            }
            //CONSTRAINT IS NULL OR EMPTY
            else {
                // Null or empty text clears the stored constraint and returns the full list object
                // unchanged.
                mConstraint = "";
                filterResults.count = mVerses.size();
                filterResults.values = mVerses;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A null result becomes an empty list, so getItemCount and binding never see null;
            // notifyDataSetChanged then rebinds every row.
            if (filterResults.values == null) {
                mFilteredVerses = new ArrayList<>();
            } else {
                mFilteredVerses = (ArrayList<Verse>) filterResults.values;
            }
            notifyDataSetChanged();
        }
    }

    public interface Listener {
        void onClickListener(TextView textView, Verse verse, int position);
        boolean longClickOnVerse(Verse verse, int position);
        void onClickConcordance(String concordance);
        void onClickImageViewListener(Verse verse, ImageView imageView, int position);
        void onClickImageBelowListener(Verse verse, ImageView imageViewBelow, int position);
    }
}
