/*
 * Tests ReadPredicationActivity as opened from the French sermon list, on a 360 by 800 dp screen.
 * Setup builds a real PlayerService, hands its binder to bindService, and runs AsyncTasks on the
 * calling thread, so loads finish inside the click that starts them. openSermon chooses French,
 * shows the sermon tab, clicks a row and starts the requested reader. Tests then check the verses
 * and text size, scrolling from the passage tab, the second-language pane, verse selection and
 * concordance links, audio through the bound service, PDF export and sharing, the test PDF screen
 * and the audio sermon list.
 */
package com.ralleria.prophetkacou.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.AudioSermonActivity;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.UpdateFlagActivity;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabPredicationFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.TabReadPassageFragment;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.LanguageListSplitActivity;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetkacou.controller.activity.ui.test.TestActivity;
import com.ralleria.prophetkacou.controller.services.PlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;

/**
 * The reader as a user opens it from the sermon list of the French host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ReadSermonTest {

    /**
     * The service whose player the audio test inspects after the reader binds to it.
     */
    private PlayerService playerService;
    /**
     * Set by openSermon and by tests that choose the language themselves.
     */
    private NavigationActivity navigation;

    @Before
    public void bindPlayerServiceAndRunTasksAtOnce() {
        // The platform's part: bindService hands this service's binder to the reader.
        playerService = Robolectric.buildService(PlayerService.class).create().get();
        // Any bindService call for PlayerService receives this binder, so the reader controls
        // playerService itself.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class),
                playerService.onBind(null));
        // Runnable::run runs each AsyncTask body at once on the caller's thread, making the
        // reader's loads synchronous.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * row is an adapter position; startNext builds the activity that the row click asked for.
     */
    private ReadPredicationActivity openSermon(int row) {
        navigation = TestSupport.chooseLanguage(R.id.ib_french_flag);
        RecyclerView list = TestSupport.showSermonTab(navigation, 0, TabPredicationFragment.class)
                .requireView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return TestSupport.startNext(navigation, ReadPredicationActivity.class);
    }

    private static TextView verseView(RecyclerView list, int position) {
        // idle() lets pending layout bind the row, because findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.contentVerse);
    }

    private static String verse(RecyclerView list, int position) {
        return verseView(list, position).getText().toString();
    }

    @Test
    public void sermonShowsTitleSubTitleAndVersesInOrderAndTheSeekBarSizesThem() {
        ReadPredicationActivity reader = openSermon(0);
        assertEquals("1:La lumière du monde", ((Toolbar) reader.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Prêchée à Abidjan", ((TextView) reader.findViewById(R.id.subTitle)).getText().toString());
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        assertEquals(3, verses.getAdapter().getItemCount());
        assertEquals("1 Dieu a envoyé sa lumière dans le monde.", verse(verses, 0));
        // Verse 2 ends with the concordance "Kc.2:1", which the selection test follows.
        assertEquals("2 Celui qui marche dans la lumière ne trébuche pas. Kc.2:1", verse(verses, 1));
        assertEquals("3 Veillez donc, car le temps est proche.", verse(verses, 2));

        // The text-size menu action must reveal the size controls.
        shadowOf(reader).clickMenuItem(R.id.action_text_size);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.sizeOfTextLayout).getVisibility());
        ((SeekBar) reader.findViewById(R.id.seekBar)).setProgress(20);
        // Progress 20 is expected to show the label 30 and a verse text of 30, compared directly
        // with getTextSize().
        TestSupport.idle();
        assertEquals("30", ((TextView) reader.findViewById(R.id.sizeOfTextLabel)).getText().toString());
        TextView first = verses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentVerse);
        assertEquals(30f, first.getTextSize(), 0.01f);
    }

    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void fromThePassageTabTheVerseIsScrolledTo() {
        navigation = TestSupport.chooseLanguage(R.id.ib_french_flag);
        View passage = TestSupport.showSermonTab(navigation, 1, TabReadPassageFragment.class).requireView();
        ((EditText) passage.findViewById(R.id.champSaisieChapitre)).setText("2");
        ((EditText) passage.findViewById(R.id.champSaisieVerset)).setText("3");
        passage.findViewById(R.id.buttonAfficher).performClick();
        ReadPredicationActivity reader = TestSupport.startNext(navigation, ReadPredicationActivity.class);
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        LinearLayoutManager layout = (LinearLayoutManager) verses.getLayoutManager();
        // The list is too short for the three verses: without scrolling verse 1 would come first.
        assertTrue(verses.getHeight() < verses.computeVerticalScrollRange());
        // Position 2 (verse 3) must be first on screen, so the list scrolled to the requested
        // verse.
        assertEquals(2, layout.findFirstVisibleItemPosition());
        assertEquals("3 Sortez du milieu delles, dit le Seigneur.", verse(verses, 2));
    }

    @Test
    public void englishInTheSecondPaneShowsTheSameSermonBesideTheFrench() {
        ReadPredicationActivity reader = openSermon(0);
        shadowOf(reader).clickMenuItem(R.id.action_second_language);
        // The language picker is started for a result, and it receives the sermon number 1 as
        // "position".
        Intent request = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(1, request.getIntExtra("position", 0));
        // The picker is built from that request intent, as the platform would start it.
        LanguageListSplitActivity languages = Robolectric.buildActivity(LanguageListSplitActivity.class, request).setup().get();
        ListView list = languages.findViewById(R.id.listView);
        // Español has no bundled file: its download screen opens instead.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(UpdateFlagActivity.class.getName(), shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
        // Item 1 (English) has a bundled file, so choosing it returns RESULT_OK instead of opening
        // a download screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        // Hands the picker's result to the reader against the original request, since Robolectric
        // does not deliver it by itself.
        shadowOf(reader).receiveResult(request, Activity.RESULT_OK, shadowOf(languages).getResultIntent());
        TestSupport.idle();

        assertEquals(View.VISIBLE, reader.findViewById(R.id.recyclerView2).getVisibility());
        assertEquals("1:The light of the world", ((Toolbar) reader.findViewById(R.id.toolbar2)).getTitle());
        assertEquals("Preached in Abidjan", ((TextView) reader.findViewById(R.id.subTitle2)).getText().toString());
        RecyclerView english = reader.findViewById(R.id.recyclerView2);
        assertEquals(3, english.getAdapter().getItemCount());
        assertEquals("1 God has sent his light into the world.", verse(english, 0));
        // The first pane keeps the French text beside the English one.
        assertEquals("1 Dieu a envoyé sa lumière dans le monde.", verse(reader.findViewById(R.id.recyclerView), 0));
    }

    @Test
    public void longPressSelectsVersesTapsToggleThemAndAConcordanceOpensItsSermon() {
        ReadPredicationActivity reader = openSermon(0);
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        // A long press on verse index 2 starts selection mode, and the following click adds index
        // 0; the list keeps click order, giving [2, 0].
        verseView(verses, 2).performLongClick();
        verseView(verses, 0).performClick();
        assertTrue(reader.is_in_action_mode1);
        assertEquals(Arrays.asList(2, 0), reader.selected_position1);
        // Clicking each selected verse again removes it, and selection mode ends once the list is
        // empty.
        verseView(verses, 2).performClick();
        verseView(verses, 0).performClick();
        assertFalse(reader.is_in_action_mode1);
        assertTrue(reader.selected_position1.isEmpty());

        TextView withConcordance = verseView(verses, 1);
        Spanned text = (Spanned) withConcordance.getText();
        // The concordance is a ClickableSpan inside the verse text; calling its onClick directly
        // follows the link "Kc.2:1" to sermon 2, verse 1.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(withConcordance);
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(ReadPredicationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", 0));
        assertEquals(1, next.getIntExtra("verse number", 0));
        assertTrue(next.getBooleanExtra("scroll to", false));
        assertEquals("2:Le message du soir", next.getStringExtra("title"));
    }

    @Test
    public void audioPlaysItsLinkInThePlayerServiceAndTheVideoLabelOpensTheVideo() {
        ReadPredicationActivity reader = openSermon(0);
        // The play control must load the sermon's audio link into the bound service's player and
        // start it.
        reader.findViewById(R.id.custom_play).performClick();
        TestSupport.idle();
        assertEquals(Uri.parse("http://localhost:8089/files/predication_1.wav"),
                playerService.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertTrue(playerService.getPlayer().getPlayWhenReady());

        // The video label opens YoutubePlayerActivity with the video id stored for the sermon.
        reader.findViewById(R.id.lienVideoView).performClick();
        Intent video = shadowOf(reader).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("video link"));
    }

    @Test
    public void pdfActionWritesTheSermonAndSharesItsContentUri() throws Exception {
        ReadPredicationActivity reader = openSermon(0);
        // Writes the PDF to the app's external Downloads folder, named Kc plus the sermon number
        // (Kc1.pdf), and then starts a share chooser.
        shadowOf(reader).clickMenuItem(R.id.action_export_pdf);
        TestSupport.idle();

        File pdf = new File(reader.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Kc1.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        // The title appears in capitals in the PDF; passing text as the message prints the
        // extracted page when an assertion fails.
        assertTrue(text, text.contains("1:LA LUMIÈRE DU MONDE"));
        assertTrue(text, text.contains("Prêchée à Abidjan"));
        assertTrue(text, text.contains("Dieu a envoyé sa lumière dans le monde."));
        assertTrue(text, text.contains("Veillez donc, car le temps est proche."));

        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.ralleria.prophetkacou.provider", uri.getAuthority());
    }

    @Test
    public void testActivityWritesTestPdfOfSermon147AfterTheFrenchSermonsWereRead() throws Exception {
        // Reading a French sermon opens matth25v6_fr.db at its saved version (78, not 1).
        openSermon(0);
        // The convert button writes test.pdf for sermon 147, which only works after the step
        // above.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.convertButton).performClick();

        File pdf = new File(test.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Voici la dernière heure de la grâce."));
        assertTrue(text, text.contains("Préparez-vous à la rencontre de votre Dieu."));
    }

    @Test
    public void audioSermonActivityListsTheSermonsWithAudio() {
        // French is chosen first so the audio list reads the French database.
        TestSupport.chooseLanguage(R.id.ib_french_flag);
        AudioSermonActivity audio = Robolectric.buildActivity(AudioSermonActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = audio.findViewById(R.id.recyclerView);
        // Only two of the four French sermons appear, in sermon order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("La lumière du monde", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitre)).getText().toString());
        assertEquals("La dernière heure", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitre)).getText().toString());
    }
}
