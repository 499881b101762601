/*
 * Tests the video screens. These are the interview list under the nav_video drawer entry, whose
 * last row is a footer button to OthersVideosActivity, the others-videos drawer fragment, and the
 * YouTube player activity. setUp makes sure a Picasso singleton exists for the view holders that
 * load previews. The last test drives the player's WebView: it broadcasts connectivity, finds the
 * WebView inside the player view and calls the JavaScript bridge's ready callbacks in order. It
 * then checks that the page was told to cue the interview's link.
 */
package com.ralleria.prophetkacou.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.activity.ui.video.OthersVideosActivity;
import com.ralleria.prophetkacou.model.Video;
import com.ralleria.prophetkacou.view.video.InterviewViewHolder;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() {
        // setSingletonInstance throws IllegalStateException once a singleton exists, and the JVM
        // can outlive one test, so a second call is caught and the existing instance is kept.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // kept from an earlier test of this JVM
        }
    }

    @Test
    public void interviewsListTypeOneRowsThenButtonOpensOtherVideos() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        RecyclerView list = TestSupport.openDrawerEntry(activity, R.id.nav_video)
                .requireView().findViewById(R.id.interviewRecycleView);

        // Three items are the two interview rows plus the footer at position 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Interview à Abidjan", text(TestSupport.row(list, 0), R.id.title));
        assertEquals("Interview à Cotonou", text(TestSupport.row(list, 1), R.id.title));
        View footer = TestSupport.row(list, 2);
        // The footer reuses the row layout but hides its card, leaving only the others-videos
        // button.
        assertEquals(View.GONE, footer.findViewById(R.id.cardView).getVisibility());
        footer.findViewById(R.id.othersVideosButton).performClick();

        OthersVideosActivity others = TestSupport.startNext(activity, OthersVideosActivity.class);
        RecyclerView othersList = others.findViewById(R.id.recyclerView);
        assertEquals(2, othersList.getAdapter().getItemCount());
        assertEquals("Culte de Pâques", text(TestSupport.row(othersList, 0), R.id.title));
        // The second row of the others list is checked by its description instead of its title.
        assertEquals("La chorale chante", text(TestSupport.row(othersList, 1), R.id.description));
    }

    @Test
    public void aRowBoundToAVideoWithoutLinkDropsThePreviousPreview() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        RecyclerView list = TestSupport.openDrawerEntry(activity, R.id.nav_video)
                .requireView().findViewById(R.id.interviewRecycleView);
        InterviewViewHolder holder = (InterviewViewHolder) list.findViewHolderForAdapterPosition(0);
        Drawable previous = new ColorDrawable(Color.RED);
        // A known drawable is put in the preview first, so the test can tell whether rebinding
        // replaced it.
        holder.getPreviewImage().setImageDrawable(previous);

        // Rebinds the same holder to a video whose link is null. The previous drawable must be
        // gone, so a recycled row does not keep another video's preview.
        holder.populateItem(new Video(null, "Interview", "", 1));
        assertNotSame(previous, holder.getPreviewImage().getDrawable());
    }

    @Test
    public void otherVideosFragmentRowOpensPlayerWithItsLink() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        RecyclerView list = TestSupport.openDrawerEntry(activity, R.id.nav_others_videos)
                .requireView().findViewById(R.id.othersVideosRecycleView);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Chorale", text(TestSupport.row(list, 1), R.id.title));
        // Clicking the second row must start YoutubePlayerActivity with that row's link in the
        // "video link" extra.
        TestSupport.row(list, 1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JGwWNGJdvx8", next.getStringExtra("video link"));
    }

    @Test
    public void interviewRowOpensPlayerThatCuesItsVideo() {
        NavigationActivity activity = TestSupport.chooseLanguage(R.id.ib_french_flag);
        RecyclerView list = TestSupport.openDrawerEntry(activity, R.id.nav_video)
                .requireView().findViewById(R.id.interviewRecycleView);
        TestSupport.row(list, 0).performClick();
        YoutubePlayerActivity player = TestSupport.startNext(activity, YoutubePlayerActivity.class);

        // The player view starts once the network is up; then the page's script reports ready.
        player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        // The player view wraps its WebView at some depth, so it is found by a recursive search.
        WebView webView = findWebView(player.findViewById(R.id.youtube_player_view));
        // The bridge object registered under the name "YouTubePlayerBridge"; calling it stands in
        // for the page's script.
        YouTubePlayerBridge bridge =
                (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        // The API-ready callback comes before the player-ready callback, in the order the page
        // would send them; idle then lets the resulting work run.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        TestSupport.idle();

        // The loaded URL is the failure message, so a failure shows what was actually sent. Only
        // the prefix is checked, so arguments after the id do not matter.
        assertTrue(shadowOf(webView).getLastLoadedUrl(),
                shadowOf(webView).getLastLoadedUrl().startsWith("javascript:cueVideo('dQw4w9WgXcQ'"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first over the view tree, returning the first WebView met in child order.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when the tree holds no WebView; the caller would then fail in shadowOf.
        return null;
    }
}
