/*
 * A selectable TextView that restyles its own text with spans. It colours and bolds search hits
 * while ignoring case and accents; colours, bolds, shrinks or italicises regex matches;
 * underlines; and justifies lines by widening spaces. Most methods read the current text, wrap it
 * in a SpannableString, add spans over every match and set it back, so spans already on the text
 * carry over and calls can be chained.
 */
package com.ralleria.prophetkacou.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.Normalizer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Text selection is turned on in every constructor path.
        setTextIsSelectable(true);
    }

    /**
     * Highlights each space-separated word on its own, after stripping diacritics. Each word is
     * matched literally.
     */
    @SuppressWarnings("unused")
    public void setColorInResearchResult(int color, String word) {
        final CharSequence text = getText();
        final SpannableString spannableString = new SpannableString(text);

        // Splitting on single spaces means "café noir" is searched as "cafe" and "noir", each
        // highlighted wherever it appears, not only as a phrase.
        String[] arrayOfTheWord = word.split(" ");
        for (String s : arrayOfTheWord) {
            // Decomposes accented letters and then drops the combining marks, so "é" becomes "e"
            // and the word can match accent-free text.
            String wordDiac = Normalizer.normalize(s, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            wordDiac = pattern.matcher(wordDiac).replaceAll("");

            configureText(spannableString, wordDiac, text, color);
        }

        setText(spannableString);
    }

    /**
     * Like setColorInResearchResult, but the whole phrase is matched as one diacritic-stripped
     * literal.
     */
    public void setColorSingleInResearchResult(int color, String word) {
        final CharSequence text = getText();
        final SpannableString spannableString = new SpannableString(text);

        String s = Normalizer.normalize(word, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        s = pattern.matcher(s).replaceAll("");

        configureText(spannableString, s, text, color);

        setText(spannableString);
    }

    public void setColor(int color, String word) {
        CharSequence text = getText();
        final SpannableString spannableString = new SpannableString(text);

        // The word is a regular expression with only '[' escaped, so "[1]" matches the literal
        // text "[1]" while other metacharacters keep their regex meaning; matching is
        // case-sensitive, and every hit is coloured but not bolded.
        Pattern pattern = Pattern.compile(word.replaceAll("\\[", "\\\\["));

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            spannableString.setSpan(new ForegroundColorSpan(color), start, end, 0);
        }

        setText(spannableString);
    }

    /**
     * Replaces the view's content with the given text and bolds every match of the regex exp in
     * it.
     */
    public void setBoldStyleOn(String text, String exp) {
        Pattern expPattern = Pattern.compile(exp);
        SpannableString spString = new SpannableString(text);
        Matcher matcher = expPattern.matcher(text);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            spString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        }
        setText(spString);
    }

    public void setBoldStyleOn(String exp) {
        CharSequence text = getText();

        final SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(exp);

        Matcher matcher = pattern.matcher(text);

        // Only the first match is bolded here, unlike the two-argument overload, which bolds all
        // of them.
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        }
        setText(spannableString);
    }

    public void setSizeOf(String exp) {
        final CharSequence text = getText();
        final SpannableString spannableString = new SpannableString(text);

        // Uses the same '[' escaping as setColor; each match is drawn at 70% of the normal text
        // size.
        Pattern pattern = Pattern.compile(exp.replaceAll("\\[", "\\\\["));

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            spannableString.setSpan(new RelativeSizeSpan(0.7f), start, end, 0);
        }

        setText(spannableString);
    }

    public void setToItalic(String exp) {
        CharSequence text = getText();
        final SpannableString spannableString = new SpannableString(text);

        Pattern pattern = Pattern.compile(exp.replaceAll("\\[", "\\\\["));

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            spannableString.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 0);
        }

        setText(spannableString);
    }

    public void setBoldStyle() {
        final CharSequence text = getText();
        final SpannableString spannableString = new SpannableString(text);

        // Covers the whole text with one span; on empty text the span has zero length.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);

        setText(spannableString);
    }

    /**
     * Colours and bolds every accent- and case-insensitive occurrence of s, then bolds reference
     * tokens; s is quoted so it is matched literally.
     */
    private void configureText(SpannableString spannableString, String s, CharSequence text, int color) {
        Pattern pattern = Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        // Matching runs on an accent-stripped copy of the text, but spans are set at the same
        // indices on the original. A precomposed é becomes e plus a mark and then just e, so its
        // length stays one and positions fit the original text.
        Matcher matcher = pattern.matcher(Normalizer.normalize(text.toString(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            spannableString.setSpan(new ForegroundColorSpan(color), start, end, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        }

        // Bolds every token made of "Kc", any one character, digits, a colon and digits, such as
        // "Kc 12:3", on every call whatever the searched word.
        Pattern patternCKC = Pattern.compile("Kc.(\\d+)(:)(\\d+)");
        Matcher matcherCKC = patternCKC.matcher(text);
        while (matcherCKC.find()) {
            int start = matcherCKC.start();
            int end = matcherCKC.end();

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        }
    }

    public void underlineText(String s) {
        SpannableString spannableString = new SpannableString(s);
        // Replaces the content with s, fully underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        setText(spannableString);
    }

    /**
     * Needs a finished layout, since the line breaks and the view width are read from it; call it
     * after the view has been measured and laid out.
     */
    @SuppressWarnings("ConstantConditions")
    public void justifyText() {
        final AtomicBoolean justified = new AtomicBoolean(false);
        // Rebuilds from the plain string, so spans already on the text are not carried into the
        // justified result.
        final String textString = getText().toString();
        final TextPaint textPaint = getPaint();
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        if (!justified.get()) {
            int lineCount = getLineCount();
            int textViewWidth = getWidth();

            for (int i = 0; i < lineCount; i++) {
                int lineStart = getLayout().getLineStart(i);
                int lineEnd = getLayout().getLineEnd(i);
                String lineString = textString.substring(lineStart, lineEnd);

                // The last line is kept as it is, so it stays left-aligned, as in normal justified
                // text.
                if (i == lineCount - 1) {
                    builder.append(new SpannableString(lineString));
                    break;
                }

                String trimmedLineString = lineString.trim();
                String removedSpacesString = trimmedLineString.replaceAll(" ", "");
                float gapsCount = trimmedLineString.length() - removedSpacesString.length();
                // Spreads the leftover width evenly over the spaces: for a 300 px view with 240 px
                // of non-space glyphs and 3 spaces, each gap becomes 20 px.
                int singleGapWidth = (int) ((textViewWidth - textPaint.measureText(removedSpacesString)) / gapsCount);



                SpannableString spannableString = new SpannableString(lineString);

                for (int j = 0; j < trimmedLineString.length(); j++) {
                    char c = trimmedLineString.charAt(j);
                    if (c == ' ') {
                        // Each space is drawn as a transparent drawable of the computed gap width,
                        // so the space character stays in the text while its gap widens.
                        Drawable drawable = new ColorDrawable(0x00ffffff);
                        drawable.setBounds(0, 0, singleGapWidth, 0);
                        ImageSpan span = new ImageSpan(drawable);
                        spannableString.setSpan(span, j, j + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                builder.append(spannableString);
            }
            setText(builder);
            justified.set(true);
        }
    }
}
