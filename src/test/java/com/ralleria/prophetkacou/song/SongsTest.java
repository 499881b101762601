/*
 * Tests the hymns feature, from the singer list in the songs drawer entry to CantiqueActivity,
 * playback and downloads. setUp creates the playback notification channel and a real PlayerService
 * whose binder Robolectric returns for bindService. Taps in CantiqueActivity therefore drive that
 * service's ExoPlayer, which the tests read through service.getPlayer(). Download tests read
 * enqueued requests from ShadowDownloadManager and fake a finished download by setting a request's
 * status and broadcasting ACTION_DOWNLOAD_COMPLETE with its id. A later tap on the icon is then
 * checked through ShadowContentResolver's recorded delete statements. The helpers at the end open
 * the list fresh in each call, so every test starts from the language screen.
 */
package com.ralleria.prophetkacou.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.ui.song.CantiqueActivity;
import com.ralleria.prophetkacou.controller.services.PlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {

    /**
     * The links of the first singer's two hymns, in playlist order; they are compared as strings
     * against player items and download request URIs.
     */
    private static final String LINK_1 = "http://localhost:8089/files/cantique_1.wav";
    private static final String LINK_2 = "http://localhost:8089/files/cantique_2.wav";

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Used both to register the service's binder and to compare against the component of the
     * started service.
     */
    private final ComponentName playerComponent = new ComponentName(application, PlayerService.class);
    /**
     * A real service created per test; since its binder is the one the activity receives, its
     * player is the one the activity controls.
     */
    private PlayerService service;
    /**
     * Set by singers and used by openSinger to take the activity started from the singer row.
     */
    private NavigationActivity navigation;

    @Before
    public void setUp() {
        // The channel that ConnexionActivity makes on start; the playback notification posts to it.
        application.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("playback_channel", "playback_channel_name", NotificationManager.IMPORTANCE_DEFAULT));
        // CantiqueActivity binds PlayerService: it gets the binder of a real, created service.
        service = Robolectric.buildService(PlayerService.class).create().get();
        // Robolectric hands this binder to every bindService aimed at playerComponent. Without it
        // the activity never connects, which is the case the last test sets up on purpose.
        shadowOf(application).setComponentNameAndServiceForBindService(playerComponent, service.onBind(null));
    }

    @Test
    public void singersAreListedInPositionOrder() {
        RecyclerView singers = singers();
        assertEquals(3, singers.getAdapter().getItemCount());
        // "Sœur Marie" before "Chorale d'Abidjan" shows the order is the stored position, not
        // alphabetical.
        assertEquals("Sœur Marie", rowText(singers, 0, R.id.content));
        assertEquals("Chorale d'Abidjan", rowText(singers, 1, R.id.content));
        assertEquals("Frère Daniel", rowText(singers, 2, R.id.content));
    }

    @Test
    public void aSingerShowsHisHymns() {
        // Row 1 is the second singer, whose single hymn is shown as number plus title.
        CantiqueActivity hymns = openSinger(1);
        assertEquals("Chorale d'Abidjan", ((TextView) hymns.findViewById(R.id.titleView)).getText().toString());
        RecyclerView list = hymns.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1 Le Seigneur est mon berger", rowText(list, 0, R.id.contentView));
    }

    @Test
    public void tappingAHymnPlaysTheSingersPlaylistAtThatHymn() {
        CantiqueActivity hymns = openSinger(0);
        // Tapping the second hymn of singer 0 must load that singer's whole playlist and start at
        // index 1, not play the hymn alone.
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 1, View.NO_ID);

        // The activity must also start the service, not only bind it.
        assertEquals(playerComponent, shadowOf(application).getNextStartedService().getComponent());
        SimpleExoPlayer player = service.getPlayer();
        assertEquals(2, player.getMediaItemCount());
        assertEquals(LINK_1, player.getMediaItemAt(0).localConfiguration.uri.toString());
        assertEquals(LINK_2, player.getMediaItemAt(1).localConfiguration.uri.toString());
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertTrue(player.getPlayWhenReady());
        // The control view's title shows the hymn's file_name.
        assertEquals("cantique_2.wav", ((TextView) hymns.findViewById(R.id.audioTitle)).getText().toString());

        // The slide arrow opens the lyrics card.
        hymns.findViewById(R.id.slide).performClick();
        assertEquals(View.VISIBLE, hymns.findViewById(R.id.cardView).getVisibility());
        assertEquals("Nous marchons dans la lumière, la lumière de Dieu.",
                ((TextView) hymns.findViewById(R.id.parolesView)).getText().toString());
    }

    @Test
    public void downloadIconEnqueuesTheHymnIntoPkpCantiques() {
        CantiqueActivity hymns = openSinger(0);
        // Row 0's download icon enqueues one request for LINK_1.
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 0, R.id.downloadImage);

        ShadowDownloadManager downloads = shadowOf(hymns.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(LINK_1, request.getUri().toString());
        // The destination is the "PKP Cantiques" folder under the public Download folder, named
        // after the file at the end of the link.
        assertTrue(request.getDestination().getPath().endsWith("/Download/PKP Cantiques/cantique_1.wav"));
        // The toast text is the download prefix followed by the hymn's title.
        assertEquals("Téléchargement… Gloire à l'Agneau", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCompletedDownloadReplacesTheLinkAndItsIconDeletesTheFile() {
        CantiqueActivity hymns = openSinger(0);
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 0, R.id.downloadImage);
        DownloadManager manager = hymns.getSystemService(DownloadManager.class);
        // The first request enqueued here has id 0, so it is marked successful and its completion
        // is broadcast with that id.
        shadowOf(shadowOf(manager).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        hymns.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        TestSupport.idle();

        // The hymn's link is now the downloaded file: its icon deletes that file, then downloads again.
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 0, R.id.downloadImage);
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(hymns.getContentResolver()).getDeleteStatements();
        // The delete targets the URI the manager reports for download 0 and selects by file name.
        // The request count of 2 shows a new download followed the delete.
        assertEquals(manager.getUriForDownloadedFile(0), deletes.get(0).getUri());
        assertEquals("cantique_1.wav", deletes.get(0).getSelectionArgs()[0]);
        assertEquals(2, shadowOf(manager).getRequestCount());
    }

    @Test
    public void stopPausesAndRewindsAndTheControlsMoveThroughThePlaylist() {
        CantiqueActivity hymns = openSinger(0);
        // Starts singer 0's two-hymn playlist at index 0, so next moves to 1 and previous back to
        // 0.
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 0, View.NO_ID);
        SimpleExoPlayer player = service.getPlayer();

        hymns.findViewById(R.id.exo_next).performClick();
        assertEquals(1, player.getCurrentMediaItemIndex());
        hymns.findViewById(R.id.exo_prev).performClick();
        assertEquals(0, player.getCurrentMediaItemIndex());
        // One press of the repeat toggle must give REPEAT_MODE_ONE.
        hymns.findViewById(R.id.exo_repeat_toggle).performClick();
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());

        // Seeks to 1000 ms so that the position of 0 asserted after stop shows stop rewinds, not
        // only pauses.
        player.seekTo(1000);
        hymns.findViewById(R.id.stopPlayCantique).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(0, player.getCurrentPosition());
    }

    @Test
    public void aCancelledDownloadLeavesTheNextOneOnItsOwnHymn() {
        CantiqueActivity hymns = openSinger(0);
        // Two downloads are enqueued, ids 0 for row 0 and 1 for row 1. Download 0 is then removed
        // before its completion broadcast, and download 1 completes normally.
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 0, R.id.downloadImage);
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 1, R.id.downloadImage);
        DownloadManager manager = hymns.getSystemService(DownloadManager.class);
        manager.remove(0L);
        hymns.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(shadowOf(manager).getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        hymns.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        TestSupport.idle();

        // Only the second hymn now has a local file for its icon to delete.
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 0, R.id.downloadImage);
        assertTrue(shadowOf(hymns.getContentResolver()).getDeleteStatements().isEmpty());
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 1, R.id.downloadImage);
        assertEquals(1, shadowOf(hymns.getContentResolver()).getDeleteStatements().size());
    }

    @Test
    public void aTapBeforeTheServiceIsBoundIsIgnored() {
        // Makes bindService fail for the player, so the activity never gets a service. The tap
        // must then add nothing to the player rather than fail.
        shadowOf(application).declareComponentUnbindable(playerComponent);
        CantiqueActivity hymns = openSinger(0);
        TestSupport.tapRow(hymns.findViewById(R.id.recyclerView), 0, View.NO_ID);
        assertEquals(0, service.getPlayer().getMediaItemCount());
    }

    private RecyclerView singers() {
        navigation = TestSupport.chooseLanguage(R.id.ib_french_flag);
        Fragment songs = TestSupport.openDrawerEntry(navigation, R.id.nav_songs);
        return songs.requireView().findViewById(R.id.recyclerView);
    }

    private CantiqueActivity openSinger(int row) {
        RecyclerView singers = singers();
        // Clicking the singer row records the intent; the hymn screen under test is built from it.
        singers.findViewHolderForAdapterPosition(row).itemView.performClick();
        return TestSupport.startNext(navigation, CantiqueActivity.class);
    }

    /**
     * Reads a child TextView of a laid-out row; positions that are not laid out give a null
     * holder.
     */
    private static String rowText(RecyclerView list, int row, int textId) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(textId)).getText().toString();
    }
}
