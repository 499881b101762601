/*
 * Searches the verse database of the language chosen in the shared preferences and lists the
 * matching verses. onCreate reads the database name and versions from the preferences and sets up
 * an empty result list. Each submitted query runs SearchInDB in the background with the state of
 * the switch. Its callback puts the verses, the match pattern and the search mode into
 * ResearchAdapter together. Tapping a result asks ReadPredicationActivity for an intent that opens
 * the verse's sermon at that verse.
 */
package com.ralleria.prophetkacou.controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred.ReadPredicationActivity;
import com.ralleria.prophetkacou.controller.adapter.predication.ResearchAdapter;
import com.ralleria.prophetkacou.controller.asyncTask.SearchInDB;
import com.ralleria.prophetkacou.databinding.ActivityResearchBinding;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Searches the verses of the language chosen on the home screen with SearchInDB. The switch
 * chooses the simple search; a result opens ReadPredicationActivity at its verse.
 */
public class ResearchActivity extends AppCompatActivity {

    private static final String TAG = "ResearchActivity";

    private ActivityResearchBinding binding;

    /**
     * Filled by getDataFromPreferences; the result click listener reads them when it runs, to open
     * the verse in the same database.
     */
    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;

    private ResearchAdapter mResearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configAppBarLayout();
        getDataFromPreferences();
        configRecyclerView();

        // SearchView submits only a query that is not blank.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                // Returning true tells SearchView the submit is handled, so it does not run its
                // own default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView, so nothing is searched while
                // typing.
                return false;
            }
        });

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> onBackPressed());
    }

    private void configAppBarLayout() {
        binding.includeToolbarNavigation.titleView.setText(getString(R.string.research_title));

        // Passing null removes the bar's elevation animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.includeToolbarNavigation.getRoot().setStateListAnimator(null);
    }

    private void getDataFromPreferences() {
        // The keys the sermon tabs read: the version is stored under the flag title.
        SharedPreferences preferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
        // Each key falls back to a default of its own, so a first launch searches the default
        // database at version 1.
        mDbFileName = preferences.getString("db file name", "matth25v6_fr.db");
        String flagTitle = preferences.getString("flag title selected", "Français");
        mDbVersion = preferences.getInt(flagTitle, 1);
        mCommonDbVersion = preferences.getInt("common db version", 1);
    }

    private void configRecyclerView() {
        // The list starts empty with an empty pattern; search fills all three values from the
        // callback.
        mResearchAdapter = new ResearchAdapter(new ArrayList<>(), "", false, (verse, position) -> {
            // The verse holds its sermon and its number; the sermon's other extras come from
            // table predication.
            Intent intent = ReadPredicationActivity.getIntentForVerse(this, mDbFileName, mDbVersion,
                    mCommonDbVersion, verse.getSermonNumber(), verse.getNumber());
            // A null intent means the sermon was not found in table predication, so the tap does
            // nothing.
            if (intent != null) {
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mResearchAdapter);
    }

    private void search(String query) {
        // Read once at submit time, so the adapter is marked with the mode these results were
        // found with, even if the switch changes before the callback.
        boolean isSimpleSearch = binding.switchView.isChecked();
        binding.progressBar.setVisibility(View.VISIBLE);
        // The task gets four strings in this order: query, simple flag, database version, database
        // file name.
        new SearchInDB(this, (result, regex, nbResult) -> {
            binding.progressBar.setVisibility(View.GONE);
            // The multiple search gives -1: its count is the number of verses found.
            binding.resultSizeView.setText(getString(R.string.research_result_size,
                    nbResult == -1 ? result.size() : nbResult));
            mResearchAdapter.setVerses(result);
            mResearchAdapter.setRegex(regex);
            mResearchAdapter.setSimpleSearch(isSimpleSearch);
            // The whole list is replaced, so every row is redrawn with the new pattern and mode.
            mResearchAdapter.notifyDataSetChanged();
        }).execute(query, String.valueOf(isSimpleSearch), String.valueOf(mDbVersion), mDbFileName);
    }
}
