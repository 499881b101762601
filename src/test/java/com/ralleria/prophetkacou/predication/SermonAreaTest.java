/*
 * Tests the sermon host fragment that NavigationActivity shows first after French is chosen. The
 * host is a ViewPager of six tabs, and its first tab lists the sermons from the French database.
 * The setup method keeps the activity, host and pager, and sermonList fetches the list tab through
 * TestSupport.showSermonTab on every call. Tests check the row texts, the extras passed to
 * ReadPredicationActivity, the passage tab's verse lookup and its unavailability dialog, and audio
 * downloads queued on the DownloadManager, including that a cancelled download does not take over
 * the next one's completion.
 */
package com.ralleria.prophetkacou.predication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.ui.predication.PredicationFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabPredicationFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabReadPassageFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sermon host as the drawer's start destination shows it after choosing French.
 */
@RunWith(RobolectricTestRunner.class)
public class SermonAreaTest {

    private NavigationActivity activity;
    private PredicationFragment host;
    private ViewPager pager;

    @Before
    public void openSermonHost() {
        activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        // The cast fails if anything other than the sermon host is shown first.
        host = (PredicationFragment) TestSupport.shownFragment(activity);
        pager = host.requireView().findViewById(R.id.viewPager);
    }

    /**
     * Fetched anew on each call, so every use reads the tab's current view.
     */
    private RecyclerView sermonList() {
        return TestSupport.showSermonTab(activity, 0, TabPredicationFragment.class).requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void listShowsEverySermonAndARowOpensTheReader() {
        RecyclerView list = sermonList();
        assertEquals(4, list.getAdapter().getItemCount());
        // Each row joins the number, separator and title views; the numbers need not be
        // consecutive, and the last one is 147.
        String[] rows = {"1 : La lumière du monde", "2 : Le message du soir", "3 : La foi des pères", "147 : La dernière heure"};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(rows[i], text(row, R.id.tvChapitre) + text(row, R.id.tvDoublePoint) + text(row, R.id.tvTitre));
        }

        // Clicking adapter position 3 must pass the sermon number 147, not the position 3, as
        // "position".
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadPredicationActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(147, reader.getIntExtra("position", 0));
        // The title extra joins number and title with a bare colon, unlike the row text, which
        // spaces it.
        assertEquals("147:La dernière heure", reader.getStringExtra("title"));
        assertEquals("Prêchée à Yamoussoukro", reader.getStringExtra("sub title"));
        assertEquals("http://localhost:8089/files/predication_147.wav", reader.getStringExtra("audio link"));
        assertEquals("matth25v6_fr.db", reader.getStringExtra("db file name"));
        // 78 is the French database version that Home stored in the preferences.
        assertEquals(78, reader.getIntExtra("db version", 0));
    }

    @Test
    public void passageTabOpensTheReaderAtAVerseOrSaysItIsNotAvailable() {
        TabReadPassageFragment passage = TestSupport.showSermonTab(activity, 1, TabReadPassageFragment.class);
        EditText chapter = passage.requireView().findViewById(R.id.champSaisieChapitre);
        EditText verse = passage.requireView().findViewById(R.id.champSaisieVerset);
        // Chapter 2, verse 3 must open sermon 2 at verse 3 with the "scroll to" flag set.
        chapter.setText("2");
        verse.setText("3");
        passage.requireView().findViewById(R.id.buttonAfficher).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadPredicationActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("position", 0));
        assertEquals(3, reader.getIntExtra("verse number", 0));
        assertTrue(reader.getBooleanExtra("scroll to", false));
        assertEquals("2:Le message du soir", reader.getStringExtra("title"));

        // A verse number the sermon lacks must show a dialog with the availability text and start
        // nothing.
        verse.setText("9");
        passage.requireView().findViewById(R.id.buttonAfficher).performClick();
        // idle() lets the dialog appear before it is read.
        TestSupport.idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.availability), message.getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sixTabTitlesAndTheAudioIconDownloadsIntoThePredicationFolderAndIsHiddenWithoutAudio() {
        // The first tab title carries the sermon count, 4.
        String[] titles = {"Prédications (4)", "Lire un passage", "Citations", "Paraboles", "Prophéties", "Visions"};
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }

        // "2 : Le message du soir" has no audio.
        assertEquals(View.GONE, sermonList().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDownload).getVisibility());
        // Row 0 (sermon 1) queues exactly one request with its audio link.
        sermonList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownload).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("http://localhost:8089/files/predication_1.wav", shadowOf(request).getUri().toString());
        // The file lands in a "PKP Predications" folder under Download and keeps the URL's last
        // path segment as its name.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/PKP Predications/predication_1.wav"));
    }

    @Test
    public void aCancelledDownloadLeavesTheNextOneItsOwnSermon() {
        // Queues two downloads, sermon 1 then sermon 147; the shadow manager gives them ids 0 and
        // 1.
        sermonList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownload).performClick();
        sermonList().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivDownload).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first download is cancelled, then the second one completes.
        manager.remove(0);
        // The completion broadcast for the removed id 0 must not be credited to either sermon.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Only request 1 is marked successful before its broadcast.
        shadowOf(shadowOf(manager).getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        // idle() lets the receivers handle both broadcasts.
        TestSupport.idle();

        // Opening sermon 147 must pass the file of download 1 as "local path", which shows id 1
        // was tied to 147 and not to sermon 1 from the cancelled download.
        sermonList().findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(manager.getUriForDownloadedFile(1).toString(), reader.getStringExtra("local path"));
    }

    /**
     * Reads the text of one view inside a bound row.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
