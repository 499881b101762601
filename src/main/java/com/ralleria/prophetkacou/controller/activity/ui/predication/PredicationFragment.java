package com.ralleria.prophetkacou.controller.activity.ui.predication;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.activity.ResearchActivity;
import com.ralleria.prophetkacou.controller.adapter.PageAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentPredicationBinding;

/**
 * The sermon area: the six tabs of PageAdapter under the navigation toolbar. The first tab's
 * title holds the number of sermons of the chosen language.
 */
public class PredicationFragment extends Fragment {

    // Variables d'instance :
    private static final String TAG = "PredicationFragment";

    // Nombre d'onglets de PageAdapter
    private static final int NUMBER_OF_PAGES = 6;

    // Context
    private FragmentActivity mActivity;

    // View binding
    private FragmentPredicationBinding binding;

    // Nom et version de la base de données utilisée
    private String mDbFileName;
    private int mDbVersion;
    // Nombre de prédications dans la base de données
    private int mSermonsCount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPredicationBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Navigation.findNavController needs the view attached to the navigation host.
        configToolBar(view);
        binding.includeAppBarNavigation.tvTitleAbNav.setText(getString(R.string.menu_predication));
        binding.includeAppBarNavigation.ivIconSearch.setOnClickListener(view1 ->
                startActivity(new Intent(getContext(), ResearchActivity.class)));

        getDataFromPreferences();
        getSermonsCountFromDB();
        configViewPager();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for configToolBar, which needs the host activity to be a NavigationActivity.
        mActivity = getActivity();
    }

    // ----------------------
    // CONFIGURATION TOOLBAR
    // ----------------------

    private void configToolBar(View view) {

        // The cast fails if this fragment is hosted by any other activity.
        NavigationActivity navigationActivity = (NavigationActivity) mActivity;
        NavigationView navigationView = mActivity.findViewById(R.id.nav_view);

        navigationActivity.setSupportActionBar(binding.includeAppBarNavigation.toolbar);
        NavController navController = Navigation.findNavController(view);
        NavigationUI.setupActionBarWithNavController(navigationActivity, navController, navigationActivity.getAppBarConfiguration());
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    // ----------------------
    // BASE DE DONNEES
    // ----------------------

    private void getDataFromPreferences() {
        // Same keys and defaults as the tabs, so the count matches the list they show.
        SharedPreferences preferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        mDbFileName = preferences.getString("db file name", "matth25v6_fr.db");
        String flagTitle = preferences.getString("flag title selected", "Français");
        mDbVersion = preferences.getInt(flagTitle, 1);
    }

    private void getSermonsCountFromDB() {
        // The count stays 0 when the database cannot be read.
        try {
            MyDataBase dataBase = new MyDataBase(getContext(), mDbFileName, mDbVersion);
            Cursor cursor = dataBase.getDataInTableByRequest("SELECT count(*) FROM predication");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    mSermonsCount = cursor.getInt(0);
                }
                cursor.close();
            }
            dataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----------------------
    // ONGLETS
    // ----------------------

    private void configViewPager() {
        // The child fragment manager keeps the tabs inside this destination.
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                requireContext(),
                NUMBER_OF_PAGES,
                mSermonsCount);
        binding.viewPager.setAdapter(pageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

}
