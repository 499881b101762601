package com.ralleria.prophetkacou.controller.activity.ui.gallery;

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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.NavigationActivity;
import com.ralleria.prophetkacou.controller.adapter.gallery.GalleryAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.FragmentGalleryBinding;
import com.ralleria.prophetkacou.model.Photo;

import java.util.ArrayList;

/**
 * Shows the photos of the language database in a three-column grid. Tapping one opens
 * FullGalleryActivity at that photo.
 */
public class GalleryFragment extends Fragment {

    private static final String TAG = "com.ralleria.prophetkacou.controller.activity.ui.gallery.GalleryFragment";

    private FragmentActivity mActivity;
    private GalleryAdapter mGalleryAdapter;

    private FragmentGalleryBinding binding;

    private ArrayList<Photo> mPhotos;

    private String mDbFileName;
    private int mDbVersion;

    private SharedPreferences mPreferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) { // ne sera appeler que lorsque l'on seras dans cet fragment. lorsque l'on quite l'on ne le voie plus est on retourne au home et aller dans le fragment gallery, il seras recréé
        super.onViewCreated(view, savedInstanceState);

        // configToolBar runs first, so the title set below replaces the one NavigationUI applies
        // from the destination.
        configToolBar(view);

        //Configurer le titre up de la toolbar
        binding.toolbar.setTitle(getString(R.string.menu_gallery));


        getDataFromPreferences();
        getDataFromDB();
        configureRecycleView();


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for configToolBar, which needs the host activity to be a NavigationActivity.
        mActivity = getActivity();

    }

    ///LES 3 ELEMENT DE L'HEADER
    //LE MENU A GAUCH (level 2)
    //LE MENU A DROITE (level3)
    //LE TITRE DE LA PAGE (level 4)
    private void configToolBar(View view) {
        FragmentActivity activity = this.mActivity;
        // The cast fails if this fragment is hosted by any other activity.
        NavigationActivity navigationActivity = (NavigationActivity) activity;
        NavigationView navigationView = activity.findViewById(R.id.nav_view); //seul les element portant l'ID de la navigation view declaré dans le fichier xml est retrouver ici, c'est pour cela qu'ils faut changer l'id dans le fichier xml pour montrer la navigation view a ce niveau primaire
        //Configurer la toolbar as actionbar
       navigationActivity.setSupportActionBar(binding.toolbar);
        //Configurer l'affichage du menu a droite
        NavController navController = Navigation.findNavController(view);// cette instruction est avant "setupWithNAvController" pour assurer le fonctionnement de getRootNode
        NavigationUI.setupActionBarWithNavController(navigationActivity, navController, navigationActivity.getAppBarConfiguration());//le navigation activity s'occupe de l'implementation du menu dans la toolbar
        //configurer l'affichage du menu a gauche
        NavigationUI.setupWithNavController(navigationView, navController); //la navigationUI s'occupe de l'affichage des item du left menu


    }

    ////////////////////////////DONNEE A AFFICHER /////////////////////

    private void getDataFromPreferences() {

        // Uses the same keys and defaults as FullGalleryActivity. Both screens must read the same
        // database for the position passed on to match.
        mPreferences = getContext().getSharedPreferences(
                "pkp_app", Context.MODE_PRIVATE);

        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String flagTitle = mPreferences.getString("flag title selected", "Français");
            mDbVersion = mPreferences.getInt(flagTitle, 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    private void getDataFromDB() {

        mPhotos = new ArrayList<>();
        MyDataBase database;
        try {
            database = new MyDataBase(getContext(),mDbFileName, mDbVersion);
            Cursor cursor = database.getDataInTableByRequest("SELECT * FROM photo");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Columns 0 and 1 are passed to Photo in that order.
                        Photo photo = new Photo(cursor.getString(0),cursor.getString(1));
                        mPhotos.add(photo);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configureRecycleView() {
        mGalleryAdapter = new GalleryAdapter(mPhotos, (photo, position) -> {

            Intent intent = new Intent(getContext(), FullGalleryActivity.class) ;
            // The grid position. FullGalleryActivity scrolls its own list to this index.
            intent.putExtra("position", position);
            startActivity(intent);
        }, Glide.with(this));
        // Three photos per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(mGalleryAdapter);
    }

}
