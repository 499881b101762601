/*
 * Runs the search screen under Robolectric with the search icon of the French sermon host as the
 * entry point. Setup picks French, clicks the icon in the shown fragment, and takes the
 * ResearchActivity that this click starts. Each test submits a query through the SearchView, then
 * reads the count label and the RecyclerView rows. The tests cover the multiple-word and
 * simple-phrase modes chosen by the switch, the highlight span, and the intent a tapped result
 * sends to the reader. The helpers look views up by id, so they are only meaningful after a search
 * has run and its rows are laid out.
 */
package com.ralleria.prophetkacou.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.ResearchActivity;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The search screen as the search icon of the French sermon host opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResearchTest {

    private ResearchActivity research;

    @Before
    public void openSearchFromTheSermonHost() {
        // Makes the background part of each paused AsyncTask run at once on the calling thread. It
        // is set before any screen opens so that search results exist by the time the assertions
        // read them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NavigationActivity navigation = TestSupport.chooseLanguage(R.id.ib_french_flag);
        // requireView throws if the shown fragment has no view, so the host must already be
        // displayed when the icon is clicked.
        TestSupport.shownFragment(navigation).requireView().findViewById(R.id.iv_icon_search).performClick();
        // The click only records an intent; the activity under test is the one built from that
        // started intent.
        research = TestSupport.startNext(navigation, ResearchActivity.class);
    }

    /**
     * Passing true as the submit flag fires the submit listener, as the keyboard's search key
     * would. The idle call lets queued work finish before callers read the list.
     */
    private void search(String query) {
        ((SearchView) research.findViewById(R.id.searchView)).setQuery(query, true);
        TestSupport.idle();
    }

    private RecyclerView results() {
        return research.findViewById(R.id.recyclerView);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this only
     * works for visible positions, here 0 to 2.
     */
    private String row(int position) {
        return ((TextView) results().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.contentView)).getText().toString();
    }

    /**
     * Reads the label the screen fills with the hit count, for example "3 résultat(s)".
     */
    private String count() {
        return ((TextView) research.findViewById(R.id.resultSizeView)).getText().toString();
    }

    @Test
    public void aWordOfTwoSermonsListsEachVerseWithTheCountAndAnEmptyQueryChangesNothing() {
        search("lumière");
        assertEquals("3 résultat(s)", count());
        assertEquals(3, results().getAdapter().getItemCount());
        assertEquals("Kc.1:1 Dieu a envoyé sa lumière dans le monde.", row(0));
        assertEquals("Kc.1:2 Celui qui marche dans la lumière ne trébuche pas.", row(1));
        assertEquals("Kc.2:1 Le soir vient et la lumière brille encore.", row(2));
        // Once results are shown the progress bar must be GONE, not just INVISIBLE.
        assertEquals(View.GONE, research.findViewById(R.id.progressBar).getVisibility());

        // An empty submitted query must leave the earlier three hits and their count as they were,
        // rather than clearing the list or listing everything.
        search("");
        assertEquals("3 résultat(s)", count());
        assertEquals(3, results().getAdapter().getItemCount());
    }

    @Test
    public void aWordFoundNowhereShowsZero() {
        // A word in no verse must still update the label to zero and empty the adapter.
        search("zèbre");
        assertEquals("0 résultat(s)", count());
        assertEquals(0, results().getAdapter().getItemCount());
    }

    @Test
    public void tappingAResultOpensTheReaderAtThatVerse() {
        search("lumière");
        // Row 2 is "Kc.2:1 …". The expected extras below, 2 and 1, match the two numbers of that
        // prefix, and the title and database name belong to that verse's sermon.
        results().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.contentView).performClick();
        Intent reader = shadowOf(research).getNextStartedActivity();
        assertEquals(ReadPredicationActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("position", 0));
        assertEquals(1, reader.getIntExtra("verse number", 0));
        assertTrue(reader.getBooleanExtra("scroll to", false));
        assertEquals("2:Le message du soir", reader.getStringExtra("title"));
        assertEquals("matth25v6_fr.db", reader.getStringExtra("db file name"));
    }

    @Test
    public void theSwitchChoosesTheSimpleSearchOfThePhraseAsWritten() {
        // Multiple search: every word somewhere in the verse.
        search("lumière monde");
        // Multiple mode matches "Dieu a envoyé sa lumière dans le monde" even though the two words
        // are not adjacent there.
        assertEquals("1 résultat(s)", count());
        ((SwitchCompat) research.findViewById(R.id.switchView)).setChecked(true);
        // Simple search: the phrase as written.
        search("lumière monde");
        // In simple mode the same text must appear exactly as written, and no verse contains
        // "lumière monde" side by side, so the count drops to 0.
        assertEquals("0 résultat(s)", count());
    }

    @Test
    public void aSimpleSearchWithAParenthesisFindsAndHighlightsItsVerse() {
        ((SwitchCompat) research.findViewById(R.id.switchView)).setChecked(true);
        // The leading parenthesis must be matched as a literal character; only the verse with
        // "(Matthieu 5:6)" contains it.
        search("(Matthieu");
        assertEquals("1 résultat(s)", count());
        assertEquals("Kc.3:3 Heureux ceux qui ont faim (Matthieu 5:6).", row(0));
        Spanned text = (Spanned) ((TextView) results().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.contentView)).getText();
        // Takes the first foreground colour span and checks that it covers exactly the query text,
        // not the whole verse or the "Kc." prefix.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("(Matthieu", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
    }
}
