package com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.activity.UpdateFlagActivity;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ActivityLanguageListSplitBinding;
import com.ralleria.prophetkacou.model.Flag;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.util.ArrayList;

/**
 * Lets the user pick another language for the split view of one sermon. If that language's
 * database and common.db are both present, the sermon's data in that language goes back to the
 * caller through setResult, and the screen finishes.
 */
public class LanguageListSplitActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "LanguageListSplitActivity";

    private ActivityLanguageListSplitBinding binding;

    private ArrayList<Flag> mFlags;
    private String mDbFileName;
    private int mDbVersion;
    private SharedPreferences mPreferences;

    private String mFileTitle;
    private int mSermonNumber;
    private String mTitle;
    private String mSimilarSermon;
    private String mSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageListSplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromBundle();

        binding.includeToolbarNavigation.titleView.setText(getString(
                R.string.othersLanguage));

        configLanguageListAndFlags();

        binding.listView.setOnItemClickListener(this);

        // Preferences are read only in onItemClick, which cannot fire before onCreate returns, so
        // loading them after the listener is registered still works.
        configSharePreferences();

        // Leaving by the back arrow sets no result, so the caller receives RESULT_CANCELED.
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(
                view -> clickOnHomeButton());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under "position", the same key the launching intent uses, so the sermon number
        // survives recreation.
        outState.putInt("position", mSermonNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so a restored number wins over the intent extra. 1 is the
        // fallback when the key is absent.
        mSermonNumber = savedInstanceState.getInt("position", 1);
    }

    private void configSharePreferences() {
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    private void getDataFromBundle() {
        // permet de récupérer les paramètres du dernier intent
        Bundle extras = getIntent().getExtras();
        // si il y a des paramètres
        if (extras != null) {
            //on récupère le paramètre avec un clé
            mSermonNumber = extras.getInt("position", 1);
        }
    }

    /**
     * Method to fill a Flag array list with the languages available for the
     * split view, each Flag giving the database name of its language
     */
    private void configLanguageListAndFlags() {
        //String array which contains the languages
        String[] languages = getResources().getStringArray(R.array.languages_for_split);
        // An array list of Flag class which contains the database name for the
        // language
        mFlags = new ArrayList<>();

        //we fill the flags array list with the String array
        for (String language : languages) {
            // mFlags keeps the order of R.array.languages_for_split. onItemClick indexes it by the
            // clicked row position, so the list rows must keep that same order.
            Flag flag_item = new Flag(language);
            mFlags.add(flag_item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // language chosen
        Flag flagChosen = mFlags.get(position);
        // get the database name for this language
        mDbFileName = flagChosen.getDbName();
        //the literal language name
        mFileTitle = flagChosen.getName();

        checkDBFileAndOpenNextActivity();
    }

    /**
     * Method to check if the selected database file exist and open the next
     * activity
     */
    private void checkDBFileAndOpenNextActivity() {
        //First, if the file chosen and the common database exist
        if (FileUtils.dbFileExist(this, mDbFileName) && FileUtils.dbFileExist(
                this, "common.db")) {
            // we open the database
            configIntentResult();
            // configIntentResult must run first, because setIntentResult only copies the fields it
            // fills. If the query fails or finds no row, title, subtitle and similar sermon are
            // sent as null.
            setIntentResult();
        } else {
            //otherwise, the file doesn't exist and we go to the UpdateFlagActivity
            // to download the database
            openUpdateFlagActivity();
        }
    }

    private void configIntentResult() {
        // Each language's database version is stored under its literal name, for example the key
        // "Français". It is 1 when never saved.
        mDbVersion = mPreferences.getInt(mFileTitle, 1);

        // Only the first row for the sermon number is read. Columns are 0 titre, 1 sous_titre, 2
        // similar_sermon and 3 chapitre. The title puts the chapter first, so chapitre "4" and
        // titre "La foi" give "4:La foi". Exceptions are only printed, and a result is still sent.
        try {
            // on déclare une base de données et on l'ouvre en lecture
            MyDataBase db = new MyDataBase(
                    this,
                    mDbFileName,
                    mDbVersion);

            // on récupère le contenu de la base de données
            Cursor cursor = db.getDataInTableByRequest(
                    "SELECT titre, sous_titre, similar_sermon, chapitre "
                            + "FROM predication WHERE numero = "
                            + mSermonNumber);
            // si le contenu n'est pas vide
            if (cursor != null) {
                //si le contenu a des enregistrements
                if (cursor.getCount() > 0) {
                    // on déplace le curseur sur le premier enregistrement
                    cursor.moveToFirst();
                    //titre de la prédication
                    mTitle = cursor.getString(3) + ":"
                            + cursor.getString(0);

                    //sous titre de la prédication
                    mSubTitle = cursor.getString(1);

                    //Sermon similaire
                    mSimilarSermon = cursor.getString(2);
                }

                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIntentResult() {
        // result Intent
        Intent result_intent = new Intent();

        //we put in the intent the database name, the intent title and
        // the new sermon title datas
        result_intent.putExtra("db file name", mDbFileName);
        // The caller must read these exact keys, spaces included. The version is an int extra.
        result_intent.putExtra("db version", mDbVersion);
        result_intent.putExtra("title", mTitle);
        result_intent.putExtra("sub title", mSubTitle);
        result_intent.putExtra("similar sermon", mSimilarSermon);
        setResult(Activity.RESULT_OK, result_intent);
        finish();
    }

    /**
     * Method to open the UpdateFlagActivity if the selected database file
     * doesn't exit on the device
     */
    private void openUpdateFlagActivity() {
        //launch the update flag activity
        Intent intent = new Intent(this, UpdateFlagActivity.class);
        // This activity stays open behind the download screen, so back returns here and the user
        // can pick again.
        startActivity(intent);
    }

    /**
     * Method to go to the HomeActivity
     */
    private void clickOnHomeButton() {
        //if the downloading progress bar is displayed
        if (binding.cardViewDownloading.getRoot().getVisibility() ==
                View.VISIBLE) {
            //then we display a Toast
            Toast.makeText(
                    this,
                    R.string.downloading_file,
                    Toast.LENGTH_SHORT).show();
        } else {
            //We return to the home activity
            Intent intent = new Intent(this, HomeActivity.class);
            //We clear the activity flows
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Reached only when the download card is hidden. The new-task and clear-task flags
            // replace the whole stack, leaving HomeActivity as the only screen.
            startActivity(intent);
            finish();
        }
    }
}
