/*
 * Lists the sermons that have an audio link, read from the language database the user picked on
 * the home screen. onCreate reads the database name and version from shared preferences, queries
 * the predication table into Predication objects, pairs each with a Song and hands both lists to a
 * PredicationAdapter in a vertical RecyclerView. The steps must run in that order, because the
 * query needs the preference values and the list needs the query results. The back arrow and the
 * home icon both return to the previous screen.
 */
package com.ralleria.prophetkacou.controller.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.adapter.predication.PredicationAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ActivityAudioSermonBinding;
import com.ralleria.prophetkacou.model.Predication;
import com.ralleria.prophetkacou.model.Song;

import java.util.ArrayList;

public class AudioSermonActivity extends AppCompatActivity {

    /**
     * Filled by getDataInDB; stays empty when the database can't be read, which shows an empty
     * list.
     */
    private ArrayList<Predication> mPredications;
    private SharedPreferences mSharedPreferences;
    /**
     * Both come from the "pkp_app" preferences written by the home screen.
     */
    private String mDbFileName;
    private int mDbVersion;
    private ActivityAudioSermonBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioSermonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configAppBarLayout();
        getDataFromPreferences();
        getDataInDB();
        configRecyclerView();

        // The back arrow and the home icon do the same thing: both go back.
        binding.appBarLayout.backArrowImage.setOnClickListener(view -> onBackPressed());
        binding.appBarLayout.homeImage.setOnClickListener(view -> onBackPressed());
    }

    private void configRecyclerView() {
        // PredicationAdapter pairs each sermon with a Song; an empty link shows the download icon.
        ArrayList<Song> songs = new ArrayList<>();
        for (Predication predication : mPredications) {
            // Each Song reuses the sermon's number, title and audio file name, with the fixed tag
            // "pkp".
            songs.add(new Song(predication.getNumero(),
                    predication.getTitre(),
                    predication.getNomAudio(),
                    "pkp",
                    ""));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new PredicationAdapter(this, mDbFileName, mPredications, songs,
                new PredicationAdapter.Listener() {
                    @Override
                    public void titleClickListener(Predication predication, Song song, int position) {
                    }

                    @Override
                    public void shareSermonClickListener(Predication predication, int position) {
                    }

                    @Override
                    public void downloadClickListener(Predication predication, Song song, int position) {
                    }
                }));
    }

    private void getDataInDB() {
        // Get predication informations in Data base
        mPredications = new ArrayList<>();
        MyDataBase dataBase;
        try {
            dataBase = new MyDataBase(this, mDbFileName, mDbVersion);
            // Keeps rows whose lien_audio is not the text "null"; rows where the column is SQL
            // NULL also drop out, since that comparison is never true.
            String selectAudioTalk = "SELECT * FROM predication WHERE lien_audio != \"null\"";
            Cursor cursor = dataBase.getDataInTableByRequest(selectAudioTalk);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // SELECT * returns the table's columns in order, so indexes 0 to 9 must
                        // match the Predication constructor's argument order: an int id, then nine
                        // strings.
                        Predication predication = new Predication(
                                cursor.getInt(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(7),
                                cursor.getString(8),
                                cursor.getString(9));
                        mPredications.add(predication);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            // The database is closed only after the cursor has been fully read.
            dataBase.close();
        } catch (Exception e) {
            // On any failure the list keeps whatever rows were added before it, possibly none.
            e.printStackTrace();
        }
    }

    private void getDataFromPreferences() {
        mSharedPreferences = this.getSharedPreferences("pkp_app", MODE_PRIVATE);
        // The default "null" is the text, not a null reference, so MyDataBase always gets a
        // non-null name.
        mDbFileName = mSharedPreferences.getString("db file name", "null");
        String flagTitle = mSharedPreferences.getString("flag title selected", "null");
        // The version is stored under a key equal to the flag title; for example, title "English"
        // reads getInt("English", 1), and 1 is used when nothing was saved.
        mDbVersion = mSharedPreferences.getInt(flagTitle, 1);
    }

    private void configAppBarLayout() {
        binding.appBarLayout.titleView.setText(getString(R.string.menu_predication));

        // setStateListAnimator exists only from API 21; clearing it removes the app bar's
        // state-driven animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.appBarLayout.getRoot().setStateListAnimator(null);
    }
}
