/*
 * Robolectric tests of the contacts path. The French flag leads to the drawer's contacts entry,
 * then the country list, then TabVilleActivity with its cities and apostles tabs, then
 * ContactActivity for one city's assemblies. openCoteDIvoire does the common walk and stores the
 * country list and the tabs controller in fields. The @After hook uses the controller to tear the
 * tabs screen down. The expected names and phones are those of the data the app loads for French.
 */
package com.ralleria.prophetkacou.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.ui.contact.ContactActivity;
import com.ralleria.prophetkacou.controller.activity.ui.contact.TabVilleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * Each test starts from a fresh Robolectric application, so the fields below are filled anew by
 * openCoteDIvoire in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Set only once openCoteDIvoire has built the tabs screen. It stays null if a test fails
     * before that point, which is why leaveTabs checks it.
     */
    private ActivityController<TabVilleActivity> tabsController;

    /** The tabs screen is left as the back arrow leaves it: finished, then destroyed. */
    @After
    public void leaveTabs() {
        if (tabsController != null) {
            // finish() is called first so that the activity reports isFinishing() as true while it
            // pauses, stops and is destroyed, as it would after the back arrow.
            tabsController.get().finish();
            tabsController.pause().stop().destroy();
        }
    }

    /**
     * Kept so the first test can check the order of the country rows after the tabs screen has
     * opened.
     */
    private RecyclerView countries;

    /** Opens the contacts of the drawer and taps Côte d'Ivoire. */
    private TabVilleActivity openCoteDIvoire() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        countries = TestSupport.openDrawerEntry(activity, R.id.nav_contacts).requireView().findViewById(R.id.recyclerView);
        // rowTexts reads only the laid-out rows. If Côte d'Ivoire is not among them, indexOf gives
        // -1, findViewHolderForAdapterPosition(-1) returns null and tapRow throws.
        TestSupport.tapRow(countries, TestSupport.rowTexts(countries, R.id.contentPays).indexOf("Côte d'Ivoire"), View.NO_ID);
        // The tap only records the intent. The activity is built from that intent by hand so its
        // extras reach TabVilleActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabVilleActivity.class.getName(), next.getComponent().getClassName());
        tabsController = Robolectric.buildActivity(TabVilleActivity.class, next).setup();
        TestSupport.idle();
        return tabsController.get();
    }

    @Test
    public void countriesAreSortedAndOneShowsItsCitiesWhichTheSearchFilters() {
        TabVilleActivity tabs = openCoteDIvoire();
        // The expected order follows char values, not locale rules. "Bu" comes before "Bé" because
        // 'u' (0x75) is below 'é' (0xE9).
        assertEquals(Arrays.asList("Burkina Faso", "Bénin", "Côte d'Ivoire", "Ghana"),
                TestSupport.rowTexts(countries, R.id.contentPays));
        assertEquals("Côte d'Ivoire", ((TextView) tabs.findViewById(R.id.titleView)).getText().toString());
        RecyclerView cities = tabs.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Abidjan", "Bouaké", "Yamoussoukro"), TestSupport.rowTexts(cities, R.id.contentView));

        ((SearchView) tabs.findViewById(R.id.searchView)).setQuery("OU", false);
        // Idling lets the filtered list lay out its rows before rowTexts reads them.
        TestSupport.idle();
        assertEquals(Arrays.asList("Bouaké", "Yamoussoukro"), TestSupport.rowTexts(cities, R.id.contentView));
    }

    @Test
    public void apostlesTabListsTheCountrysMinistersUnderTheirTitle() {
        TabVilleActivity tabs = openCoteDIvoire();
        ((BottomNavigationView) tabs.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_apostle);
        TestSupport.idle();
        RecyclerView ministers = tabs.findViewById(R.id.recyclerViewApo);
        assertEquals(Arrays.asList("Apôtre Pierre Aka", "Évangéliste André Kouamé"), TestSupport.rowTexts(ministers, R.id.nameView));
        assertEquals(Arrays.asList("+225 07 00 00 12", "+225 07 00 00 22"), TestSupport.rowTexts(ministers, R.id.numberView2));

        // Row 0 is Pierre Aka. His YouTube button should start a view of his page link.
        TestSupport.tapRow(ministers, 0, R.id.youtubeButton);
        assertEquals("https://youtube.com/@pierre", shadowOf(tabs).getNextStartedActivity().getDataString());
    }

    @Test
    public void apostlesTabStaysShownWhenTheScreenIsRecreated() {
        ((BottomNavigationView) openCoteDIvoire().findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_apostle);
        TestSupport.idle();
        // recreate() destroys the activity and builds a new one from its saved state. The
        // controller then holds the new instance, so leaveTabs tears down that one.
        TabVilleActivity tabs = tabsController.recreate().get();
        TestSupport.idle();
        // Only the restored selection is checked, together with the rows the restored tab shows.
        assertEquals(R.id.nav_apostle, ((BottomNavigationView) tabs.findViewById(R.id.bottomNav)).getSelectedItemId());
        RecyclerView ministers = tabs.findViewById(R.id.recyclerViewApo);
        assertEquals(Arrays.asList("Apôtre Pierre Aka", "Évangéliste André Kouamé"), TestSupport.rowTexts(ministers, R.id.nameView));
    }

    @Test
    public void cityShowsItsAssembliesWithLeaderAndPhones() {
        TabVilleActivity tabs = openCoteDIvoire();
        // Row 0 of the city list is Abidjan, the first of the names sorted above.
        TestSupport.tapRow(tabs.findViewById(R.id.recyclerView), 0, View.NO_ID);
        ContactActivity contacts = TestSupport.startNext(tabs, ContactActivity.class);
        assertEquals("Abidjan", ((TextView) contacts.findViewById(R.id.titleView)).getText().toString());
        RecyclerView assemblies = contacts.findViewById(R.id.recyclerView);
        // This order is not a char sort, which would put "d'Abobo" first because ' (0x27) sorts
        // before e.
        assertEquals(Arrays.asList("Assemblée de Yopougon", "Assemblée d'Abobo"), TestSupport.rowTexts(assemblies, R.id.assNameView));
        assertEquals(Arrays.asList("Frère Jean Kouassi", "Frère Paul Yao"), TestSupport.rowTexts(assemblies, R.id.rulerNameView));
        assertEquals(Arrays.asList("+225 01 00 00 01", "+225 01 00 00 02"), TestSupport.rowTexts(assemblies, R.id.telView1));
        assertEquals(Arrays.asList("+225 05 00 00 01", "+225 05 00 00 02"), TestSupport.rowTexts(assemblies, R.id.telView2));

        // Tapping the Facebook button of the Yopougon assembly should start an ACTION_VIEW on its
        // leader's page.
        TestSupport.tapRow(assemblies, 0, R.id.facebookButton);
        Intent page = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://facebook.com/jean", page.getDataString());
    }

    @Test
    public void leaderWithoutSecondPhoneOrPagesShowsNeither() {
        TabVilleActivity tabs = openCoteDIvoire();
        // Row 1 is Bouaké. Its first assembly's leader has no second phone and no page links.
        TestSupport.tapRow(tabs.findViewById(R.id.recyclerView), 1, View.NO_ID);
        View row = ((RecyclerView) TestSupport.startNext(tabs, ContactActivity.class).findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Frère Marc Koffi", ((TextView) row.findViewById(R.id.rulerNameView)).getText().toString());
        // GONE rather than INVISIBLE, so the missing phone and buttons also take no space in the
        // row.
        assertEquals(View.GONE, row.findViewById(R.id.telView2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.youtubeButton).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.facebookButton).getVisibility());
    }
}
