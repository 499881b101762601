/*
 * Tests the servants screens. Choosing French and opening the servants drawer entry shows a sorted
 * country list. Tapping a country either starts ServantActivity with that country's servants or,
 * for a country without servants, shows a toast and starts nothing. Rows are read by their visible
 * text through TestSupport.rowTexts, and taps go either to a whole row (View.NO_ID) or to a child
 * view id. Later tests check the country filter, the detail dialog, the browser intents of the
 * link buttons and the extra passed to the in-app player.
 */
package com.ralleria.prophetkacou.servant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.activity.ui.servant.ServantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServantsTest {

    /**
     * Set by openCountries and then used to read started activities and to find the search view,
     * so each test must call openCountries, directly or through openServantsOfCoteDIvoire, before
     * using it.
     */
    private NavigationActivity activity;

    private RecyclerView openCountries() {
        activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        return TestSupport.openDrawerEntry(activity, R.id.nav_servants).requireView().findViewById(R.id.recyclerView);
    }

    private ServantActivity openServantsOfCoteDIvoire() {
        RecyclerView countries = openCountries();
        // Finds the starred country by its label rather than by a fixed index, then starts the
        // servants screen from the intent that the tap records.
        TestSupport.tapRow(countries, TestSupport.rowTexts(countries, R.id.contentPays).indexOf("Côte d'Ivoire *"), View.NO_ID);
        return TestSupport.startNext(activity, ServantActivity.class);
    }

    @Test
    public void countriesAreSortedAndTheStarredOneShowsItsServants() {
        // The expected order follows character codes: "Burkina Faso" comes before "Bénin" because
        // u (0x75) sorts before é (0xE9).
        RecyclerView countries = openCountries();
        // String order: accented letters come after the plain ones.
        assertEquals(Arrays.asList("Burkina Faso", "Bénin", "Côte d'Ivoire *", "Ghana"),
                TestSupport.rowTexts(countries, R.id.contentPays));

        // Index 2 is "Côte d'Ivoire *" in the order asserted above, and the asserted servant lists
        // are its two servants.
        TestSupport.tapRow(countries, 2, View.NO_ID);
        ServantActivity servants = TestSupport.startNext(activity, ServantActivity.class);
        RecyclerView list = servants.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Frère Samuel Ahoua", "Frère Élie Kablan"), TestSupport.rowTexts(list, R.id.titleTextView));
        assertEquals(Arrays.asList("Serviteur à Abidjan depuis 1990.", "Serviteur à Bouaké."),
                TestSupport.rowTexts(list, R.id.description));
    }

    @Test
    public void countryWithoutServantsOnlySaysSo() {
        RecyclerView countries = openCountries();
        // Row 0 is the country without servants: the tap must show the availability toast instead
        // of opening a screen.
        TestSupport.tapRow(countries, 0, View.NO_ID);
        assertEquals(activity.getString(R.string.availability), ShadowToast.getTextOfLatestToast());
        // Null means the tap recorded no activity start at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchKeepsMatchingCountriesAndEmptyQueryRestoresThem() {
        RecyclerView countries = openCountries();
        SearchView search = activity.findViewById(R.id.searchView);
        // The false submit flag means the list filters on the text change alone; "*" keeps only
        // the starred country's label.
        search.setQuery("*", false);
        TestSupport.idle();
        assertEquals(Arrays.asList("Côte d'Ivoire *"), TestSupport.rowTexts(countries, R.id.contentPays));
        // Clearing the query must bring back all four countries, not leave the filtered subset.
        search.setQuery("", false);
        TestSupport.idle();
        assertEquals(4, TestSupport.rowTexts(countries, R.id.contentPays).size());
    }

    @Test
    public void descriptionOpensTheDetailDialog() {
        RecyclerView list = openServantsOfCoteDIvoire().findViewById(R.id.recyclerView);
        // Taps the description of the second servant; the dialog must show that row's name and
        // text, not those of row 0.
        TestSupport.tapRow(list, 1, R.id.description);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Frère Élie Kablan", ((TextView) dialog.findViewById(R.id.tv_dialog_nom_confirme)).getText().toString());
        assertEquals("Serviteur à Bouaké.", ((TextView) dialog.findViewById(R.id.tv_dialog_detail_confirme)).getText().toString());
    }

    @Test
    public void videoOpensThePlayerAndPagesOpenInTheBrowser() {
        ServantActivity servants = openServantsOfCoteDIvoire();
        RecyclerView list = servants.findViewById(R.id.recyclerView);

        // Each link button sends an ACTION_VIEW intent whose data is the servant's page, so the
        // system browser or app handles it.
        TestSupport.tapRow(list, 0, R.id.youtubeButton);
        Intent page = shadowOf(servants).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://youtube.com/@samuel", page.getDataString());
        TestSupport.tapRow(list, 0, R.id.facebookButton);
        assertEquals("https://facebook.com/samuel", shadowOf(servants).getNextStartedActivity().getDataString());

        // The video link opens the in-app player instead of the browser, passing the servant's
        // link as the "video link" extra.
        TestSupport.tapRow(list, 0, R.id.videoLink);
        YoutubePlayerActivity player = TestSupport.startNext(servants, YoutubePlayerActivity.class);
        assertEquals("dQw4w9WgXcQ", player.getIntent().getStringExtra("video link"));
    }
}
