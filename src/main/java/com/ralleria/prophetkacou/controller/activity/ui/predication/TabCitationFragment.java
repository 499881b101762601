/*
 * Inflates a list layout through view binding and hands its root back as this fragment's view. No
 * data is loaded and nothing is set on the layout, so it shows only what the layout itself
 * declares.
 */
package com.ralleria.prophetkacou.controller.activity.ui.predication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralleria.prophetkacou.databinding.FragmentTabCitationListBinding;

/**
 * A fragment representing a list of Items.
 */
public class TabCitationFragment extends Fragment {

    // variables d'instance :

    private FragmentTabCitationListBinding binding;

//                              ****************************
//******************************** METHODES **************************(
//                              ****************************

    public static TabCitationFragment newInstance() {
        // Sets no arguments Bundle, so every instance is alike and the system can recreate it
        // through the default constructor.
        return new TabCitationFragment();
    }

//                              ----------
//******************************) Cycle de vie du fragment (*********************************
//                              ----------

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would fail when that happens.
        binding = FragmentTabCitationListBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

}
