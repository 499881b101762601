/*
 * Lists the videos whose type column equals 1 inside the navigation host, with a separate entry
 * point to the other videos. onAttach keeps the host activity; onViewCreated then hands the
 * fragment's toolbar to that host and wires it and the drawer to the nav controller, reads the
 * database file name and version from the app's preferences, loads the matching rows into a list
 * of Video objects, and binds them to an InterviewAdapter. The adapter's listener has two
 * callbacks: tapping a video opens YoutubePlayerActivity with its link, and its other-videos
 * button opens OthersVideosActivity, which lists the rows this query leaves out.
 */
package com.ralleria.prophetkacou.controller.activity.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.adapter.video.InterviewAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentVideoBinding;
import com.ralleria.prophetkacou.model.Video;

import java.util.ArrayList;

public class VideoFragment extends Fragment {

    /**
     * Created in onCreateView; all later view access goes through it, so the helpers must run
     * after the view exists.
     */
    private FragmentVideoBinding binding;

    // variables
        // data
        private ArrayList<Video> mVideos;
        private InterviewAdapter mInterviewAdapter ;
        private SharedPreferences mSharedPreferences;
        private String mDbFileName;
        /**
         * Set by getDataInPreferences, which must run before getVideosFromDataBase opens the
         * database with them.
         */
        private int mDbVersion;
        /**
         * Assigned in onAttach at the bottom of the class; attach happens before onViewCreated, so
         * configToolBar can use it.
         */
        private FragmentActivity mActivity;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // CONFIG TOOLBAR
        configToolBar(view);
        // Applied after configToolBar has made this toolbar the host's action bar, so this title
        // is the last one written.
        binding.toolbar.setTitle(getString(R.string.menu_video));

        // UPDATE UI
        getDataInPreferences();
        getVideosFromDataBase();
        configureRecycleView();


    }

// --------------------------- CONFIG TOOLBAR ---------------------
    private void configToolBar(View v) {
        // 1 - declarations
        NavigationActivity navigationActivity = (NavigationActivity) mActivity;
        // The cast above requires the host to be a NavigationActivity or it throws
        // ClassCastException; the drawer view is found in the host's layout.
        NavigationView navigationView =
                mActivity.findViewById(R.id.nav_view);

        // 2 - supportActionBar
        navigationActivity.setSupportActionBar(binding.toolbar);

        // 3 - config NavBar
        NavController navController = Navigation.findNavController(v);
        // The host's AppBarConfiguration marks the top-level destinations that get the drawer
        // icon; the next call keeps the drawer's checked item matching the current destination.
        NavigationUI.setupActionBarWithNavController(
                navigationActivity,
                navController,
                navigationActivity.getAppBarConfiguration()
        );
        NavigationUI.setupWithNavController(navigationView, navController);
    }

// --------------------------- GET DATA ---------------------

    private void getDataInPreferences() {
        mSharedPreferences = requireContext()
                .getSharedPreferences("pkp_app", Context.MODE_PRIVATE);

        if (mSharedPreferences != null) {

            mDbFileName = mSharedPreferences.getString("db file name", "matth25v6_fr.db");
            // the database version is stored under the selected language title
            String flagName = mSharedPreferences.getString("flag title selected", "Français");
            // Example: with nothing stored, the default title is the key, and with no int saved
            // under it the version falls back to 1.
            mDbVersion = mSharedPreferences.getInt(flagName,1);

        } else {
            // fall back to the default database
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }

    }

    private void getVideosFromDataBase() {

        // A new list per call avoids duplicate rows; if the query throws partway, only the rows
        // read before the failure remain.
        mVideos = new ArrayList<>();
        // The exact complement of the type != 1 query used by the other-videos screens, except
        // that rows with a NULL type appear in neither.
        String sqlRqt = "SELECT * FROM video WHERE type = 1";
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            Cursor cursorVideo = myDataBase.getDataInTableByRequest(sqlRqt);
            if (cursorVideo != null) {
                if (cursorVideo.getCount() > 0) {
                    cursorVideo.moveToFirst();
                    while (!cursorVideo.isAfterLast()) {
                        // Fields are read by column index from SELECT *, so they rely on the
                        // table's column order: link, author name, photo URL, type.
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
                // Runs for empty and non-empty results alike, so the cursor is closed either way
                // when no exception occurs.
                cursorVideo.close();
            }
            myDataBase.close();
        } catch (Exception e) {
            // Failures are only logged; configureRecycleView still runs with the list as it is.
            e.printStackTrace();
        }
    }

// --------------------------- UI -----------------------------
    // method is used for set configuration recycle view after data collection
    private void configureRecycleView() {
        // 1 - create adapter passing in current data
        mInterviewAdapter = new InterviewAdapter(mVideos, new InterviewAdapter.Listener() {
            @Override
            public void onClickOnItem(Video video, int position) {
                // Passes the tapped video's link under the "video link" extra key to the player
                // activity.
                Intent intent = new Intent(
                        getContext(),
                        YoutubePlayerActivity.class);
                intent.putExtra("video link", video.getLink());
                startActivity(intent);
            }

            @Override
            public void onClickOnOthersVideosButton() {
                // Opens the other-videos screen as its own activity rather than navigating to
                // OthersVideosFragment through the nav controller; no extras are passed, so that
                // screen reads its own preferences.
                Intent intent = new Intent(
                        getContext(),
                        OthersVideosActivity.class);
                startActivity(intent);
            }
        });

        // 2 - set layout manager to recycler view
        binding.interviewRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 3 - set adapter to recycler view
        binding.interviewRecycleView.setAdapter(mInterviewAdapter);

    }


//  ---------------------- LIFE STATE -----------------
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
