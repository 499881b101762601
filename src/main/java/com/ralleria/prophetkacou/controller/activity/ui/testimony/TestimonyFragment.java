/*
 * Shows every row of the temoignage table as a scrolling list inside the navigation host. When its
 * view is created it takes over the host's toolbar and drawer wiring, reads the database file name
 * and version from the app's private preferences, copies the table into a list of Testimony
 * objects, and hands that list to a TestimonyAdapter. The preference step must run before the
 * query because the query opens the database with the fields it sets, and the query must finish
 * before the list is given to the adapter.
 */
package com.ralleria.prophetkacou.controller.activity.ui.testimony;

import android.content.Context;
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
import com.ralleria.prophetkacou.controller.adapter.testimony.TestimonyAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentTestimonyBinding;
import com.ralleria.prophetkacou.model.Testimony;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.util.ArrayList;

public class TestimonyFragment extends Fragment {

    /**
     * Set in onCreateView and read by onViewCreated and the toolbar and recycler helpers, so those
     * helpers only work once the view exists.
     */
    private FragmentTestimonyBinding binding;
    // VARIABLES
        // data
        private ArrayList<Testimony> mTestimonies;
        private SharedPreferences mPreferences;
        /**
         * File name and version passed to MyDataBase; both are filled by getDataFromPreferences
         * before getDataFromDB opens the file.
         */
        private String mDbFileName;
        private int mDbVersion;
        private TestimonyAdapter mTestimonyAdapter;
        /**
         * Host activity captured in onAttach, which runs before onViewCreated, so configToolBar
         * can rely on it being set.
         */
        private FragmentActivity mActivity;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentTestimonyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // CONFIG TOOLBAR
        configToolBar(view);
        // Set after configToolBar, so this string is written after that setup has taken over the
        // toolbar as the host's action bar.
        binding.toolbar.setTitle(getString(R.string.menu_testimony));

        // UPDATE UI
        getDataFromPreferences();
        getDataFromDB();
        configRecyclerView();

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
        // The cast above needs the host to be a NavigationActivity, or it throws
        // ClassCastException; the nav_view lookup searches the host's layout, so the drawer must
        // live there.
        NavigationView navigationView =
                mActivity.findViewById(R.id.nav_view);

        // 2 - supportActionBar
        navigationActivity.setSupportActionBar(binding.toolbar);

        // 3 - config NavBar
        NavController navController = Navigation.findNavController(v);
        // Ties the action bar's title and up button to the nav controller, using the host's
        // AppBarConfiguration to decide which destinations count as top level; the next call keeps
        // the drawer's checked item in step with the current destination.
        NavigationUI.setupActionBarWithNavController(
                navigationActivity,
                navController,
                navigationActivity.getAppBarConfiguration()
        );
        NavigationUI.setupWithNavController(navigationView, navController);
    }

// --------------------------- GET DATA ---------------------
    private void getDataFromPreferences() {
        mPreferences = requireContext()
                .getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (mPreferences != null) {
            // Example: with nothing stored, the default file name and the default language title
            // are used, and if no int is saved under that title the version falls back to 1.
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            // the database version is stored under the selected language title
            String flagName = mPreferences.getString("flag title selected", "Français");
            mDbVersion = mPreferences.getInt(flagName,1);

        } else {
            // fall back to the default database
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }

    }

    private void getDataFromDB() {
        // A fresh list on every call, so a repeat call replaces rather than appends; if anything
        // below throws, the list keeps only the rows added so far, possibly none.
        mTestimonies = new ArrayList<>();
        String sqlRqt = "SELECT * FROM temoignage";
        try {
            MyDataBase myDataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            Cursor cursorTestimony = myDataBase.getDataInTableByRequest(sqlRqt);
            if (cursorTestimony != null) {
                // An empty result skips the loop and leaves the list empty, but the cursor is
                // still closed below.
                if (cursorTestimony.getCount() > 0) {
                    cursorTestimony.moveToFirst();
                    while (!cursorTestimony.isAfterLast()) {
                        // Columns are read by index from SELECT *, so the first two columns of the
                        // table must stay in this order.
                        Testimony testimony =
                                new Testimony(
                                        cursorTestimony.getString(0), //nom témoin
                                        cursorTestimony.getString(1) //témoignage

                        );
                        mTestimonies.add(testimony);

                        cursorTestimony.moveToNext();
                    }
                }
                cursorTestimony.close();
            }
            // Closed only after every row has been copied into the list, so the list no longer
            // depends on the cursor.
            myDataBase.close();
        } catch (Exception e) {
            // A failure opening the file or running the query is only logged; configRecyclerView
            // still runs with whatever the list holds.
            e.printStackTrace();
        }
    }


// --------------------------- UI ---------------------
    private void configRecyclerView() {
        // 1 - create adapter passing in current data
        mTestimonyAdapter = new TestimonyAdapter(mTestimonies);
        // 2 - set layout manager to recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 3 - set to recycler view divider between rows
        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), R.drawable.divider_grey600)
        );
        // 4 - set adapter to recycler view
        binding.recyclerView.setAdapter(mTestimonyAdapter);
    }

}
