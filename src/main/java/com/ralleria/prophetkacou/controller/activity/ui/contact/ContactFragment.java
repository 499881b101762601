/*
 * Shows a searchable list of countries inside the navigation host and opens TabVilleActivity for
 * the one tapped. onViewCreated runs these steps in order: toolbar wiring through the host
 * NavigationActivity, reading the common database version from preferences, loading every row of
 * the pays table into mPays sorted by the natural order of Pays, building the adapter, and
 * attaching the search listener. The search listener filters mPays by a case-insensitive substring
 * of the name and hands the adapter a new list. mPays stays the full source, so clearing the query
 * brings back every country.
 */
package com.ralleria.prophetkacou.controller.activity.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.adapter.servant.PaysAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentContactBinding;
import com.ralleria.prophetkacou.model.Pays;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

public class ContactFragment extends Fragment {

    // VARIABLES
    // Context
    private FragmentActivity mActivity;
    // Preferences
    private SharedPreferences mPreferences;
    // Database Variable
    private String mDbFileName;
    private int mDbVersion;
    /**
     * Version used to open common.db in getDataFromDB.
     */
    private int mCommonDbVersion;
    // Pays ArrayList
    private ArrayList<Pays> mPays;
    // Adapter
    private PaysAdapter mPaysAdapter;

    // View Binding
    private FragmentContactBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root.
        this.binding = FragmentContactBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.configToolBar(view);
        // Set after configToolBar so this string replaces the title set by the navigation setup.
        binding.toolbar.setTitle(getString(R.string.menu_contact));
        // Preferences come before the database load, which needs mCommonDbVersion; the load comes
        // before the adapter, which receives mPays.
        this.getDataFromPreferences();
        this.getDataFromDB();
        this.configRecycleView();
        this.setListenerQuerySubmit();
    }

    // ----------------
    // LIFE CYCLE
    // ----------------

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // configToolBar depends on this stored activity.
        this.mActivity = getActivity();
    }

    // ----------------------
    // CONFIGURATION TOOLBAR
    // ----------------------

    private void configToolBar(View view) {

        // Configure toolbar
        NavigationActivity navigationActivity;
        // The host must be a NavigationActivity or this cast throws ClassCastException.
        navigationActivity = (NavigationActivity) mActivity;
        NavigationView navigationView = mActivity.findViewById(R.id.nav_view);

        navigationActivity.setSupportActionBar(binding.toolbar);
        NavController navController = Navigation.findNavController(view);
        // The toolbar becomes the support action bar first so that the navigation controller can
        // drive its title and up button.
        NavigationUI.setupActionBarWithNavController(navigationActivity, navController, navigationActivity.getAppBarConfiguration());
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    // --------------
    // GET DATA
    // --------------

    private void getDataFromPreferences() {
        // requireContext is called during onViewCreated, while the fragment is attached.
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String flagTitle = mPreferences.getString("flag title selected", "Français");
            // The selected language's title is used as the key for its database version, which
            // defaults to 1.
            mDbVersion = mPreferences.getInt(flagTitle, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    // Load the country list from the common database, sorted
    private void getDataFromDB() {
        // A new list on each call, so a reload never duplicates countries.
        mPays = new ArrayList<>();
        Pays pays;
        Cursor paysCursor;
        MyDataBase myDataBase;

        try {
            // GET MyDataBase instance
            myDataBase = new MyDataBase(requireContext(), "common.db", mCommonDbVersion);
            // Request Database
            String requestPays = "SELECT * FROM pays";
            paysCursor = myDataBase.getDataInTableByRequest(requestPays);
            if (paysCursor != null) {
                if (paysCursor.getCount() > 0) {
                    paysCursor.moveToFirst();
                    while (!paysCursor.isAfterLast()) {
                        // Column 0 and column 1 of each row are passed to the Pays constructor in
                        // that order.
                        pays = new Pays(paysCursor.getString(0), paysCursor.getString(1));
                        mPays.add(pays);
                        paysCursor.moveToNext();
                    }
                }
                paysCursor.close();
                // Sorting uses the Comparable order of Pays and happens only when the query
                // returned a cursor.
                Collections.sort(mPays);
            }
            // Close Database
            myDataBase.close();
        } catch (Exception ex) {
            // The failure is printed and mPays keeps whatever rows were loaded, possibly none.
            ex.printStackTrace();
        }
    }

    // ------
    // ADAPTER & RECYCLERVIEW
    // ------

    private void configRecycleView() {
        // Create Object Adapter
        mPaysAdapter = new PaysAdapter(mPays, (pays, position) -> {
            // The name becomes the next screen's title and the initial selects its country;
            // TabVilleActivity falls back to "" and "FR" when these extras are missing.
            Intent intent = new Intent(requireContext(), TabVilleActivity.class);
            intent.putExtra("title",pays.getName());
            intent.putExtra("initial",pays.getInitial());
            startActivity(intent);

        });
        // Design RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the app's own DividerItemDecoration with a grey drawable resource, not the androidx
        // class of the same name.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mPaysAdapter);
    }

    // ---------------
    // SEARCHVIEW
    // ---------------

    private void setListenerQuerySubmit() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to SearchView's default handling, since
                // filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter countries whose name contains the query
                ArrayList<Pays> newPays = new ArrayList<>();
                // An empty query restores the full, sorted country list.
                if (newText.equalsIgnoreCase("")) {
                    Collections.sort(mPays);
                    mPaysAdapter.setPays(mPays);
                    mPaysAdapter.notifyDataSetChanged();
                } else {
                    for (Pays country : mPays) {
                        // Both sides are lowercased, so the query "an" keeps "France" and
                        // "Canada".
                        if (country.getName().toLowerCase().contains(newText.toLowerCase())) {
                            newPays.add(country);
                        }
                    }
                    Collections.sort(newPays);
                    // Only the adapter's list is replaced; mPays keeps every country for later
                    // queries.
                    mPaysAdapter.setPays(newPays);
                    mPaysAdapter.notifyDataSetChanged();
                }
                // Returning true marks the text change as handled.
                return true;
            }
        });

    }

}
