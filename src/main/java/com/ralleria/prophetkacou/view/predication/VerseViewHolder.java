/*
 * Renders one sermon verse row. The verse text gets a bold number, a shrunken blue italic song
 * reference, clickable concordance words and orange highlights for search terms. Above and below
 * it sit images and an optional similar-sermon line. The adapter sets content and visibility
 * through the config and set methods, and bind routes clicks and long clicks back to
 * VersetAdapter.Listener with the verse and its position.
 */
package com.ralleria.prophetkacou.view.predication;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.adapter.predication.VersetAdapter;
import com.ralleria.prophetkacou.databinding.VerseItemBinding;
import com.ralleria.prophetkacou.model.Verse;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerseViewHolder extends RecyclerView.ViewHolder {

    private final VerseItemBinding binding;
    /**
     * Set on each configContentTextView call and read for color lookups. Those lookups happen
     * while building spans and again later, when concordance spans are drawn.
     */
    private Context mContext;

    public VerseViewHolder(View itemView) {

        super(itemView);

        binding = VerseItemBinding.bind(itemView);

    }

    public void configBottomImageView(int visibility){
        binding.imageBelow.setVisibility(visibility);
    }

    public void configTopImageView(int visibility){
        binding.imageAbove.setVisibility(visibility);
    }

    /**
     * The resource id is also stored as the view's tag, so code holding the view can tell which
     * image it shows.
     */
    public void setResTopImageView(int res) {
        binding.imageAbove.setImageResource(res);
        binding.imageAbove.setTag(res);
    }

    public void setResBottomImageView(int res) {
        binding.imageBelow.setImageResource(res);
        binding.imageBelow.setTag(res);
    }


    /**
     * Visibility is applied first, and text and size are set only when VISIBLE. A hidden line
     * keeps its previous text.
     */
    public void configSimilarSermon(int visibility, String contentSimilar, int textSize){
        binding.similarSermon.setVisibility(visibility);
        if (visibility == View.VISIBLE) {

            // contentSimilar must contain a colon, because getSpansForSimilarSermon reads the part
            // after the first one.
            binding.similarSermon.setText(getSpansForSimilarSermon(contentSimilar), TextView.BufferType.SPANNABLE);
            binding.similarSermon.setTextSize(textSize);
        }
    }



    public void configContentTextView(VersetAdapter.Listener listener, Context context, @NonNull Verse verse, String text, boolean verseContainsASong, String textToHighlight, int textSize, boolean hasConcordance){
        // Must be assigned before getSpannableString runs, since the song and concordance colors
        // are resolved through it.
        mContext =context;
        binding.contentVerse.setText(getSpannableString(text, verse, hasConcordance, verseContainsASong, textToHighlight, listener), TextView.BufferType.SPANNABLE);
        // Clickable spans receive taps only with LinkMovementMethod. It is set for a verse with a
        // concordance and not cleared for one without.
        if (hasConcordance)binding.contentVerse.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contentVerse.setTextSize(textSize);
    }

    public void configContentForActionMode(boolean isSelected, int color){
        binding.contentVerse.setSelected(isSelected);
        binding.contentVerse.setBackgroundColor(color);
    }

    /**
     * New lambdas are made on every bind, so each click reports the verse and position of the
     * current binding. The long-click result is whatever the listener returns.
     */
    public void bind(Verse verse, int position, VersetAdapter.Listener listener) {

        binding.contentVerse.setOnLongClickListener(v -> listener.longClickOnVerse(verse, position));

        binding.contentVerse.setOnClickListener(v -> listener.onClickListener(binding.contentVerse, verse, position));

        binding.imageAbove.setOnClickListener(v -> listener.onClickImageViewListener(verse, binding.imageAbove, position));
        binding.imageBelow.setOnClickListener(v -> listener.onClickImageBelowListener(verse, binding.imageBelow, position));
    }

    private SpannableString getSpansForSimilarSermon(String query){

        SpannableString ss = new SpannableString(query);

        Matcher simpleMatcher;

        // Takes the text between the first and second colons and splits it on commas. For example,
        // "Voir: A,B" gives the tokens " A" and "B".
        String all = query.split(":")[1];

        String[] symbol = all.split(",");

        for (String s : symbol){
            simpleMatcher = Pattern.compile(s).matcher(query);
            int start = 0;
            int end = 0;
            if (simpleMatcher.find()) {
                start = simpleMatcher.start();
                end = simpleMatcher.end();
            }

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {}
            };
        }

        return ss;
    }

    private SpannableString getSpannableString(String s, @NonNull Verse verse, boolean hasConcordance, boolean verseContainsASong, String highlightTerms, VersetAdapter.Listener listener){

        SpannableString ss = new SpannableString(s);
        Matcher simpleMatcher;
        int start ;
        int end ;
        // Reads the character just after the verse number and one separator. For number 12 and
        // text "12 a ...", index 3 gives 'a'. The text must be longer than the number plus one
        // character, or charAt throws.
        Character value = s.charAt((String.valueOf(verse.getNumber()).length())+1);

        // If that character is not a letter from a to f, only the digits are bolded. For the
        // example above, the bold span instead covers length + 2, which is 4 characters: "12 a".
        if (!value.toString().equals("a") && !value.toString().equals("b") &&!value.toString().equals("c") && !value.toString().equals("d") && !value.toString().equals("e") && !value.toString().equals("f")) {
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(verse.getNumber()).length(), 0);
        }
        else ss.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(verse.getNumber()).length() + 2, 0);

        if (verseContainsASong){

            // '[' is escaped so that a bracketed reference compiles as a literal bracket in the
            // regex built from the info text.
            String info = verse.getInfo().replaceAll("\\[","\\\\[");

            simpleMatcher = Pattern.compile(info).matcher(s);
            start = 0;
            end = 0;

            // If the info text is not found, start and end stay 0. The three styles then cover an
            // empty range and change nothing.
            if (simpleMatcher.find()) {
                start = simpleMatcher.start();
                end = simpleMatcher.end();
            }

            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue600)),start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.7f), start, end, 0); // set size
            ss.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 0);

        }

        if (hasConcordance) {
            String s1 = verse.getConcordance();
            Log.d("Concordance", "getSpannableString: "+s1);
            // The concordance is split on Unicode space separators and other whitespace. Each
            // token is made clickable at its first occurrence in the verse, and a tap passes the
            // token to onClickConcordance.
            String[] symbol = s1.split("[\\p{Zs}\\s]");

            start = 0;
            end = 0;

            for (String s2 : symbol){

                // A token not found in s gets an empty span at 0, not the previous token's range.
                start = 0;
                end = 0;
                simpleMatcher = Pattern.compile(s2.replaceAll("\\[","\\\\[")).matcher(s);

                if (simpleMatcher.find()) {
                    start = simpleMatcher.start();
                    end = simpleMatcher.end();
                }

                // The token is copied into a local for the anonymous span to capture.
                String finalS = s2;

                Log.d("Concordance", "getSpannableString: "+s2);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onClickConcordance(finalS);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overrides the default link color with blue600 and removes the underline,
                        // so concordance words look like the song reference rather than web links.
                        ds.setColor(mContext.getResources().getColor(R.color.blue600));
                        ds.setUnderlineText(false);
                    }
                };

                ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The whole concordance string is then matched as one regex, again with '[' escaped. A
            // match is shrunk to 0.7 size and italicized.
            s1 = s1.replaceAll("\\[","\\\\[");

            simpleMatcher = Pattern.compile(s1).matcher(s);

            if (simpleMatcher.find()) {
                start = simpleMatcher.start();
                end = simpleMatcher.end();
            }

            ss.setSpan(new RelativeSizeSpan(0.7f), start, end, 0); // set size
            ss.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 0);

        }

        // highlightTerms must be non-null, since isEmpty is called on it.
        if (!highlightTerms.isEmpty()) {

            // Matching runs on a copy with accents removed: NFD splits letters from their
            // combining marks, and the marks are then deleted. For example, the term "eglise"
            // matches "Église" through "Eglise" with case-insensitive matching. The offsets found
            // are applied to the original spannable.
            String regex = Normalizer.normalize(s, Normalizer.Form.NFD);
            regex = regex.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

            // Split on single spaces. Every occurrence of each term is highlighted, matched
            // literally, case-insensitive with Unicode case folding.
            String[] term = highlightTerms.split(" ");
            start = 0;
            end = 0;

            // An empty term, from two spaces in a row, matches at every position with zero width
            // and adds only empty spans.
            for (String arg : term) {

                simpleMatcher = Pattern.compile(Pattern.quote(arg), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(regex);

                while (simpleMatcher.find()) {

                    start = simpleMatcher.start();
                    end = simpleMatcher.end();
                    // Every match gets orange bold styling with flags 0. Overlapping terms stack
                    // their spans on the same characters.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ED7F10")), start, end, 0);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                }
            }

        }

        return ss;
    }

    /**
     * Gives callers direct access to the verse TextView, the same view that carries the click,
     * long-click and action-mode state.
     */
    public TextView getContentTextView(){
        return  binding.contentVerse;
    }

}
