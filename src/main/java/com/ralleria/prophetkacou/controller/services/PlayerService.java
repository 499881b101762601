/*
 * Runs one ExoPlayer inside an Android Service and plays the links of a Song list as one
 * concatenated queue, with a media notification and a media session, for clients that reach it
 * through PlayerBinder. The expected call order is setSongs, then initMediaSources, which builds
 * one progressive source per link and prepares the player paused, then playSongAtIndex or
 * playSongAtIndexFrom, which seek, start playback and create the notification manager and then the
 * media session on first use. The notification text and the session queue read mSongs by player
 * window index, so its positions must match the children of the queue. Player and notification
 * events go to client listeners when those are set; otherwise the service itself manages
 * foreground state, stops on user dismissal and keeps mCurrentIndex in step with playback.
 */
package com.ralleria.prophetkacou.controller.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.Song;

import java.util.ArrayList;

public class PlayerService extends Service {

    private static final String TAG = "PlayerService";
    /**
     * Holds the service itself, set in onCreate, and is used as the Context for the player, data
     * sources, notification and session.
     */
    private Context context;

    /**
     * Playback queue built by initMediaSources with one child per entry of mSongs in the same
     * order, so a child index, a song index and a player window index all name the same song;
     * updateSong swaps a child in place to keep that true.
     */
    private ConcatenatingMediaSource mConcatenatingMediaSource;
    private DefaultDataSourceFactory dataSourceFactory;
    private MediaSessionConnector mMediaSessionConnector;
    private SimpleExoPlayer player;
    private MediaSessionCompat mediaSession;
    private PlayerNotificationManager playerNotificationManager;
    private ArrayList<Song> mSongs;
    /**
     * Index last started by playSongAtIndex or playSongAtIndexFrom, or -1 before the first start;
     * the built-in listener ignores seeks while it is -1 and uses it to rewind after an automatic
     * transition.
     */
    private int mCurrentIndex;
    private  final IBinder playerBind = new PlayerBinder();
    /**
     * Optional client listener; while it is non-null, the service's own handling in
     * addEventListenerToPlayer is skipped and callbacks are only forwarded.
     */
    private Player.Listener mEventListener;
    /**
     * Optional client notification listener; while it is non-null, user dismissal no longer stops
     * the service and every posted notification puts the service in the foreground.
     */
    private PlayerNotificationManager.NotificationListener mNotificationListener;
    /**
     * Read from the start intent in onStartCommand and passed to the session's media descriptions;
     * it stays false until a start command carries the extra.
     */
    private boolean isCantique = false;
    private String mSingerName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mSongs = new ArrayList<>();
        // -1 means no song has been started yet; the seek branch of the player listener depends on
        // it.
        mCurrentIndex = -1;

        // Instantiate the player.
        player = new SimpleExoPlayer.Builder(context).build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build();
        // Passing true lets the player manage audio focus itself, pausing or lowering volume when
        // another app takes focus.
        player.setAudioAttributes(audioAttributes, true);
        // With repeat off, the listener turns each automatic move to the next song into a rewind
        // and a pause, so only one song plays per start.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);

        addEventListenerToPlayer();

