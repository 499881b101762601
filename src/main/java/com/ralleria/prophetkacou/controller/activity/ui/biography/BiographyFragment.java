/*
 * Shows a biography screen inside the navigation host, with a source link and a seek bar that
 * scales its text. onCreateView inflates the binding. onViewCreated then wires the toolbar to the
 * host activity's navigation controller and drawer, sets the source lines and prepares the seek
 * bar. onAttach must run first, because configToolBar casts the activity stored there to
 * NavigationActivity. The seek bar listener only records progress while the thumb moves, and
 * resizes every text view when the touch ends, adding the same offset to each view's base size.
 */
package com.ralleria.prophetkacou.controller.activity.ui.biography;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.databinding.FragmentBiographyBinding;

public class BiographyFragment extends Fragment {

    //VARIABLES
    // Context
    private FragmentActivity mActivity;
    // Seek Value
    private int mSeekValue;
    // Size Default
    private float mSizeMenu;
    /**
     * Base sizes in sp, since TextView.setTextSize(float) reads its argument as sp; they are set
     * in configureSeekBar, so they are zero until it runs.
     */
    private float mSizeSubMenuTitle;
    private float mSizeSubMenu;

    //View Binding
    private FragmentBiographyBinding binding;


    // Override Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBiographyBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configToolBar(view);
        // This runs after configToolBar, so the string replaces the title the navigation setup
        // gave the support action bar.
        binding.toolbar.setTitle(getString(R.string.menu_biography));

        // Set Html text
        binding.sourceContent.setText(Html.fromHtml("<a href=\"http://plus.wikimonde.com/wiki/Kacou_Philippe\">"+getString(R.string.wikimonde)+"</a>"));
        // Sets the label shown above the source link.
        binding.sourceTitle.setText(R.string.source);

        // Configure ScrollView
        binding.scrollView.setClipChildren(true);

        // Prepare seekBar
        configureSeekBar();
    }

    // ----------------
    // LIFE CYCLE
    // ----------------

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host activity for configToolBar, which runs later in onViewCreated.
        this.mActivity = getActivity();
    }

    // ----------------------
    // CONFIGURATION TOOLBAR
    // ----------------------

    private void configToolBar(View view) {

        // Configure toolbar
        NavigationActivity navigationActivity;
        // The cast requires the host to be a NavigationActivity; any other host throws
        // ClassCastException here.
        navigationActivity = (NavigationActivity) mActivity;
        // The drawer's NavigationView belongs to the activity layout, not this fragment's binding,
        // so it is found through the activity.
        NavigationView navigationView = mActivity.findViewById(R.id.nav_view);

        // The toolbar must become the support action bar before setupActionBarWithNavController,
        // which drives its title and up button using the activity's shared app bar configuration.
        navigationActivity.setSupportActionBar(binding.toolbar);
        NavController navController = Navigation.findNavController(view);
        NavigationUI.setupActionBarWithNavController(navigationActivity, navController,navigationActivity.getAppBarConfiguration());
        // Makes drawer items navigate through the same controller and highlight the current
        // destination.
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    private void configureSeekBar() {

        // Initialize And Prepare SeekBar
        mSizeMenu = 12; mSizeSubMenuTitle = 11; mSizeSubMenu = 10;

        // Progress runs from 0 to 24, so body text ranges from 10 to 34 sp and menu titles from 12
        // to 36 sp.
        binding.seekBar.setMax(24);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires for every progress change, including ones not made by the user, but only
            // stores the value.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //Seek bar progress changes
                mSeekValue = progress;
            }

            // Nothing is needed when a drag starts.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Sizes are applied once, when the finger lifts, rather than on every step of a drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //Apply text sizes from seek bar progress
                binding.sourceTitle.setTextSize(mSeekValue+mSizeSubMenu);
                binding.sourceContent.setTextSize(mSeekValue+mSizeSubMenu);
                // Menu titles get the largest base size.
                binding.titleMenu1.setTextSize(mSeekValue+mSizeMenu);
                binding.titleMenu2.setTextSize(mSeekValue+mSizeMenu);
                binding.titleSubMenu1.setTextSize(mSeekValue+mSizeSubMenuTitle);
                binding.titleSubMenu2.setTextSize(mSeekValue+mSizeSubMenuTitle);
                binding.titleSubMenu3.setTextSize(mSeekValue+mSizeSubMenuTitle);
                binding.title2SubMenu1.setTextSize(mSeekValue+mSizeSubMenuTitle);
                binding.title2SubMenu2.setTextSize(mSeekValue+mSizeSubMenuTitle);
                // Content blocks and the website link share the body base size with the source
                // lines.
                binding.contentSubMenu1.setTextSize(mSeekValue+mSizeSubMenu);
                binding.contentSubMenu2.setTextSize(mSeekValue+mSizeSubMenu);
                binding.contentSubMenu3.setTextSize(mSeekValue+mSizeSubMenu);
                binding.content2SubMenu1.setTextSize(mSeekValue+mSizeSubMenu);
                binding.content2SubMenu2.setTextSize(mSeekValue+mSizeSubMenu);
                binding.websiteLink.setTextSize(mSeekValue+mSizeSubMenu);
            }
        });
    }

}
