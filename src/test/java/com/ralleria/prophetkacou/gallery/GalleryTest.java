/*
 * Drives the gallery screens with Robolectric against a local LeanCloudServer that serves photo
 * files from stubs/leancloud/files. setUp starts that server, chooses French, and rewrites the
 * photo links in the French database so they reach it; tearDown stops it. Each test opens the
 * gallery grid from the drawer and taps a row, which starts FullGalleryActivity at that position.
 * Long-pressing a row there saves its photo through the MediaStore, and the tests check the
 * inserted values, the JPEG bytes and the notification. The helpers poll with TestSupport.waitFor
 * because descriptions and images appear only after asynchronous loads.
 */
package com.ralleria.prophetkacou.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.ui.gallery.FullGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import leancloud.LeanCloudServer;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Created anew for each test and stopped in tearDown.
     */
    private LeanCloudServer server;
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, so the port actually in use is read back from getPort() when the links
        // are rewritten.
        server = new LeanCloudServer(new File("stubs/leancloud/files"), 0);
        activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        // The photo links name the stand-in's usual port; point them at the one it runs on.
        Application app = RuntimeEnvironment.getApplication();
        // The folder name contains a space ("data base"), and matth25v6_fr.db is the French
        // database the French flag selects.
        File db = new File(app.getExternalFilesDir(null), "data base/matth25v6_fr.db");
        // try-with-resources closes the database, so the app opens it afresh and reads the
        // rewritten links.
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // replace() changes only the host:port text inside each link. For example, if
            // getPort() returns 54321, a link containing localhost:8089 becomes localhost:54321,
            // and links without that text are left as they are.
            database.execSQL("UPDATE photo SET link = replace(link, 'localhost:8089', ?)",
                    new Object[]{"localhost:" + server.getPort()});
        }
    }

    /**
     * Runs after every test, including the one that stops the server itself before opening the
     * gallery.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void gridShowsEveryPhotoWithItsDescriptionAndOpensTheTappedOne() {
        // openDrawerEntry returns the fragment now shown, and the grid is found in its view.
        RecyclerView grid = TestSupport.openDrawerEntry(activity, R.id.nav_gallery)
                .requireView().findViewById(R.id.recyclerView);
        // The French database is expected to hold three photo rows.
        assertEquals(3, grid.getAdapter().getItemCount());
        String[] descriptions = {"Le prophète à Abidjan", "Une assemblée à Bouaké", "Le baptême à Cotonou"};
        for (int position = 0; position < 3; position++) {
            // Each row is awaited before it is read because its description is filled in
            // asynchronously; reading at once could see an empty text.
            waitForDescription(grid, position);
            assertEquals(descriptions[position], description(grid, position));
        }

        // Tapping the third row, at position 2, must open the full-screen list at that same
        // position, which is passed in the "position" extra.
        TestSupport.row(grid, 2).performClick();
        FullGalleryActivity full = TestSupport.startNext(activity, FullGalleryActivity.class);
        assertEquals(2, full.getIntent().getIntExtra("position", -1));
        RecyclerView list = full.findViewById(R.id.recyclerView);
        // The full-screen list loads its rows again, so row 2 is awaited again before its
        // description is compared.
        waitForDescription(list, 2);
        assertEquals("Le baptême à Cotonou", description(list, 2));
    }

    @Test
    public void longPressDownloadSavesThePhotoAndPostsANotification() {
        RecyclerView grid = TestSupport.openDrawerEntry(activity, R.id.nav_gallery)
                .requireView().findViewById(R.id.recyclerView);
        // Row 1 holds the second photo, whose saved file name is expected to be photo_2.jpg.
        TestSupport.row(grid, 1).performClick();
        FullGalleryActivity full = TestSupport.startNext(activity, FullGalleryActivity.class);
        ByteArrayOutputStream saved = saveFromTheFullScreen(full, 1);
        ShadowContentResolver resolver = shadowOf(full.getContentResolver());
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) full.getSystemService(Context.NOTIFICATION_SERVICE));

        // The first insert recorded by the shadow resolver is the MediaStore entry for the saved
        // image, and its DISPLAY_NAME carries the file name.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("photo_2.jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        byte[] jpeg = saved.toByteArray();
        // Joins the first two bytes big-endian: 0xFF shifted left by 8, OR 0xD8, gives 0xFFD8, the
        // JPEG start-of-image marker.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        Notification notification = notifications.getAllNotifications().get(0);
        // The notification text repeats the file name.
        assertEquals("photo_2.jpg", notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent points at EXTERNAL_CONTENT_URI/1, the id fixed by
        // setNextDatabaseIdForInserts(1) in the save helper.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
                shadowOf(notification.contentIntent).getSavedIntent().getData());
    }

    @Test
    public void anAnimatedPhotoIsSavedAsAJpegOfItsFirstFrame() throws Exception {
        // A temporary folder supplies one image for row 1 from a second server.
        File folder = Files.createTempDirectory("gif").toFile();
        // An 8 by 8 image is written in GIF format under the name photo_2.png, so the link keeps
        // its name while the bytes served are a GIF.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", new File(folder, "photo_2.png"));
        LeanCloudServer gifServer = new LeanCloudServer(folder, 0);
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(new File(activity.getExternalFilesDir(null),
                "data base/matth25v6_fr.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Only the link ending in photo_2.png is moved from the main server's port to the GIF
            // server's port; the other photos still load from the main server.
            database.execSQL("UPDATE photo SET link = replace(link, ?, ?) WHERE link LIKE '%photo_2.png'",
                    new Object[]{"localhost:" + server.getPort(), "localhost:" + gifServer.getPort()});
        }
        // try/finally stops the second server even when an assertion fails, since tearDown stops
        // only the first.
        try {
            RecyclerView grid = TestSupport.openDrawerEntry(activity, R.id.nav_gallery)
                    .requireView().findViewById(R.id.recyclerView);
            TestSupport.row(grid, 1).performClick();
            FullGalleryActivity full = TestSupport.startNext(activity, FullGalleryActivity.class);
            byte[] jpeg = saveFromTheFullScreen(full, 1).toByteArray();
            // The saved bytes must start with the JPEG marker even though the source was a GIF.
            assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        } finally {
            gifServer.stop();
        }
    }

    @Test
    public void unreachablePhotoHidesItsRowAndItsDownloadFails() {
        // Stopping the server before the gallery opens makes every photo load fail.
        server.stop();
        RecyclerView grid = TestSupport.openDrawerEntry(activity, R.id.nav_gallery)
                .requireView().findViewById(R.id.recyclerView);
        TestSupport.row(grid, 0).performClick();
        FullGalleryActivity full = TestSupport.startNext(activity, FullGalleryActivity.class);
        RecyclerView list = full.findViewById(R.id.recyclerView);
        // Waits until the failed load hides row 0's preview image; the description is then
        // expected to be hidden as well.
        TestSupport.waitFor(
                () -> TestSupport.row(list, 0).findViewById(R.id.previewImage).getVisibility() == View.GONE);
        assertEquals(View.GONE, TestSupport.row(list, 0).findViewById(R.id.descriptionView).getVisibility());

        // The long press opens a dialog, and item 0 is the same download choice the save helper
        // uses.
        TestSupport.row(list, 0).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // The failure is reported later as a toast, so the test waits until any toast text exists
        // before comparing it.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to Download Image! Please try again later.", ShadowToast.getTextOfLatestToast());
    }

    /** Long-presses the row and saves its photo; returns what was written once the notification is up. */
    private static ByteArrayOutputStream saveFromTheFullScreen(FullGalleryActivity full, int position) {
        RecyclerView list = full.findViewById(R.id.recyclerView);
        // Waiting for the description ensures the row is bound and its photo loaded before the
        // long press.
        waitForDescription(list, position);
        // MediaStore has no provider in Robolectric: its insert answers <uri>/<next id>, whose
        // stream the test supplies.
        ShadowContentResolver resolver = shadowOf(full.getContentResolver());
        // Fixes the next insert id to 1, so the content URI the app writes to is known in advance:
        // EXTERNAL_CONTENT_URI/1.
        resolver.setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The registered URI must match that insert URI exactly, or the app's writes would not
        // reach saved.
        resolver.registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);

        TestSupport.row(list, position).performLongClick();
        // Choosing item 0 in the latest dialog starts the save.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) full.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is posted after the image is written, so once it exists, saved holds
        // the whole file.
        TestSupport.waitFor(() -> !notifications.getAllNotifications().isEmpty());
        return saved;
    }

    /**
     * A row counts as loaded only when its description view is visible and its text is non-empty.
     */
    private static void waitForDescription(RecyclerView list, int position) {
        TestSupport.waitFor(
                () -> TestSupport.row(list, position).findViewById(R.id.descriptionView).getVisibility() == View.VISIBLE
                        && !description(list, position).isEmpty());
    }

    /**
     * Callers wait for the row first, because unbound or still-loading rows give no usable text.
     */
    private static String description(RecyclerView list, int position) {
        return ((TextView) TestSupport.row(list, position).findViewById(R.id.descriptionView)).getText().toString();
    }
}
