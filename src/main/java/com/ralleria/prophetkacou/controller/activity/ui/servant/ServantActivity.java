/*
 * Lists the confirmed servants of one country and lets the user open their details, videos and
 * social pages. onCreate reads the country title and code from the launching intent and picks the
 * database file and version saved in the "pkp_app" preferences. It then loads the matching rows of
 * the confirmes table into Servant objects and hands that list to a ServantAdapter, whose
 * callbacks open a dialog, the video player or an external viewer. The load must run before the
 * adapter is built, because the adapter receives the list it fills.
 */
package com.ralleria.prophetkacou.controller.activity.ui.servant;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetkacou.controller.adapter.servant.ServantAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ActivityServantBinding;
import com.ralleria.prophetkacou.model.Servant;

import java.util.ArrayList;

public class ServantActivity extends AppCompatActivity{

    private ActivityServantBinding binding;

    private String mTitleText;
    private String mInitialPays;

    private String mDbFileName;
    private int mDbVersion;
    private SharedPreferences mPreferences;

    private ArrayList<Servant> mServants;
    private ServantAdapter mServantAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityServantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The title must be read here, before the toolbar text below is built from it.
        getDataFromBundle();

        binding.includeToolbarNavigation.titleView.setText(getString(
                R.string.menu_servants)
                + " - "
                + mTitleText);

        // Preferences must come before the database load, which needs the file name and version
        // they set.
        getDataFromPreferences();

        getDataFromDB();

        configRecycleView();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view -> clickOnHomeImage());
    }

    /**
     * Uses the launching intent's extras without a null check, so they must be present; a missing
     * key gives an empty title or the country code "FR".
     */
    private void getDataFromBundle() {
        // permet de récupérer les paramètres du dernier intent
        Bundle extras = getIntent().getExtras();

        //on récupère les paramètres avec une clé
        mTitleText = extras.getString("title", "");
        mInitialPays = extras.getString("initial", "FR");
    }

    private void getDataFromPreferences() {

        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);

        // if the preference file is not null
        if (mPreferences != null) {
            //we store the name of the database file
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");

            // The version is stored with the language title as its key, so with the default title
            // "Français" the version is read from the "Français" key and falls back to 1.
            String fileTitle = mPreferences.getString(
                    "flag title selected", "Français");

            //the database file version is stored in SharePreferences with a key which is the file title
            mDbVersion = mPreferences.getInt(fileTitle, 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    private void getDataFromDB() {

        mServants = new ArrayList<>();

        // Any failure while opening or reading is printed and swallowed, leaving mServants with
        // the rows added so far, possibly none, and the screen still builds its list.
        try {
            // on déclare une base de données et on l'ouvre en lecture
            MyDataBase db = new MyDataBase(
                    this,
                    mDbFileName,
                    mDbVersion);

            // on récupère le contenu de la base de données
            Cursor cursor = db.getDataInTableByRequest("SELECT * FROM confirmes WHERE sigle_pays = \""
                    + mInitialPays + "\"");
            // si le contenu n'est pas vide
            if (cursor != null) {
                //si le contenu a des enregistrements
                if (cursor.getCount() > 0) {
                    //on déplace le curseur sur le premier enregistrement
                    cursor.moveToFirst();
                    // on boucle sur tous les enregistrements
                    while (!cursor.isAfterLast()) {
                        Servant servant;

                        // Columns 0 to 6 are passed in table order, but column 8 is passed before
                        // column 7, so the last two arguments swap the table's column order.
                        servant = new Servant(
                                cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(8),
                                cursor.getString(7));

                        mServants.add(servant);

                        //on se déplace sur l'enregistrement suivant
                        cursor.moveToNext();
                    }
                }
                // An empty result closes the cursor without adding anything, so the list shows no
                // rows.
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the adapter from mServants and a Glide request manager tied to this activity, with
     * one callback for each clickable part of a row.
     */
    private void configRecycleView() {
        // we create the adapter for the recycle view
        mServantAdapter = new ServantAdapter(
                mServants,
                Glide.with(this),
                new ServantAdapter.ServantListener() {
                    @Override
                    public void clickOnDescription(Servant servant, int position) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ServantActivity.this);
                        // Get the layout inflater
                        LayoutInflater inflater = getLayoutInflater();
                        // Inflated with no parent because the dialog hosts this layout; the name
                        // and detail views are then looked up inside it.
                        View dialogView = inflater.inflate(R.layout.alertdialog_confirme, null);


                        TextView textViewName = dialogView.findViewById(R.id.tv_dialog_nom_confirme);
                        TextView textViewDetail = dialogView.findViewById(R.id.tv_dialog_detail_confirme);

                        textViewName.setText(servant.getName());
                        textViewDetail.setText(servant.getDetail());

                        alertBuilder.setView(dialogView);
                        // Create the AlertDialog object and show it
                        AlertDialog dialog = alertBuilder.create();

                        dialog.show();
                    }

                    @Override
                    public void clickOnVideoLink(Servant servant, int position) {
                        //Youtube video
                        Intent intent = new Intent(ServantActivity.this, YoutubePlayerActivity.class);
                        // The link travels under the "video link" key, so the receiving activity
                        // has to read that same key.
                        intent.putExtra("video link", servant.getVideoLink());
                        startActivity(intent);
                    }

                    @Override
                    public void clickOnYouTubeButton(Servant servant, int position) {
                        // The stored page address is parsed as it is and sent with ACTION_VIEW,
                        // letting the system pick an app to show it; the Facebook button below
                        // works the same way.
                        Uri webpage = Uri.parse(servant.getYoutubePageLink());
                        Intent voirdansnavigateur = new Intent(Intent.ACTION_VIEW, webpage);

                        startActivity(voirdansnavigateur);
                    }

                    @Override
                    public void clickOnFaceBookButton(Servant servant, int position) {
                        Uri webpage = Uri.parse(servant.getFacebookPageLink());
                        Intent voirdansnavigateur = new Intent(Intent.ACTION_VIEW, webpage);

                        startActivity(voirdansnavigateur);
                    }
                });

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(ServantActivity.this));
        //we link it with the recycler view
        binding.recyclerView.setAdapter(
                mServantAdapter);
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task before
     * HomeActivity starts, so Back from home does not return here; finish also ends this activity.
     */
    private void clickOnHomeImage() {
        //We return to the home activity
        Intent intent = new Intent(this, HomeActivity.class);
        //We clear the activity flows
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
