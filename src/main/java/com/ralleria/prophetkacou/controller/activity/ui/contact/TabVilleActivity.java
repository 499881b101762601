/*
 * Hosts two tabs for one country, chosen with a bottom navigation bar: an assemblies tab
 * (VilleFragment) and an apostles tab (ApotreFragment). Both tabs are built from the country
 * initial in the intent and the database names and versions in shared preferences, so onCreate
 * reads the bundle and the preferences before it creates the first fragment. Each tab selection
 * builds a new fragment and replaces the contents of the frame layout. The toolbar offers a back
 * button and a home button that restarts the task at HomeActivity.
 */
package com.ralleria.prophetkacou.controller.activity.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.activity.ui.contact.apotre.ApotreFragment;
import com.ralleria.prophetkacou.controller.activity.ui.contact.ville.VilleFragment;
import com.ralleria.prophetkacou.databinding.ActivityTabVilleBinding;

public class TabVilleActivity extends AppCompatActivity {
    /**
     * Stays empty when the intent carries no extras.
     */
    private String mTitleText="";
    // Initial is country Initial String
    private String mInitialPays = "FR";
    // Database Variable
    private String mDbFileName;
    private int mDbVersion;
    private int mCommonDbVersion;
    // Preference Variable
    private SharedPreferences mPreferences;

    // View Binding
    private ActivityTabVilleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init View Binding
        this.binding = ActivityTabVilleBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Get Data
        this.getDataFromBundle();
        binding.includeToolbarNavigation.titleView.setText(mTitleText);
        // Must run before any fragment is built, since newInstance receives the file name and
        // versions.
        this.getDataFromPreferences();
        // Set Bottom Navigation Listener
        binding.bottomNav.setOnNavigationItemSelectedListener(btNavListener);
        // Set Default VilleFragment; a recreated screen keeps the tab its fragment manager restores
        if (savedInstanceState == null) {
            // The assemblies tab is shown first; unlike the apostles tab, it gets no language
            // database version.
            this.updateFragment(VilleFragment.newInstance(mDbFileName, mCommonDbVersion, mInitialPays));
        }
        // Click on back arrow image
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view1 -> onBackPressed());
        // Click on home image
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view12 -> clickOnHomeImage());
    }

    // -----------------
    // UTILITY METHODS
    // -----------------

    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the title and country initial keep their field defaults.
        if (bundle != null) {
            mTitleText = bundle.getString("title", "");
            mInitialPays = bundle.getString("initial", "FR");
        }
    }

    private void getDataFromPreferences() {
        mPreferences = getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        // Preferences are read from the same "pkp_app" file as the contact screens, with the same
        // fallbacks.
        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String flagTitle = mPreferences.getString("flag title selected", "Français");
            // The selected language title is the key for its database version.
            mDbVersion = mPreferences.getInt(flagTitle, 1);
            mCommonDbVersion = mPreferences.getInt("common db version", 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    // -------------
    // BOTTOM NAVIGATION
    // -------------

    private final BottomNavigationView.OnNavigationItemSelectedListener btNavListener =
            item -> {
                // Only the two known menu ids build a fragment.
                Fragment selectedFragment = null;

                switch (item.getItemId()) {
                    case R.id.nav_apostle:
                        // The apostles tab also receives the language database version, in
                        // addition to the common one.
                        selectedFragment = ApotreFragment.newInstance(mDbFileName, mDbVersion, mCommonDbVersion, mInitialPays);
                        break;
                    case R.id.nav_assembly:
                        selectedFragment = VilleFragment.newInstance(mDbFileName, mCommonDbVersion, mInitialPays);
                        break;
                    default:
                }

                // A new instance is created on every selection, so even reselecting the current
                // tab rebuilds and reloads it.
                updateFragment(selectedFragment);
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            };

    // ------------
    // FRAGMENTS
    // ------------

    // Update Fragment
    private void updateFragment(Fragment fragment) {
        // The transaction replaces whatever fragment sits in frameLayout and is not added to the
        // back stack, so back leaves the activity instead of stepping back through tabs.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    // ------------
    // HANDLER EVENT
    // -----------

    private void clickOnHomeImage(){
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so HomeActivity becomes its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
