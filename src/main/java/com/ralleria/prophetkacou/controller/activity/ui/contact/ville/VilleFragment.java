/*
 * Shows the cities of one country from the ville table of common.db as a sorted list with a search
 * box, and opens the contact screen for a tapped city. onViewCreated reads the arguments, loads
 * mVilles, builds the adapter on that list and only then attaches the search listener, which calls
 * the adapter on every change. mVilles is the full list for the fragment's life. Searching gives
 * the adapter either a filtered copy or mVilles itself, and the code only sorts mVilles, never
 * adding or removing entries.
 */
package com.ralleria.prophetkacou.controller.activity.ui.contact.ville;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.ui.contact.ContactActivity;
import com.ralleria.prophetkacou.controller.adapter.contact.VilleAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.VilleFragmentBinding;
import com.ralleria.prophetkacou.model.Ville;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

public class VilleFragment extends Fragment {

    private VilleViewModel mViewModel;
    private VilleFragmentBinding mBinding;
    private VilleAdapter mVilleAdapter;

    private String mDbFileName;
    private int mCommonDbVersion;
    /**
     * This country code is inserted into the query and stored in every Ville built from the
     * results.
     */
    private String mInitialPays;

    private ArrayList<Ville> mVilles;


    /**
     * Returns a new instance holding these arguments. These keys must match the ones read in
     * onViewCreated.
     */
    public static VilleFragment newInstance(String dbFileName, int commonDbVersion, String initial) {
        VilleFragment instance = new VilleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("db file name", dbFileName);
        bundle.putInt("common db version", commonDbVersion);
        bundle.putString("initial", initial);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = VilleFragmentBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(VilleViewModel.class);

        //getData from bundle
        Bundle bundle = getArguments();
        // Without arguments the country code stays null, and the query then compares sigle_pays
        // with the text "null".
        if (bundle != null) {
            mDbFileName = bundle.getString("db file name");
            mCommonDbVersion = bundle.getInt("common db version");
            mInitialPays = bundle.getString("initial");
        }

        getVilleFromDB();

        configRecyclerView();

        // The listener must come after configRecyclerView, because each text change calls
        // mVilleAdapter, which is created there.
        addListenerToSearchView();

    }

    private void getVilleFromDB() {

        mVilles = new ArrayList<>();

        MyDataBase database;

        try {
            // Only common.db is opened here, at the version passed in the arguments.
            database = new MyDataBase(getActivity(), "common.db", mCommonDbVersion);
            // Column 0 becomes the city number and column 1 its name. Any other columns are
            // ignored.
            Cursor villesCursor = database.getDataInTableByRequest("SELECT * FROM ville WHERE sigle_pays = \"" + mInitialPays + "\"");
            if (villesCursor != null) {
                if (villesCursor.getCount() > 0) {
                    villesCursor.moveToFirst();
                    while (!villesCursor.isAfterLast()) {

                        Ville ville = new Ville(villesCursor.getInt(0),
                                villesCursor.getString(1),
                                mInitialPays);

                        mVilles.add(ville);

                        villesCursor.moveToNext();
                    }
                }
                villesCursor.close();
                // This uses the natural order that Ville defines, so the list is already ordered
                // before any search. The sort runs only when the cursor is not null.
                Collections.sort(mVilles);
            }
            database.close();
        } catch (Exception e) {
            // On failure the exception is only printed, and the list keeps whatever cities were
            // added before it.
            e.printStackTrace();

        }
    }

    private void configRecyclerView() {


        // Tapping a city starts ContactActivity with the city's number under "position" and its
        // name under "title". The adapter's position argument is not used.
        mVilleAdapter = new VilleAdapter(mVilles, (ville, position) -> {

            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("position", ville.getNumber());
            intent.putExtra("title", ville.getName());
            startActivity(intent);
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider_grey600));
        mBinding.recyclerView.setAdapter(mVilleAdapter);
    }


    private void addListenerToSearchView() {

        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit action. The filtering
                // has already happened on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // A new list is built on each change, so earlier results are never reused.
                ArrayList<Ville> villes = new ArrayList<>();
                // An empty query restores the full list. Comparing with "" ignoring case is simply
                // a test for emptiness.
                if (newText.equalsIgnoreCase("")) {
                    Collections.sort(mVilles);
                    mVilleAdapter.setVilles(mVilles);
                    mVilleAdapter.notifyDataSetChanged();
                } else {
                    for (Ville ville : mVilles) {
                        // Both sides are lower-cased in the default locale. For example, typing
                        // "an" keeps both "Antibes" and "Nantes".
                        if (ville.getName().toLowerCase().contains(newText.toLowerCase())) { //contains affiche toute les villes qui contiennent newText dans leurs nom plutot que startsWith qui cherche seulement les nom qui commence avec newText

                            villes.add(ville);
                        }
                    }
                    // Sorting puts the matches in the same order as the full list.
                    Collections.sort(villes);
                    mVilleAdapter.setVilles(villes);
                    mVilleAdapter.notifyDataSetChanged();
                }
                // Returning true tells the SearchView that the change has been handled.
                return true;
            }
        });
    }
}
