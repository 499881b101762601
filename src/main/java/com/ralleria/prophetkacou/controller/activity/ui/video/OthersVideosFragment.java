/*
 * Lists the rows of the video table whose type is not 1 inside the navigation host, the same data
 * OthersVideosActivity shows as a separate screen. onAttach keeps the host activity; onViewCreated
 * then hands the fragment's toolbar to that host and wires it and the drawer to the nav
 * controller, reads the database file name and version from the app's preferences, copies the
 * matching rows into a list of Video objects and binds them to an OthersVideosAdapter. These steps
 * depend on order: the toolbar setup needs the activity from onAttach, the query needs the
 * preference values, and the adapter needs the filled list. Tapping a video opens
 * YoutubePlayerActivity with its link.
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

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.adapter.video.OthersVideosAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentOthersVideosBinding;
import com.ralleria.prophetkacou.model.Video;

import java.util.ArrayList;

public class OthersVideosFragment extends Fragment {

    /**
     * Created in onCreateView; onViewCreated and every helper below reach the toolbar and recycler
     * through it.
     */
    private FragmentOthersVideosBinding binding;

    // variables
        // data
        private ArrayList<Video> mVideos;
        private OthersVideosAdapter mOthersVideosAdapter ;
        private SharedPreferences mSharedPreferences;
        private String mDbFileName;
        /**
         * Filled by getDataInPreferences before getVideosFromDataBase passes them to MyDataBase.
         */
        private int mDbVersion;
        /**
         * Stored in onAttach, which runs before onViewCreated, so configToolBar finds it set.
         */
        private FragmentActivity mActivity;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentOthersVideosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // CONFIG TOOLBAR
        configToolBar(view);
        // Written after configToolBar has made this toolbar the host's action bar, so this title
        // is the one applied last.
        binding.toolbar.setTitle(getString(R.string.menu_others_videos));

        // UPDATE UI
        getDataInPreferences();
        getVideosFromDataBase();
        configureRecycleView();

    }
// --------------------------- LIFE STATE ---------------------
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
// --------------------------- CONFIG TOOLBAR ---------------------
    private void configToolBar(View v) {
        // 1 - declarations
        NavigationActivity navigationActivity = (NavigationActivity) mActivity;
        // The cast above throws ClassCastException unless the host is a NavigationActivity;
        // nav_view is looked up in the host's layout, not this fragment's.
        NavigationView navigationView =
                mActivity.findViewById(R.id.nav_view);

        // 2 - supportActionBar
        navigationActivity.setSupportActionBar(binding.toolbar);

        // 3 - config NavBar
        NavController navController = Navigation.findNavController(v);
        // The host's AppBarConfiguration decides which destinations show the drawer icon instead
        // of an up arrow; the following call syncs the drawer selection with the current
        // destination.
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
            // Example: with nothing stored, the default language title is used as the key, and
            // with no int saved under it the version is 1.
            mDbVersion = mSharedPreferences.getInt(flagName,1);

        } else {
            // fall back to the default database
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }

    }

    private void getVideosFromDataBase() {

        // Rebuilt on each call so rows are never duplicated; on an exception it keeps only the
        // rows added before it, possibly none.
        mVideos = new ArrayList<>();
        // Excludes type 1, which VideoFragment shows; a row with a NULL type matches neither query
        // under SQL rules.
        String sqlRqt = "SELECT * FROM video WHERE type != 1";
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            Cursor cursorVideo = myDataBase.getDataInTableByRequest(sqlRqt);
            if (cursorVideo != null) {
                if (cursorVideo.getCount() > 0) {
                    cursorVideo.moveToFirst();
                    while (!cursorVideo.isAfterLast()) {
                        // Fields come from column indexes 0 to 3 of SELECT *, so they follow the
                        // table's column order.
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
                // Reached whether or not the result had rows, so an empty result still closes the
                // cursor.
                cursorVideo.close();
            }
            myDataBase.close();
        } catch (Exception e) {
            // Errors are only logged; the recycler view is still configured with the list as it
            // stands.
            e.printStackTrace();
        }
    }

// --------------------------- UI -----------------------------
    // method is used for set configuration recycle view after data collection
    private void configureRecycleView() {
        // 1 - create adapter passing in current data
        mOthersVideosAdapter = new OthersVideosAdapter(mVideos, Glide.with(this), (video, position) -> {
            // The intent is built from the application context and started by this fragment, with
            // the link under the "video link" extra key.
            Intent intent = new Intent(
                    requireContext().getApplicationContext(),
                    YoutubePlayerActivity.class);
            intent.putExtra("video link", video.getLink());
            startActivity(intent);
        });
        // 2 - set layout manager to recycler view
        binding.othersVideosRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 3 - set adapter to recycler view
        binding.othersVideosRecycleView.setAdapter(mOthersVideosAdapter);

    }

}
