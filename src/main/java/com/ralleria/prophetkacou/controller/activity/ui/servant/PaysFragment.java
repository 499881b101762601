package com.ralleria.prophetkacou.controller.activity.ui.servant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.ralleria.prophetkacou.databinding.FragmentServantBinding;
import com.ralleria.prophetkacou.model.Pays;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the countries of common.db. A country gets a " *" suffix when it has at least one row in
 * confirmes of the current language database, and only starred countries open ServantActivity.
 */
public class PaysFragment extends Fragment {

    // référence de l'activité hôte du fragment
    private FragmentActivity mActivity;

    private FragmentServantBinding binding;

    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;
    private SharedPreferences mPreferences;

    private ArrayList<Pays> mPays;
    private PaysAdapter mPaysAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServantBinding.inflate(
                inflater,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configToolBar(view);

        binding.toolbar.setTitle(getString(R.string.menu_servants));

        // Order matters here. The preferences give the file names and versions the queries use,
        // and the adapter is built from the list getDataFromDB fills. The search listener only
        // touches the adapter on typing, which happens after this method returns.
        getDataFromPreferences();
        listenerToSearchView();

        getDataFromDB();

        configRecyclerView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    private void configToolBar(View view) {
        // The host must be a NavigationActivity; any other host throws ClassCastException here.
        NavigationActivity navigationActivity = (NavigationActivity) mActivity;

        // we get the navigation view from its id
        NavigationView navigationView = mActivity.findViewById(
                R.id.nav_view);

        // we set the toolbar in the activity
        navigationActivity.setSupportActionBar(binding.toolbar);

        // we get the navigation controller from the navigation fragment
        // and the app bar configuration to make work the navigation
        NavController navController = Navigation.findNavController(view);

        NavigationUI.setupActionBarWithNavController(navigationActivity, navController,
                navigationActivity.getAppBarConfiguration());
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    private void getDataFromPreferences() {
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        // if the preference file is not null
        if (mPreferences != null) {
            // we get the latest database file name used
            mDbFileName = mPreferences.getString("db file name",
                    "matth25v6_fr.db");

            //we get the language name selected by the user
            String fileTitle = mPreferences.getString(
                    "flag title selected",
                    "Français");

            //the database file version is stored in SharePreferences with a key
            // which is the file title
            mDbVersion = mPreferences.getInt(fileTitle, 1);
            // The common database has its own version key, separate from the per-language key read
            // above.
            mCommonDbVersion = mPreferences.getInt("common db version", 1);
        } else {
            //otherwise preferences are null and we configure with default values
            mDbFileName = "matth25v6_fr.db";
            // These match the defaults of the preference lookups above.
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    /**
     * Create the listener on the search view of the top bar
     */
    private void listenerToSearchView() {
        // listener on the SearchView widget, the list is filtered while typing
        binding.searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        //Nothing to do, the list is already filtered in
                        // onQueryTextChange
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // An empty query restores the full list. Otherwise names are matched
                        // case-insensitively as substrings, so "an" keeps "France *". Because the
                        // star is part of the name, typing "*" keeps only countries with entries.
                        ArrayList<Pays> paysResult = new ArrayList<>();
                        //if the search string is empty, we replace the full list
                        // after a sort
                        if (newText.equalsIgnoreCase("")) {
                            //We sort by name to order each element of the list
                            //view
                            Collections.sort(mPays);
                            // Sorts mPays in place by the natural order of Pays before handing it
                            // back to the adapter.
                            mPaysAdapter.setPays(mPays);

                            mPaysAdapter.notifyDataSetChanged();
                        } else {
                            //begin the search process (without case dependence)
                            for (Pays pays : mPays) {
                                if (pays.getName()
                                        .toLowerCase()
                                        .contains(
                                                newText.toLowerCase())) {
                                    //if the country name contains the searched
                                    // string without the case, we add the country to
                                    // the result list
                                    paysResult.add(pays);
                                }
                            }
                            //We sort to order each element of the list
                            //view
                            Collections.sort(paysResult);
                            mPaysAdapter.setPays(paysResult);
                            mPaysAdapter.notifyDataSetChanged();
                        }

                        return true;
                    }
                }
        );
    }

    private void getDataFromDB() {
        // A fresh list is built each time the view is created. If an exception stops the loop, the
        // rows read so far are still shown.
        mPays = new ArrayList<>();

        try {
            // on déclare une base de données et on l'ouvre en lecture
            MyDataBase db = new MyDataBase(
                    getContext(),
                    "common.db",
                    mCommonDbVersion);

            // on récupère le contenu de la base de données
            Cursor cursor = db.getDataInTableByRequest(
                    "SELECT * FROM pays");
            // si le contenu n'est pas vide
            if (cursor != null) {
                //si le contenu a des enregistrements
                if (cursor.getCount() > 0) {
                    //on déplace le curseur sur le premier enregistrement
                    cursor.moveToFirst();
                    // on boucle sur tous les enregistrements
                    while (!cursor.isAfterLast()) {
                        Pays pays;

                        // A language database is opened for every country row, only for the
                        // hasContent check.
                        MyDataBase dBSermon = new MyDataBase(
                                requireContext(),
                                mDbFileName,
                                mDbVersion);

                        // les pays ayant des confirmés sont marqués d'une étoile
                        if (hasContent(dBSermon, cursor.getString(1))) {
                            // Column 0 is the country name and column 1 its code. The click
                            // handler tests for the " *" suffix, so "France" becoming "France *"
                            // is what enables navigation.
                            pays = new Pays(
                                    cursor.getString(0) + " *",
                                    cursor.getString(1));
                        } else {
                            pays = new Pays(
                                    cursor.getString(0),
                                    cursor.getString(1));
                        }
                        dBSermon.close();
                        mPays.add(pays);

                        //on se déplace sur l'enregistrement suivant
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                //We sort to order each element of the list
                //view
                Collections.sort(mPays);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasContent(MyDataBase db, String sigle_pays) {
        Cursor cursor = db.getDataInTableByRequest("SELECT numero FROM confirmes WHERE sigle_pays = \""
                + sigle_pays + "\"");
        // One matching row is enough to star the country.
        boolean hasContent = cursor.getCount() > 0;
        cursor.close();
        return hasContent;
    }

    private void configRecyclerView() {
        // we create the adapter for the recycle view
        mPaysAdapter = new PaysAdapter(
                mPays,
                (pays, position) -> {
                    // The star in the name is the only thing that enables navigation, and the
                    // title sent keeps the star.
                    if (pays.getName().contains("*")) {
                        Intent intent = new Intent(getContext(), ServantActivity.class);
                        intent.putExtra("title", pays.getName());
                        // ServantActivity filters confirmes with this country code.
                        intent.putExtra("initial", pays.getInitial());
                        startActivity(intent);
                    } else {
                        Toast.makeText(
                                getContext(),
                                getString(R.string.availability),
                                Toast.LENGTH_LONG).show();
                    }
                });

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        // we use the divider
        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), R.drawable.divider_grey600));
        //we link it with the recycler view
        binding.recyclerView.setAdapter(
                mPaysAdapter);
    }
}
