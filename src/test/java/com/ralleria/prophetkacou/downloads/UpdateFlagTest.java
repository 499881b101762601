/*
 * Robolectric tests of UpdateFlagActivity against the LeanCloudStandIn server. They cover the
 * sorted list of served databases, download, delete and update, and the failure paths of a stopped
 * server or a missing file. Each test waits on the main looper with waitFor until the list fills
 * or the download card hides. The served folder and port persist for the whole JVM, so every test
 * that stops the server or renames a served file restores it in a finally block.
 */
package com.ralleria.prophetkacou.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.LeanCloudStandIn;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.UpdateFlagActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * row() finds only rows that are laid out, so positions 0 to 3 must fit on this screen height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class UpdateFlagTest {

    // Rows as sorted by title: English, Español, Français, common.
    private static final int SPANISH = 1;
    /**
     * These positions rely on the server's titles sorting in this order. A title that sorts
     * earlier would shift both.
     */
    private static final int FRENCH = 2;

    @Before
    public void startStandIn() {
        // Runs before every test. start() creates the server once and brings it back after a stop.
        // It also sets the URL before anything reaches LeanCloudClient.
        LeanCloudStandIn.start();
    }

    @Test
    public void listShowsEachDatabaseSortedAndHintWhileCommonMissing() {
        // Built without HomeActivity, so the bundled databases are not copied into "data base"
        // first.
        UpdateFlagActivity activity = showList(Robolectric.buildActivity(UpdateFlagActivity.class).setup().get());
        List<String> titles = new ArrayList<>();
        for (int position = 0; position < 4; position++) {
            titles.add(((TextView) row(activity, position).findViewById(R.id.titleTV)).getText().toString());
        }
        // "common" comes last because lowercase 'c' (0x63) sorts after the uppercase 'E' (0x45)
        // and 'F' (0x46).
        assertEquals(Arrays.asList("English", "Espa\u00f1ol", "Fran\u00e7ais", "common"), titles);
        TextView info = activity.findViewById(R.id.infoView);
        // With no common database present, the info hint shows on a green background.
        assertEquals(activity.getString(R.string.indic_download_common_flag), info.getText().toString());
        assertEquals(Color.GREEN, ((ColorDrawable) info.getBackground()).getColor());
    }

    @Test
    public void downloadSavesFileAndVersionThenDeleteRemovesIt() {
        UpdateFlagActivity activity = showList(Robolectric.buildActivity(UpdateFlagActivity.class).setup().get());
        // The path is taken before the download so the same file can be checked after it and again
        // after the delete.
        File file = databaseFile(activity, "matth25v6_es.db");
        download(activity, SPANISH);

        assertEquals(new File(LeanCloudStandIn.folder(), "matth25v6_es.db").length(), file.length());
        // The row's version is stored under its title as the key.
        assertEquals(66, preferences(activity).getInt("Espa\u00f1ol", 0));
        // After a download, only the delete button shows on the row.
        assertShown(row(activity, SPANISH), R.id.deleteIB);

        row(activity, SPANISH).findViewById(R.id.deleteIB).performClick();
        // Idling lets the list rebind the row before its buttons are checked.
        TestSupport.idle();
        assertFalse(file.exists());
        assertShown(row(activity, SPANISH), R.id.downloadIB);
    }

    @Test
    public void updateKeepsOldFileAsTempsUntilNewOneIsWritten() {
        // Starting from home copies the bundled French database, so the French row shows both
        // delete and update.
        UpdateFlagActivity activity = showList(startFromHome());
        assertShown(row(activity, FRENCH), R.id.deleteIB, R.id.updateIB);

        row(activity, FRENCH).findViewById(R.id.updateIB).performClick();
        // This is checked right after the click, before any idle or wait: temps.db exists and the
        // French file does not.
        assertTrue(databaseFile(activity, "temps.db").exists());
        assertFalse(databaseFile(activity, "matth25v6_fr.db").exists());

        // The card hides once the download ends, and only then is the new file in place and
        // temps.db gone.
        TestSupport.waitFor(() -> downloadCardGone(activity));
        assertTrue(databaseFile(activity, "matth25v6_fr.db").exists());
        assertFalse(databaseFile(activity, "temps.db").exists());
        assertEquals(79, preferences(activity).getInt("Fran\u00e7ais", 0));
        assertShown(row(activity, FRENCH), R.id.deleteIB);
    }

    @Test
    public void updateWithStandInStoppedPutsOldFileBack() {
        UpdateFlagActivity activity = showList(startFromHome());
        // The old size is recorded so the failed update can be checked to have left the original
        // file.
        long size = databaseFile(activity, "matth25v6_fr.db").length();
        // The server is stopped before the click so the update's download fails. finally restarts
        // it on the same port, which matters because LeanCloudClient reads the URL once.
        LeanCloudStandIn.stop();
        try {
            row(activity, FRENCH).findViewById(R.id.updateIB).performClick();
            TestSupport.waitFor(() -> downloadCardGone(activity));
        } finally {
            LeanCloudStandIn.start();
        }
        assertEquals(size, databaseFile(activity, "matth25v6_fr.db").length());
        assertFalse(databaseFile(activity, "temps.db").exists());
        // ShadowToast reports the last toast shown, which the failure path should show.
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadMissingOnTheServerSaysConnectionFailed() {
        UpdateFlagActivity activity = showList(Robolectric.buildActivity(UpdateFlagActivity.class).setup().get());
        File served = new File(LeanCloudStandIn.folder(), "matth25v6_es.db");
        File aside = new File(LeanCloudStandIn.folder(), "matth25v6_es.aside");
        // The served file is moved aside so the server has nothing to answer for it. finally moves
        // it back because the folder is shared by later tests of this JVM.
        assertTrue(served.renameTo(aside));
        try {
            download(activity, SPANISH);
        } finally {
            assertTrue(aside.renameTo(served));
        }
        // A failed download leaves no file at the target path.
        assertFalse(databaseFile(activity, "matth25v6_es.db").exists());
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listShowsConnectionFailedWithStandInStopped() {
        // With the server stopped, the list request fails. The label is empty until the error text
        // is set, so waitFor polls its length.
        LeanCloudStandIn.stop();
        try {
            UpdateFlagActivity activity = Robolectric.buildActivity(UpdateFlagActivity.class).setup().get();
            TextView label = activity.findViewById(R.id.descLabel);
            TestSupport.waitFor(() -> label.getText().length() > 0);
            assertEquals(activity.getString(R.string.connection_failed), label.getText().toString());
            assertEquals(View.VISIBLE, label.getVisibility());
        } finally {
            LeanCloudStandIn.start();
        }
    }

    @Test
    public void spanishFromHomeIsDownloadedThenOpensNavigation() {
        // The first tap on the Spanish flag opens the download screen because there is no Spanish
        // file yet. After the download, the same flag opens navigation and stores the file name.
        HomeActivity home = TestSupport.startHome();
        home.findViewById(R.id.ib_spanish_flag).performClick();
        UpdateFlagActivity activity = showList(TestSupport.startNext(home, UpdateFlagActivity.class));
        download(activity, SPANISH);

        home.findViewById(R.id.ib_spanish_flag).performClick();
        TestSupport.startNext(home, NavigationActivity.class);
        assertEquals("matth25v6_es.db", preferences(home).getString("db file name", null));
    }

    private static UpdateFlagActivity startFromHome() {
        // Called only for its copy of the bundled databases; the home activity it returns is not
        // used.
        TestSupport.startHome();
        return Robolectric.buildActivity(UpdateFlagActivity.class).setup().get();
    }

    private static UpdateFlagActivity showList(UpdateFlagActivity activity) {
        RecyclerView list = activity.findViewById(R.id.flagListRV);
        // The list arrives from the server request and is posted to the main looper, which waitFor
        // idles until rows exist.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static void download(UpdateFlagActivity activity, int position) {
        row(activity, position).findViewById(R.id.downloadIB).performClick();
        // The download card is shown while a download runs and becomes GONE when it ends, whether
        // it succeeded or failed.
        TestSupport.waitFor(() -> downloadCardGone(activity));
    }

    private static boolean downloadCardGone(UpdateFlagActivity activity) {
        return activity.findViewById(R.id.downloadCV).getVisibility() == View.GONE;
    }

    /** The row at that position, as laid out after the last change of the list. */
    private static View row(UpdateFlagActivity activity, int position) {
        // Idling applies any pending rebinds first. The holder is null for a position that is not
        // laid out.
        TestSupport.idle();
        RecyclerView list = activity.findViewById(R.id.flagListRV);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks that of the three buttons of a row, exactly the given ones show. */
    private static void assertShown(View row, Integer... buttonIds) {
        // Each of the three buttons is checked, so buttons not listed must be GONE rather than
        // INVISIBLE. The message is the button's resource entry name, so a failure names the
        // button.
        for (int id : new int[]{R.id.downloadIB, R.id.deleteIB, R.id.updateIB}) {
            boolean expected = Arrays.asList(buttonIds).contains(id);
            assertEquals(row.getResources().getResourceEntryName(id), expected ? View.VISIBLE : View.GONE,
                    row.findViewById(id).getVisibility());
        }
    }

    private static File databaseFile(Context context, String name) {
        // The same "data base" folder under the external files dir that DownloadWorkerTest and
        // OtherFlagTest read.
        return new File(context.getExternalFilesDir(null), "data base/" + name);
    }

    private static SharedPreferences preferences(Context context) {
        // The same "pkp_app" preferences file that OtherFlagTest reads for "db file name".
        return context.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
    }
}
