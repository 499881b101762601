/*
 * Standalone screen listing the rows of the video table whose type is not 1, read from the
 * database chosen in the app's preferences. onCreate inflates the layout, sets the title, reads
 * the file name and version, queries the table into a list of Video objects and binds it to an
 * OthersVideosAdapter whose click callback opens YoutubePlayerActivity with the tapped video's
 * link. The preference read must come before the query, and the query before the adapter is built.
 * The toolbar's back arrow acts as the system back, and its home icon restarts HomeActivity in a
 * fresh task.
 */
package com.ralleria.prophetkacou.controller.activity.ui.video;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.adapter.video.OthersVideosAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ActivityOthersVideosBinding;
import com.ralleria.prophetkacou.model.Video;

import java.util.ArrayList;

public class OthersVideosActivity extends AppCompatActivity {

    private ActivityOthersVideosBinding binding;

    // variables
        // data
        private ArrayList<Video> mVideos;
        private OthersVideosAdapter mOthersVideosAdapter ;
        private SharedPreferences mSharedPreferences;
        private String mDbFileName;
        /**
         * Set by getDataInPreferences, which onCreate calls before getVideoDataInDB so the
         * database is opened with these values.
         */
        private int mDbVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOthersVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.includeToolbarNavigation.titleView.setText(getString(R.string.menu_others_videos));

        // UPDATE UI
        getDataInPreferences();
        getVideoDataInDB();
        configureRecycleView();

        // actions on back and home buttons
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> onBackPressed());
        // The back arrow and home icon come from the included toolbar layout, not the action bar.
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeButton());

    }

// --------------------------- UI -----------------------------
    // method is used for set configuration recycle view after data collection
    private void configureRecycleView() {
        // 1 - create adapter passing in current data
        mOthersVideosAdapter = new OthersVideosAdapter(
                mVideos,
                Glide.with(this),
                (video, position) -> {
                    // Each tap builds an explicit intent carrying the tapped video's link under
                    // the "video link" extra key.
                    Intent intent = new Intent(
                            getApplicationContext(),
                            YoutubePlayerActivity.class);
                    intent.putExtra("video link", video.getLink());
                    startActivity(intent);
                });
        // 2 - set layout manager to recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 3 - set adapter to recycler view
        binding.recyclerView.setAdapter(mOthersVideosAdapter);
    }

// --------------------------- GET DATA ---------------------
    private void getVideoDataInDB() {

        mVideos = new ArrayList<>();
        // Keeps every row except those with type 1, which VideoFragment lists; under SQL rules a
        // row whose type is NULL matches neither query.
        String sqlRqt = "SELECT * FROM video WHERE type != 1";
        try {
            MyDataBase myDataBase = new MyDataBase(this, mDbFileName, mDbVersion);
            Cursor cursorVideo = myDataBase.getDataInTableByRequest(sqlRqt);
            if (cursorVideo != null) {
                if (cursorVideo.getCount() > 0) {
                    cursorVideo.moveToFirst();
                    while (!cursorVideo.isAfterLast()) {
                        // Columns are read by index: link, author name, photo URL, then the
                        // integer type, so the table's column order must match.
                        Video video =
                                new Video(
                                        cursorVideo.getString(0), //  video link
                                        cursorVideo.getString(1), //  authorName
                                        cursorVideo.getString(2), //  authorPhotoUrl
                                        cursorVideo.getInt(3) //  videoType
                                );
                        mVideos.add(video);

                        cursorVideo.moveToNext();
                    }
                }
                // Closed after all rows are copied; an empty result skips the loop but still
                // reaches this close.
                cursorVideo.close();
            }
            myDataBase.close();
        } catch (Exception e) {
            // A failure is only logged; the list keeps the rows read so far and the screen still
            // builds.
            e.printStackTrace();
        }
    }

    private void getDataInPreferences() {
        mSharedPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);

        if (mSharedPreferences != null) {

            mDbFileName = mSharedPreferences.getString("db file name", "matth25v6_fr.db");
            // the database version is stored under the selected language title
            String flagName = mSharedPreferences.getString("flag title selected", "Français");
            // Example: with nothing stored, the default title is looked up, and with no int saved
            // under it the version is 1.
            mDbVersion = mSharedPreferences.getInt(flagName,1);

        } else {
            // fall back to the default database
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }

    }

    private void clickOnHomeButton() {
        // go to HomeActivity in a new task
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task before
        // HomeActivity starts, so back from home cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // close this activity
        finish();
    }

}
