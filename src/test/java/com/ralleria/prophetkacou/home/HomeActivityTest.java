/*
 * Exercises the app's entry flow with Robolectric. ConnexionActivity requests storage permission
 * and moves on to HomeActivity whether the permission is granted or denied. HomeActivity shows the
 * version, installs the French database and records its version in the "pkp_app" preferences.
 * Further tests start Home through TestSupport.startHome and check what the flag buttons start and
 * store, how the rate dialog shown on back press is postponed or switched off through the "rate
 * later date" and "rate again" keys, and the share and store actions. Preferences persist across
 * the activities started within one test, and the rate-dialog tests rely on that.
 */
package com.ralleria.prophetkacou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.ConnexionActivity;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.OtherFlagActivity;
import com.ralleria.prophetkacou.controller.activity.UpdateFlagActivity;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Formats the year, month and day only, so it matches the stored "rate later date" string
     * regardless of the time of day.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Test
    public void startGrantsStorageAndShowsVersionOnHome() {
        // setup() runs the activity through create, start and resume; the permission request is
        // then the first activity it has started.
        ConnexionActivity connexion = Robolectric.buildActivity(ConnexionActivity.class).setup().get();
        Intent ask = shadowOf(connexion).getNextStartedActivity();
        // The platform's permission prompt appears as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // Granting on the shadow application makes later permission checks succeed; the callback
        // below only reports the result.
        shadowOf(connexion.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        connexion.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the result arrives, the connexion screen finishes, having started Home.
        assertTrue(connexion.isFinishing());

        HomeActivity home = TestSupport.startNext(connexion, HomeActivity.class);
        assertEquals("Version 5.9.16", ((TextView) home.findViewById(R.id.titleView)).getText().toString());
        // Opening Home installs the French database file and stores 78 under the "Français" key.
        // The sermon tests expect that same number as the "db version" extra.
        assertTrue(FileUtils.dbFileExist(home, "matth25v6_fr.db"));
        assertEquals(78, preferences(home).getInt("Fran\u00e7ais", 0));
    }

    @Test
    public void aPermanentDenialStillOpensHome() {
        ConnexionActivity connexion = Robolectric.buildActivity(ConnexionActivity.class).setup().get();
        // Consumes the permission request, so the next started activity read by startNext is Home.
        shadowOf(connexion).getNextStartedActivity();
        // A denial with no grant beforehand must still lead to Home.
        connexion.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(connexion.isFinishing());
        TestSupport.startNext(connexion, HomeActivity.class);
    }

    @Test
    public void frenchFlagSavesTheLanguageAndOpensNavigation() {
        HomeActivity home = TestSupport.startHome();
        // The French flag starts NavigationActivity and saves both the database file name and the
        // flag title.
        home.findViewById(R.id.ib_french_flag).performClick();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("matth25v6_fr.db", preferences(home).getString("db file name", null));
        assertEquals("Fran\u00e7ais", preferences(home).getString("flag title selected", null));
    }

    @Test
    public void missingCommonDatabaseOpensUpdateFlag() {
        HomeActivity home = TestSupport.startHome();
        // Without common.db, the same click starts UpdateFlagActivity instead and saves no
        // database file name.
        FileUtils.deleteDB(home, "common.db");
        home.findViewById(R.id.ib_french_flag).performClick();
        assertEquals(UpdateFlagActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(preferences(home).getString("db file name", null));
    }

    @Test
    public void groupFlagsOpenOtherFlagWithTheirType() {
        HomeActivity home = TestSupport.startHome();
        // Parallel arrays: a click on flags[i] must start OtherFlagActivity with the "flag type"
        // extra types[i].
        int[] flags = {R.id.ib_hindi_flag, R.id.ib_annex_flag, R.id.ib_other_flag};
        String[] types = {"hindi", "annex", "other"};
        for (int i = 0; i < flags.length; i++) {
            home.findViewById(flags[i]).performClick();
            // getNextStartedActivity removes each intent from the queue, so each iteration sees
            // only its own click.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(OtherFlagActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("flag type"));
        }
    }

    @Test
    public void laterShowsTheRateDialogAgainOnTheSavedDay() {
        HomeActivity home = TestSupport.startHome();
        // Back on Home shows the rate dialog; idle() runs the fragment transaction before the
        // dialog is looked up by its tag.
        home.onBackPressed();
        TestSupport.idle();
        // "Not now" stores a day seven days ahead as "rate later date".
        rateDialog(home).requireView().findViewById(R.id.button_not_now).performClick();
        TestSupport.idle();
        // The expected day is computed the same way: today plus 7 in the default calendar and time
        // zone.
        Calendar inAWeek = Calendar.getInstance();
        inAWeek.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals(DAY.format(inAWeek.getTime()), preferences(home).getString("rate later date", null));

        // A new Home today shows no dialog because the saved day is a week away; setting the day
        // to today makes the dialog show again.
        assertFalse(showsRateDialogOnFirstBack());
        // commit() writes synchronously, so the next Home reads the new value.
        preferences(home).edit().putString("rate later date", DAY.format(new Date())).commit();
        assertTrue(showsRateDialogOnFirstBack());
    }

    @Test
    public void neverStopsTheRateDialogAndOkOpensTheStore() {
        HomeActivity home = TestSupport.startHome();
        home.onBackPressed();
        TestSupport.idle();
        // OK opens this package's store page and sets "rate again" to false.
        rateDialog(home).requireView().findViewById(R.id.button_ok).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.ralleria.prophetkacou", store.getDataString());
        assertFalse(preferences(home).getBoolean("rate again", true));

        // Turns the dialog back on, so the "never" button is tested from the same starting state.
        preferences(home).edit().putBoolean("rate again", true).commit();
        HomeActivity again = TestSupport.startHome();
        again.onBackPressed();
        TestSupport.idle();
        rateDialog(again).requireView().findViewById(R.id.button_never).performClick();
        // The preferences read through home and through again are the same "pkp_app" file.
        assertFalse(preferences(home).getBoolean("rate again", true));
        // With "rate again" false, a new Home shows no dialog even on back.
        assertFalse(showsRateDialogOnFirstBack());
    }

    @Test
    public void shareSendsTheAppLinkAndStoreWithoutPlayShowsToast() throws Exception {
        HomeActivity home = TestSupport.startHome();
        // Registers an activity that answers ACTION_SEND for text/plain, so the share intent has a
        // target in the shadow package manager.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName shareApp = new ComponentName("share.app", "share.app.Share");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(shareApp);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(shareApp, filter);
        home.findViewById(R.id.indicPlayStoreLink).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_ext_android_app), share.getStringExtra(Intent.EXTRA_TEXT));

        // checkActivities(true) makes starting an unresolvable intent throw, as on a device
        // without the store app; the click must then end in a toast rather than a crash.
        shadowOf(home.getApplication()).checkActivities(true);
        // The menu is inflated by hand from update_object, and its playstore item is passed
        // straight to onMenuItemClick; the popup itself is never shown.
        PopupMenu popup = new PopupMenu(home, home.findViewById(R.id.updateApp));
        popup.inflate(R.menu.update_object);
        assertTrue(home.onMenuItemClick(popup.getMenu().findItem(R.id.playstore_action)));
        assertEquals(home.getString(R.string.install_google_playstore), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts a new Home, presses back and reports whether the rate dialog fragment was added,
     * based on the preferences left by earlier steps.
     */
    private static boolean showsRateDialogOnFirstBack() {
        HomeActivity fresh = TestSupport.startHome();
        fresh.onBackPressed();
        TestSupport.idle();
        return rateDialog(fresh) != null;
    }

    /**
     * Returns null when no dialog with that tag has been added.
     */
    private static DialogFragment rateDialog(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("rate_dialog_fragment");
    }

    private static SharedPreferences preferences(Context context) {
        // The app's own preference file; every key these tests read or write lives there.
        return context.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
    }
}
