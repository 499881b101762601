/*
 * Shows a list of Chantre records from the chantre table of common.db, in numeric position order,
 * and opens CantiqueActivity when a row is tapped. onAttach caches the host activity.
 * onViewCreated then wires the toolbar to the drawer, reads database versions from the pkp_app
 * preferences, loads the rows and builds the RecyclerView. That order matters: the query needs
 * mCommonDbVersion from the preferences step, and the adapter is given the list the query fills.
 */
package com.ralleria.prophetkacou.controller.activity.ui.song;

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
import com.ralleria.prophetkacou.controller.adapter.song.ChantreAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentSongsBinding;
import com.ralleria.prophetkacou.model.Chantre;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.util.ArrayList;

public class SongsFragment extends Fragment {

    /* Data */
    private FragmentSongsBinding binding;
    /**
     * Host activity cached in onAttach; configToolBar casts it to NavigationActivity, so the
     * fragment works only inside that activity.
     */
    private FragmentActivity mActivity;
    private ChantreAdapter mChantreAdapter;
    private ArrayList<Chantre> mChantres;
    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;

    /* Functions */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentSongsBinding.inflate(inflater, container, false);
        return(binding.getRoot());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configToolBar(view);
        binding.toolbar.setTitle(getString(R.string.menu_songs));
        getDataFromPreferences();
        getChantresFromDB();
        configureRecyclerView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    private void configToolBar(View view) {
        // Throws ClassCastException if the host is not a NavigationActivity; the host layout must
        // also contain nav_view.
        NavigationActivity activity = (NavigationActivity) mActivity;
        NavigationView navigationView = mActivity.findViewById(R.id.nav_view);

        activity.setSupportActionBar(binding.toolbar);
        // Finds the controller through the fragment's view hierarchy, so this needs the created
        // view, as in onViewCreated. The same controller drives the action bar and the drawer's
        // item selection.
        NavController navController = Navigation.findNavController(view);
        NavigationUI.setupActionBarWithNavController(activity, navController, activity.getAppBarConfiguration());
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    private void getChantresFromDB() {
        mChantres = new ArrayList<>();
        try {
            MyDataBase mSqlController = new MyDataBase(getContext(), "common.db",
                    mCommonDbVersion);
            // Adding 0 makes SQLite compare position as a number, so values stored as text sort 2
            // before 10 rather than 10 before 2.
            String query = "SELECT * FROM chantre " +
                    "ORDER BY position + 0 ASC";
            Cursor cursor = mSqlController.getDataInTableByRequest(query);
            if(cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // SELECT * means columns are read by index, so the table's first three
                        // columns must be int, text, int, in the order the Chantre constructor
                        // takes them.
                        Chantre chantre = new Chantre(cursor.getInt(0), cursor.getString(1),
                                cursor.getInt(2));
                        mChantres.add(chantre);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            mSqlController.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDataFromPreferences() {
        try {
            // requireContext throws when the fragment is detached; the catch then resets all three
            // values to their defaults.
            Context context = requireContext();
            SharedPreferences prefs = context.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
            mDbFileName = prefs.getString("db file name", null);
            String chosenLanguage = prefs.getString("flag title selected", "Français");
            // The selected language title is itself the key for that language's database version,
            // defaulting to 1.
            mDbVersion = prefs.getInt(chosenLanguage, 1);
            mCommonDbVersion = prefs.getInt("common db version", 1);
        } catch (Exception e) {
            e.printStackTrace();
            mDbVersion = 1;
            mCommonDbVersion = 1;
            mDbFileName = null;
        }
    }

    private void configureRecyclerView() {
        // The second lambda argument is ignored; the position extra carries the Chantre's number,
        // not its row index.
        mChantreAdapter = new ChantreAdapter(mChantres, (chantre, position) -> {
            Intent intent = new Intent(getContext(), CantiqueActivity.class);
            intent.putExtra("title", chantre.getName());
            intent.putExtra("position",chantre.getNumber());
            startActivity(intent);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mChantreAdapter);
    }
}