        // Produces DataSource instances through which media data is loaded.
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, getApplicationInfo().name));
    }

    /**
     * Attaches the single player listener, which forwards events to mEventListener when it is set
     * and otherwise applies the service's default behaviour.
     */
    private void addEventListenerToPlayer(){
        player.addListener(new Player.Listener(){

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if(mEventListener != null){
                    mEventListener.onIsPlayingChanged(isPlaying);
                }else {
                    // When paused, the service leaves the foreground but keeps the notification,
                    // so the user can still resume from it. When playing, the posted notification
                    // brings it back to the foreground.
                    if (!isPlaying) {
                        stopForeground(false);
                    }
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                if(mEventListener != null){
                    mEventListener.onRepeatModeChanged(repeatMode);
                }
            }

            @Override
            public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
                if(mEventListener != null){
                    mEventListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
                }else{
                    if(reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT){
                        Log.d(TAG, "onPositionDiscontinuity: oldPosition = "+oldPosition + " newPosition = "+newPosition);
                        // Seeks, such as a skip from the notification, only update the tracked
                        // index once a song has been started.
                        if(mCurrentIndex != -1)
                            mCurrentIndex = player.getCurrentWindowIndex();
                    }else if((reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION)){
                        // This is an automatic transition to another window. With repeat off, song
                        // 1 ending moves the player to window 2, the indices differ, and the else
                        // branch seeks back to the start of song 1 and pauses.
                        if(mCurrentIndex != player.getCurrentWindowIndex()){
                            Log.d(TAG, "onPositionDiscontinuity: oldPosition = "+oldPosition + " newPosition = "+newPosition);
                            // Repeat one keeps the same window, so the check above normally fails
                            // for it and nothing is done here.
                            if(player.getRepeatMode() == Player.REPEAT_MODE_ONE || player.getRepeatMode() == Player.REPEAT_MODE_ALL){
                                if(player.getRepeatMode() == Player.REPEAT_MODE_ALL){
                                    // Window 0 after an automatic transition under repeat all
                                    // means the queue wrapped. With 3 songs and mCurrentIndex 2,
                                    // the end of song 2 lands on window 0, so playback returns to
                                    // the start of song 2 and pauses; any other transition just
                                    // advances the tracked index.
                                    if(player.getCurrentWindowIndex() == 0){
                                        playSongAtIndex(mCurrentIndex);
                                        // playSongAtIndex sets playWhenReady to true, so the pause
                                        // has to come after it.
                                        player.setPlayWhenReady(false);
                                    }else{
                                        mCurrentIndex = player.getCurrentWindowIndex();
                                    }
                                }
                            }else {
                                playSongAtIndex(mCurrentIndex);
                                player.setPlayWhenReady(false);
                            }
                        }
                    }
                }

            }
        });
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the cantique flag is read; a bundle without it sets the flag to false.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            isCantique = bundle.getBoolean("is cantique player", false);
        }
        // If the process is killed, Android restarts the service and redelivers the last intent,
        // so the flag is read again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return playerBind;
    }

    @Override
    public boolean onUnbind(Intent intent){
        return  super.onUnbind(intent);
    }

    /**
     * Clients in the same process cast the IBinder from onBind to this type and call getService to
     * reach the service's methods directly.
     */
    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    public SimpleExoPlayer getPlayer(){
        return player;
    }

    public Player.Listener getListener() {
        return mEventListener;
    }

    public void setEventListener(Player.Listener mEventListener) {
        this.mEventListener = mEventListener;
    }

    public PlayerNotificationManager.NotificationListener getNotificationListener() {
        return mNotificationListener;
    }

    public void setNotificationListener(PlayerNotificationManager.NotificationListener mNotificationListener) {
        this.mNotificationListener = mNotificationListener;
    }

    public String getSingerName() {
        return mSingerName;
    }

    public void setSingerName(String mSingerName) {
        this.mSingerName = mSingerName;
    }

    public boolean getIsCantique(){
        return isCantique;
    }

    /**
     * Builds the media notification with id 1 on the playback_channel channel and attaches the
     * player, so it starts posting. It must run before initMediaSession, which hands this manager
     * the session token. Title and text read mSongs at the player's current window, so every
     * window needs a matching song.
     */
    public void initPlayerNotification() {

        // Provides notification to post if the player is in a playing state.
        playerNotificationManager = new PlayerNotificationManager.Builder(context,
                 1,
                "playback_channel",
                new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(@NonNull Player player) {
                        return mSongs.get(player.getCurrentWindowIndex()).getTitle();
                    }

                    @Nullable
                    @Override
                    public PendingIntent createCurrentContentIntent(@NonNull Player player) {
                        return null;
                    }

                    @Nullable
                    @Override
                    public CharSequence getCurrentContentText(@NonNull Player player) {
                        return mSongs.get(player.getCurrentWindowIndex()).getDescription();
                    }

                    @Nullable
                    @Override
                    public Bitmap getCurrentLargeIcon(@NonNull Player player, @NonNull PlayerNotificationManager.BitmapCallback callback) {
                        if(isCantique){
                            return Song.getBitmap(context, R.drawable.lecteur_cantique_notification);
                        }
                        return Song.getBitmap(context, R.drawable.lecteur_cantique_notification);
                    }
                })
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        if(mNotificationListener != null){
                            mNotificationListener.onNotificationCancelled(notificationId, dismissedByUser);
                        }else{
                            // Without a client listener, only a user swipe stops the service; a
                            // cancellation for any other reason leaves it running.
                            if(dismissedByUser){
                                stopSelf();
                            }
                        }
                    }

                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // With a client listener the service enters the foreground on every post;
                        // without one, only while the notification is ongoing (playing).
                        if(mNotificationListener != null) {
                            startForeground(notificationId, notification);
                            mNotificationListener.onNotificationPosted(notificationId, notification, ongoing);
                        } else if (ongoing) {
                            startForeground(notificationId, notification);
                        }
                    }
                }).build();

        playerNotificationManager.setPlayer(player);
    }

    public PlayerNotificationManager getPlayerNotificationManager() {
        return playerNotificationManager;
    }

    public void setPlayerNotificationManager(PlayerNotificationManager playerNotificationManager) {
        this.playerNotificationManager = playerNotificationManager;
    }

    /**
     * Creates and activates the session, gives its token to the notification manager, which must
     * therefore already exist, and connects the player. The queue navigator builds one description
     * per window from mSongs and the cantique flag.
     */
    public void initMediaSession() {
        mediaSession = new MediaSessionCompat(context, "media_session_tag");
        mediaSession.setActive(true);
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
        mMediaSessionConnector = new MediaSessionConnector(mediaSession);
        mMediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                return Song.getMediaDescription(context, mSongs.get(windowIndex), isCantique);
            }
        });
        mMediaSessionConnector.setPlayer(player);
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public void setMediaSession(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public ArrayList<Song> getSongs() {
        return mSongs;
    }

    /**
     * Compares each current entry's link with the entry at the same position in the new list,
     * ignoring case, and swaps in a new source only where they differ. The new list must be at
     * least as long as the current one; any extra entries are ignored.
     */
    public void updateSongsList(ArrayList<Song> mSongs) {
        for(int i = 0; i < this.mSongs.size(); i++){
            if(!(this.mSongs.get(i).getLink().equalsIgnoreCase( mSongs.get(i).getLink()))){
                long currentPosition = 0L;
                boolean restartPlaying = (player.getCurrentWindowIndex() == i);
                // For the playing song at window 2, 30000 ms in, with a new link for entry 2:
                // playback pauses, the source is replaced, the queue is set and prepared again,
                // and playback resumes at window 2, 30000 ms. Other entries are replaced without
                // interrupting playback.
                if(restartPlaying){
                    player.setPlayWhenReady(false);
                    // restart playing the current song from the current position
                    currentPosition = player.getCurrentPosition();
                    updateSong(i, mSongs.get(i));
                    player.setMediaSource(mConcatenatingMediaSource);
                    player.prepare();
                    player.seekTo(i, currentPosition);
                    player.setPlayWhenReady(true);
                }else{
                    updateSong(i, mSongs.get(i));
                }
                // The new link is written into the existing Song so that later comparisons here
                // and in playSongAtIndexFrom see it; the stored list object stays the same.
                this.mSongs.get(i).setLink(mSongs.get(i).getLink());
            }
        }
    }

    /**
     * Removes and re-adds the child at the same index so the other children keep their positions;
     * this needs the queue from initMediaSources.
     */
    private void updateSong(int i, Song song){
        mConcatenatingMediaSource.removeMediaSource(i);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(song.getLink())));
        mConcatenatingMediaSource.addMediaSource(i, mediaSource);
    }

    /**
     * Keeps the caller's list object; the queue is not rebuilt until initMediaSources is called.
     */
    public void setSongs(ArrayList<Song> mSongs) {
        this.mSongs = mSongs;
    }

    /**
     * Replaces any previous queue with a new one built from the current links, then sets it on the
     * player and prepares it without starting playback.
     */
    public void initMediaSources(){
        mConcatenatingMediaSource = new ConcatenatingMediaSource();
        for(Song media: mSongs){

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(media.getLink())));

            mConcatenatingMediaSource.addMediaSource(mediaSource);
        }
        player.setPlayWhenReady(false);
        player.setMediaSource(mConcatenatingMediaSource);
        player.prepare();
    }

    /**
     * If the given link differs from the stored one, ignoring case, playback stops, the link is
     * stored and the whole queue is rebuilt before seeking. Either way, song i then plays from its
     * start.
     */
    public void playSongAtIndexFrom(int i, String link){
        if(!link.equalsIgnoreCase( mSongs.get(i).getLink())){
            player.stop();
            player.clearMediaItems();
            mSongs.get(i).setLink(link);
            initMediaSources();
        }
        mCurrentIndex = i;
        player.seekTo(i, 0L);
        player.setPlayWhenReady(true);
        // These are created on first play, the notification before the session, because
        // initMediaSession passes the session token to the notification manager.
        if(playerNotificationManager == null)
            initPlayerNotification();
        if(mediaSession == null)
            initMediaSession();
    }

    /**
     * Works like playSongAtIndexFrom without the link check and assumes the queue already holds
     * index i; the built-in listener also calls it to rewind.
     */
    public void playSongAtIndex(int i){
        player.seekTo(i, 0L);
        player.setPlayWhenReady(true);
        mCurrentIndex = i;
        if(playerNotificationManager == null) {
            initPlayerNotification();
        }
        if(mediaSession == null)
            initMediaSession();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    public void onDestroy() {
        // Detaches the session connector and the notification manager from the player before
        // releasing the player; any exception is printed so that super.onDestroy still runs.
        try {
            if (mediaSession != null)
                mediaSession.release();
            if (mMediaSessionConnector != null)
                mMediaSessionConnector.setPlayer(null);
            if (playerNotificationManager != null)
                playerNotificationManager.setPlayer(null);
            mediaSession = null;
            playerNotificationManager = null;
            player.release();
            player = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
