/*
 * Hosts the app's main sections in a NavHostFragment with a navigation drawer. onCreate finds the
 * host fragment, takes its NavController and builds an AppBarConfiguration that treats nine
 * section ids as top-level destinations, tied to the drawer layout. The drawer opens at the start
 * edge on each creation, and up navigation goes through NavigationUI using the same controller and
 * configuration, which other code can read through the two getters.
 */
package com.ralleria.prophetkacou.controller.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.databinding.ActivityNavigationBinding;

public class NavigationActivity extends AppCompatActivity {

    /**
     * Both stay null if the host fragment isn't found, and so do the getters' results.
     */
    private AppBarConfiguration appBarConfiguration;
    private NavController navController;
    private ActivityNavigationBinding binding;

    public AppBarConfiguration getAppBarConfiguration() {
        return appBarConfiguration;
    }

    public NavController getNavController() {
        return navController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        NavHostFragment hostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        if (hostFragment != null) {
            navController = hostFragment.getNavController();
            // Passing each menu ID as a set of Ids because each
            // menu should be considered as top level destinations.
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_predication, R.id.nav_video, R.id.nav_biography, R.id.nav_gallery,
                    R.id.nav_others_videos, R.id.nav_songs, R.id.nav_servants, R.id.nav_testimony, R.id.nav_contacts)
                    .setOpenableLayout(binding.drawerLayout)
                    .build();
        }
        // This runs on every creation, including re-creation after a configuration change, so the
        // drawer shows open each time.
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // At a top-level destination NavigationUI opens the drawer instead of going up; when it
        // handles nothing, the default behavior runs.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Returning true still lets the system show the menu, which stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added to the options menu
        return true;
    }
}
