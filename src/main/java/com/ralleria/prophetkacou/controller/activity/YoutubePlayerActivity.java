/*
 * Plays a YouTube video whose link comes from the "video link" extra. The player view is added as
 * a lifecycle observer so it follows the activity's lifecycle, and a listener cues the video at 0
 * seconds once the player reports it is ready. cueVideo loads the video without starting playback,
 * and player errors are only logged. The link is read in onCreate before the listener is attached,
 * so it is set by the time onReady runs.
 */
package com.ralleria.prophetkacou.controller.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.prophetkacou.databinding.ActivityYoutubePlayerBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import org.jetbrains.annotations.NotNull;

public class YoutubePlayerActivity extends AppCompatActivity {
    private static final String TAG = YoutubePlayerActivity.class.getName();

    private ActivityYoutubePlayerBinding binding;

    private String mVideoLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYoutubePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromBundle();

        // Lets the player view react to the activity's lifecycle events itself, with no manual
        // calls in onPause or onDestroy.
        getLifecycle().addObserver(binding.youtubePlayerView);

        binding.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onError(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                Log.e(TAG, "onError: " + error.toString());
            }

            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                youTubePlayer.cueVideo(mVideoLink, 0);
            }
        });
    }

    private void getDataFromBundle() {
        Bundle data = getIntent().getExtras();

        assert data != null;
        // getString gives null when the key is absent, and that null would be passed to cueVideo.
        mVideoLink = data.getString("video link");

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
