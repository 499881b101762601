/*
 * Shows one singer's hymns, read from a local database, in a list that drives a bound background
 * player service, and lets the user download hymn audio. onCreate reads the intent extras and
 * preferences, queries the hymns, points each song at a local file when one exists, builds the
 * adapter, and only then starts and binds PlayerService. When the service connects, it either
 * receives this singer's songs (if it holds none) or, if it already plays this singer, is
 * reattached to the view. Downloads go through DownloadManager, with two index-matched lists of
 * download ids and list positions that the completion receiver reads to swap a song's link. Back,
 * home and destroy unbind from the service and stop it when its player is idle, while a
 * user-dismissed notification stops it and closes the screen.
 */
package com.ralleria.prophetkacou.controller.activity.ui.song;

import android.app.DownloadManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.RepeatModeUtil;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.adapter.song.CantiqueAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.controller.services.PlayerService;
import com.ralleria.prophetkacou.databinding.ActivityCantiqueBinding;
import com.ralleria.prophetkacou.databinding.CantiquePlayerControlViewBinding;
import com.ralleria.prophetkacou.model.Cantique;
import com.ralleria.prophetkacou.model.Song;
import com.ralleria.prophetkacou.model.TypeAudio;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class CantiqueActivity extends AppCompatActivity {

    private static final String TAG = CantiqueActivity.class.getName();

    private String mDbFileName;

    private int mDbVersion;

    /**
     * Version passed to MyDataBase when opening common.db; it falls back to 1 when the preference
     * is missing or can't be read.
     */
    private int mCommonDbVersion;

    /**
     * Index i of this list and index i of mSongs describe the same hymn, because getDataInDB
     * appends to both together; configSongsFormat and the download receiver depend on that
     * alignment.
     */
    private ArrayList<Cantique> mCantiques;

    private ArrayList<Song> mSongs;

    /**
     * Comes from the "position" extra (default 1) and is used as the num_chantre filter of the
     * hymn query.
     */
    private int mChantreNumber;

    /**
     * Shown as the toolbar title and compared, ignoring case, with the service's singer name to
     * tell whether the service is currently playing this singer's list.
     */
    private String mChantreName;

    /**
     * Paired by index with mCantiquesPositions: prepareDownload appends to both at once and the
     * receiver removes the same index from both, so each download id maps to the list row it
     * updates.
     */
    private ArrayList<Long> mFileDownloadedIds;

    private ArrayList<Integer> mCantiquesPositions;

    private CantiqueAdapter mCantiqueAdapter;

    /**
     * -1 means nothing has been selected yet; the player listener treats -1 as "playback started
     * from outside this list".
     */
    private int mSelectedItem = -1;

    private ActivityCantiqueBinding binding;

    private CantiquePlayerControlViewBinding bindingCtlr;

    private Intent serviceIntent;

    PlayerService mPlayerService;

    private boolean mBound = false;

    /**
     * Makes setListenersAndAttachPlayer run its body only once per activity instance.
     */
    private boolean mPlayerAndListenerSet = false;

    /**
     * Null until setListenersAndAttachPlayer runs, so code that reads it (stop button, event
     * listener) assumes the service has connected and attached.
     */
    private SimpleExoPlayer mSimpleExoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCantiqueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The control layout sits inside the activity layout, so it is bound from the already
        // inflated view by its id.
        bindingCtlr = CantiquePlayerControlViewBinding.bind(findViewById(R.id.customControlCantique));

        mFileDownloadedIds  = new ArrayList<>();
        mCantiquesPositions = new ArrayList<>();
        getDataFromBundle();
        updateAppBarViews();
        getDataFromPreferences();
        getDataInDB();
        configSongsFormat();
        configRecycleView();
        // A non-positive timeout keeps the player controls visible instead of hiding them after
        // inactivity.
        binding.playerView.setShowTimeoutMs(-1);
        startAndBindToPlayerService();

        bindingCtlr.slide.setOnClickListener(view -> clickOnSlideImageView());
        bindingCtlr.stopPlayCantique.setOnClickListener(view -> clickOnStopControlView());
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> clickOnHomeImage());
    }

    /**
     * The arrow's current image encodes the card state: its drawable's constant state is compared
     * with that of a freshly loaded up arrow, and up means the lyrics card is hidden, so a tap
     * shows the card and switches to the down arrow. With no lyrics text the card is always
     * collapsed.
     */
    private void clickOnSlideImageView() {
        // Lets the next visibility changes in the parent animate.
        TransitionManager.beginDelayedTransition(binding.parent);
        if (!TextUtils.isEmpty(bindingCtlr.parolesView.getText())){
            Drawable arrowup = AppCompatResources.getDrawable(CantiqueActivity.this, R.drawable.ic_baseline_arrow_drop_up_circle_24);
            Drawable.ConstantState arrowDrawable = arrowup.getConstantState();
            if(bindingCtlr.slide.getDrawable().getConstantState() == arrowDrawable){
                bindingCtlr.cardView.setVisibility(View.VISIBLE);
                bindingCtlr.slide.setImageResource(R.drawable.ic_baseline_arrow_drop_down_circle_24);
            }else{
                bindingCtlr.cardView.setVisibility(View.GONE);
                bindingCtlr.slide.setImageResource(R.drawable.ic_baseline_arrow_drop_up_circle_24);
            }
        }else{
            bindingCtlr.cardView.setVisibility(View.GONE);
            bindingCtlr.slide.setImageResource(R.drawable.ic_baseline_arrow_drop_up_circle_24);
        }

    }

    private void updateAppBarViews() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.includeToolbarNavigation.getRoot().setStateListAnimator(null);

        binding.includeToolbarNavigation.titleView.setText(mChantreName);
    }

    /**
     * All values come from the "pkp_app" preferences. The key for mDbVersion is itself read from
     * preferences: for example, if "flag title selected" holds "English", mDbVersion is the int
     * stored under "English", else 1. Any exception resets all three fields to their defaults.
     */
    private void getDataFromPreferences(){
        try {
            SharedPreferences preferences = getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
            mDbFileName = preferences.getString("db file name", null);
            mDbVersion = preferences.getInt(preferences.getString("flag title selected", "Français"), 1);
            mCommonDbVersion = preferences.getInt("common db version", 1);
        }catch (Exception e){
            e.printStackTrace();
            mDbVersion = 1;
            mCommonDbVersion = 1;
            mDbFileName = null;
        }
    }

    /**
     * Loads only this singer's rows; each row yields one Cantique and one Song appended at the
     * same index. An exception is only logged, leaving the lists with whatever was read so far,
     * possibly empty, which the list then shows.
     */
    private void getDataInDB() {

        mCantiques = new ArrayList<>();
        mSongs = new ArrayList<>();

        try {
            MyDataBase myDataBase = new MyDataBase(this, "common.db", mCommonDbVersion);

            // The singer number is an int, so concatenating it yields a plain numeric filter.
            String request = "SELECT numero, titre, paroles, lien_audio, file_name FROM cantique WHERE num_chantre = " + mChantreNumber;
            Cursor dataCursor = myDataBase.getDataInTableByRequest(request);
            if (dataCursor != null){
                if (dataCursor.getCount() > 0){
                    dataCursor.moveToFirst();
                    while (!dataCursor.isAfterLast()){
                        // Column indexes follow the SELECT order: number, title, lyrics, audio
                        // link, file name.
                        Cantique cantique = new Cantique(dataCursor.getInt(0), dataCursor.getString(1), dataCursor.getString(2), dataCursor.getString(3), dataCursor.getString(4), mChantreNumber, 0);
                        mCantiques.add(cantique);

                        mSongs.add(new Song(cantique.getNumber(), cantique.getTitle(), cantique.getFileName(), "PKP", ""));

                        dataCursor.moveToNext();
                    }

                }
                // The cursor is closed whether or not it had rows, and the database afterwards.
                dataCursor.close();
            }

            myDataBase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each song with a description, asks FileUtils for a local hymn file URI by the hymn's
     * file name; if one exists the song plays that file, otherwise its link is the remote audio
     * link from the database. So a downloaded hymn plays locally and the rest stream.
     */
    private void configSongsFormat(){
        for (int i = 0 ; i < mSongs.size() ; i++){
            Cantique cantique = mCantiques.get(i);
            Uri uri = null;
            if (mSongs.get(i).getDescription() != null)
                uri = FileUtils.getAudioUri(this, TypeAudio.HYMN, cantique.getFileName());

            Song song = mSongs.get(i);
            // Removing and reinserting at the same index keeps order and size unchanged, so the
            // loop index and the parallel mCantiques index stay valid.
            mSongs.remove(i);
            song.setLink(uri != null ? uri.toString() : cantique.getAudioLink());
            mSongs.add(i, song);
        }
    }

    /**
     * Replaces the song at a position without moving any other element.
     */
    private void updateSongsFormat(int position, Song song){
        mSongs.remove(position);
        mSongs.add(position, song);
    }

    /**
     * Reads the "title" and "position" extras; when there are no extras the null bundle throws,
     * which is caught and gives a null name and singer number 1.
     */
    private void getDataFromBundle(){
        Bundle bundle = getIntent().getExtras();
        try {
            mChantreName = bundle.getString("title");
            mChantreNumber = bundle.getInt("position", 1);
        } catch (Exception e) {
            e.printStackTrace();
            mChantreName = null;
            mChantreNumber = 1;
        }
    }

    /**
     * On a completed download, finds its id in mFileDownloadedIds; the matching index also indexes
     * mCantiquesPositions. On success with a local URI, the song at that row gets the URI as its
     * link, the adapter is refreshed and, if the service plays this singer, its list is updated.
     * Every other outcome still removes the paired position so both lists stay aligned.
     */
    BroadcastReceiver onCompleted = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE:

                    // get the id of download which have completed
                    long downloadId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                    for (int i = 0 ; i < mFileDownloadedIds.size() ; i++){
                        long id = mFileDownloadedIds.get(i);
                        if (id == downloadId){
                            // The id is removed before the status check, so each completion is
                            // handled once whatever its result.
                            mFileDownloadedIds.remove(i);
                            // Filter download by id
                            DownloadManager.Query reqQuery = new DownloadManager.Query();
                            reqQuery.setFilterById(downloadId);

                            // getting the download service and initialising a cursor
                            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                            Cursor c = downloadManager.query(reqQuery);

                            if(c!=null) {
                                if (c.moveToFirst()) {
                                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                        Uri uri = downloadManager.getUriForDownloadedFile(id);
                                        if (uri != null){
                                            // The position is read at index i before its removal
                                            // just below.
                                            int pos = mCantiquesPositions.get(i);
                                            Song song = mSongs.get(pos);
                                            song.setLink(uri.toString());
                                            updateSongsFormat(pos, song);
                                            mCantiquesPositions.remove(i);
                                            mCantiqueAdapter.setSongs(mSongs);
                                            mCantiqueAdapter.notifyDataSetChanged();
                                            // Only the service's queue for this same singer is
                                            // updated; another singer's queue is left alone.
                                            if (mPlayerService.getSingerName().equalsIgnoreCase(mChantreName)){
                                                mPlayerService.updateSongsList(mSongs);
                                            }
                                            c.close();
                                            // Returning after closing the cursor skips the close
                                            // below, which would otherwise run a second time.
                                            return;
                                        }else{
                                            mCantiquesPositions.remove(i);
                                            Log.i(TAG, "onReceive: uri is null");
                                        }
                                    } else {
                                        //The download has probably failed
                                        mCantiquesPositions.remove(i);
                                        Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A cancelled download has no row left.
                                    mCantiquesPositions.remove(i);
                                }
                                c.close();
                            } else {
                                mCantiquesPositions.remove(i);
                            }
                        }
                    }

                    break;
            }
        }
    };

    /**
     * When the service has no songs, it takes this singer's list, builds its media sources, and
     * creates its notification and media session if none exist. When it already plays this singer,
     * the view is reattached and the current item highlighted. For another singer nothing is
     * attached until the user taps a hymn.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayerService.PlayerBinder binder = (PlayerService.PlayerBinder) service;
            mPlayerService = binder.getService();
            // mBound must be true before setListenersAndAttachPlayer, which checks it.
            mBound = true;
            if (mPlayerService.getSongs().isEmpty()){
                setListenersAndAttachPlayer();
                mPlayerService.setSongs(mSongs);
                mPlayerService.initMediaSources();
                mPlayerService.setSingerName(mChantreName);
                if (mPlayerService.getPlayerNotificationManager() == null) {
                    mPlayerService.initPlayerNotification();
                    mPlayerService.initMediaSession();
                }
            }else{
                if(mPlayerService.getSingerName().equalsIgnoreCase(mChantreName)){
                    setListenersAndAttachPlayer();
                    // mSimpleExoPlayer was set by the call just above.
                    changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
                    mPlayerService.updateSongsList(mSongs);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the connection is lost unexpectedly, not on a normal unbind.
            mBound = false;
        }
    };

    /**
     * The adapter gets the same list objects and the initial selection. Tapping a hymn that isn't
     * selected loads this singer's list into the service if it held another singer's, then
     * highlights the row and plays it; tapping the selected row does nothing.
     */
    private void configRecycleView(){
        mCantiqueAdapter = new CantiqueAdapter(mCantiques, mSongs, mSelectedItem, new CantiqueAdapter.CantiqueListener() {
            @Override
            public void onClickOnDownloadView(Cantique cantique, Song song, int position) {
                prepareDownload(cantique, song, position);
            }

            @Override
            public void onClickOnView(Cantique cantique, int position) {
                // The service connects after the list is shown; a tap before that plays nothing.
                if (mPlayerService == null)
                    return;
                setListenersAndAttachPlayer();
                if(mSelectedItem != position){
                    if (!mPlayerService.getSingerName().equalsIgnoreCase(mChantreName)){
                        mPlayerService.setSongs(mSongs);
                        mPlayerService.initMediaSources();
                        mPlayerService.setSingerName(mChantreName);
                    }
                    // Selection is updated first because playSongAtIndex reads mSelectedItem.
                    changeSelectedCantique(position);
                    mPlayerService.playSongAtIndex(mSelectedItem);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mCantiqueAdapter);
    }

    /**
     * The service is started as well as bound so playback can continue after this activity
     * unbinds; from Android O on a started service from the background must use
     * startForegroundService.
     */
    private void startAndBindToPlayerService(){
        serviceIntent = new Intent(getBaseContext(), PlayerService.class);
        serviceIntent.putExtra("is cantique player", true);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            startForegroundService(serviceIntent);
        }else{
            startService(serviceIntent);
        }
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A non-empty link without "http" is taken as a local file and deleted first, so a repeat
     * download replaces it; if deletion fails nothing is downloaded. The request always uses the
     * remote link from the database.
     */
    private void prepareDownload(Cantique cantique, Song song, int position) {
        if(!song.getLink().equals("") && !song.getLink().contains("http")){
            try {
                FileUtils.deleteAudio(this, TypeAudio.HYMN, song);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.deletion_failed), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
        }

        Uri uri = Uri.parse(cantique.getAudioLink());

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(song.getTitle());
        request.setDescription(song.getDescription());

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        // Media scanning is requested only below Android Q, where this call is still in effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner();
        }

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Toast.makeText(this, getString(R.string.downloading) + " " + cantique.getTitle(), Toast.LENGTH_LONG).show();

        // The file lands in the public Downloads folder, under the hymn folder name, named by the
        // song's description.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.cantiqueFolder) + File.separator + song.getDescription());
        try {
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm != null){
                // get the download id of file
                long fileDownloadId = dm.enqueue(request);
                // Id and position are appended together to keep the two lists paired.
                mFileDownloadedIds.add(fileDownloadId);
                mCantiquesPositions.add(position);
            }
            // The completion receiver is registered at each download request; onDestroy
            // unregisters it.
            registerReceiver(onCompleted, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }catch (Exception e){
            Log.e(TAG,"Download failed");
            e.printStackTrace();
        }
    }

    /**
     * The previously selected row, as stored in the adapter, is refreshed before the new one so
     * its highlight clears. The controls then show the new hymn's file name and lyrics; with no
     * lyrics, an open card is collapsed with an animation and the slide button is hidden.
     */
    private void changeSelectedCantique(int position){
        mCantiqueAdapter.notifyItemChanged(mCantiqueAdapter.getSelectedItem());
        mSelectedItem = position;

        mCantiqueAdapter.setSelectedItem(mSelectedItem);
        mCantiqueAdapter.notifyItemChanged(mSelectedItem);


        bindingCtlr.audioTitle.setText(mCantiques.get(position).getFileName());
        bindingCtlr.parolesView.setText(mCantiques.get(position).getParoles());
        if (!TextUtils.isEmpty(bindingCtlr.parolesView.getText())){
            bindingCtlr.slide.setVisibility(View.VISIBLE);
        }else{
            Drawable arrowup = AppCompatResources.getDrawable(CantiqueActivity.this, R.drawable.ic_baseline_arrow_drop_up_circle_24);
            Drawable.ConstantState arrowDrawable = arrowup.getConstantState();
            if(bindingCtlr.slide.getDrawable().getConstantState() != arrowDrawable) {
                TransitionManager.beginDelayedTransition(binding.parent);
                bindingCtlr.cardView.setVisibility(View.GONE);
                bindingCtlr.slide.setImageResource(R.drawable.ic_baseline_arrow_drop_up_circle_24);
            }
            bindingCtlr.slide.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only once bound, and only once: it attaches the service's player to the view, enables
     * repeat-one and repeat-all toggles, and routes the service's notification and player events
     * to this activity.
     */
    private void setListenersAndAttachPlayer(){
        if (mBound && !mPlayerAndListenerSet){
            mSimpleExoPlayer = mPlayerService.getPlayer();
            binding.playerView.setPlayer(mSimpleExoPlayer);
            binding.playerView.setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ONE | RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL);
            mPlayerService.setNotificationListener(mNotificationListener);
            mPlayerService.setEventListener(mEventListener);
            mPlayerAndListenerSet = true;
        }
    }

    /**
     * Only a user dismissal acts: it unbinds, stops the service and closes the screen. Clearing
     * mBound makes onDestroy skip its unbinding.
     */
    private PlayerNotificationManager.NotificationListener mNotificationListener = new PlayerNotificationManager.NotificationListener() {
        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {

        }

        @Override
        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
            if (dismissedByUser) {
                unbindService(connection);
                mBound = false;
                stopService(serviceIntent);

                finish();
            }
        }
    };

    /**
     * Acts only when the service plays this singer: playback pauses and returns to the start of
     * the current hymn.
     */
    private void clickOnStopControlView() {
        if (mPlayerService.getSingerName().equalsIgnoreCase(mChantreName)) {
            mSimpleExoPlayer.setPlayWhenReady(false);
            mSimpleExoPlayer.seekTo(0);
        }
    }

    /**
     * When idle the service is unbound and stopped. While playing, the listeners are detached so
     * the service stops calling back into this activity, and the service is only unbound so
     * playback goes on. Home then replaces the whole task.
     */
    private void clickOnHomeImage(){
        if (!mPlayerService.getPlayer().isPlaying()) {
            unbindService(connection);
            stopService(serviceIntent);
        } else {
            mPlayerService.setNotificationListener(null);
            mPlayerService.setEventListener(null);
            unbindService(connection);
        }
        mBound = false;
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Clearing mBound keeps onDestroy from unbinding a second time.
     */
    @Override
    public void onBackPressed() {
        unBindAndOrStopService();
        mBound = false;
        super.onBackPressed();
    }

    private void unBindAndOrStopService(){
        // If the service has not connected yet, nothing plays: the pending binding is undone and
        // the service stopped.
        if (mPlayerService != null) {
            if (mPlayerService.getPlayer() != null) {
                if (!mPlayerService.getPlayer().isPlaying()) {
                    unbindService(connection);
                    stopService(serviceIntent);
                } else {
                    mPlayerService.setNotificationListener(null);
                    mPlayerService.setEventListener(null);
                    unbindService(connection);
                }
            }
        } else {
            unbindService(connection);
            stopService(serviceIntent);
        }
    }

    /**
     * The first time playback starts while nothing is selected, the notification and media session
     * are created if missing and the playing item is highlighted.
     */
    private Player.Listener mEventListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying && mSelectedItem == -1) {
                if (mPlayerService.getPlayerNotificationManager() == null) {
                    mPlayerService.initPlayerNotification();
                    mPlayerService.initMediaSession();
                }
                changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
            }
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
            // Only the highlight follows a seek, such as a skip from the notification, and only once
            // something is selected.
            if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) {
                Log.d(TAG, "onPositionDiscontinuity: oldPosition = " + oldPosition + " newPosition = " + newPosition);
                if (mSelectedItem != -1)
                    changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
            } else if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                if (mSelectedItem != -1 && mSelectedItem != mSimpleExoPlayer.getCurrentWindowIndex()) {
                    Log.d(TAG, "onPositionDiscontinuity: oldPosition = " + oldPosition + " newPosition = " + newPosition);
                    if (mSimpleExoPlayer.getRepeatMode() == Player.REPEAT_MODE_ONE || mSimpleExoPlayer.getRepeatMode() == Player.REPEAT_MODE_ALL) {
                        if (mSimpleExoPlayer.getRepeatMode() == Player.REPEAT_MODE_ALL) {
                            if (mSimpleExoPlayer.getCurrentWindowIndex() == 0) {
                                mPlayerService.playSongAtIndex(mSelectedItem);
                                mSimpleExoPlayer.setPlayWhenReady(false);
                            } else{
                                changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
                            }
                        }
                    } else {
                        mPlayerService.playSongAtIndex(mSelectedItem);
                        mSimpleExoPlayer.setPlayWhenReady(false);
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Only a still-bound activity unbinds here; the other exits have already cleared mBound.
        if (mBound) {
            unBindAndOrStopService();
            mBound = false;
        }

        // Unregistering throws when no download registered the receiver, which is caught here.
        try {
            unregisterReceiver(onCompleted);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }
}
