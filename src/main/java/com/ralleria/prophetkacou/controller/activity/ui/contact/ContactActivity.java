/*
 * Lists the assemblies of one city together with their leaders. onCreate reads the title and city
 * number from the launching intent and the common database version from shared preferences. It
 * then queries "common.db" for that city's assemblies and, for each one, its leader, and builds
 * two parallel lists that the adapter receives. The steps must run in this order, because the
 * query needs mCommonDbVersion and the adapter needs the filled lists. The adapter's YouTube and
 * Facebook callbacks open the leader's links. The toolbar offers a back button and a home button
 * that restarts the task at HomeActivity.
 */
package com.ralleria.prophetkacou.controller.activity.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.adapter.contact.ContactAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ActivityContactBinding;
import com.ralleria.prophetkacou.model.Assemblee;
import com.ralleria.prophetkacou.model.Ruler;

import java.util.ArrayList;

public class ContactActivity extends AppCompatActivity {
    // View Binding
    private ActivityContactBinding binding;

    // Objects
    private SharedPreferences mPreferences;

    // Data
    private String mTitleText;
    /**
     * City number taken from the "position" extra and used as the num_ville filter.
     */
    private int mVilleNumber;
    private String mDbFileName;
    private int mDbVersion;
    /**
     * Version passed to MyDataBase when common.db is opened.
     */
    private int mCommonDbVersion;
    /**
     * mAssemblees and mRulers are index-aligned: entry i of each describes the same assembly,
     * because getDataFromDB adds to both together.
     */
    private ArrayList<Assemblee> mAssemblees;
    private ArrayList<Ruler> mRulers;
    private ContactAdapter mContactAdapter;

    // ----------------
    // LIFE CYCLE
    // ----------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init View Binding
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Get data from Bundle
        getDataFromBundle();
        // The title comes from the intent, so it is set before any database work.
        binding.includeToolbarNavigation.titleView.setText(mTitleText);
        // Get data from Preferences and Database
        getDataFromPreferences();
        // Must follow getDataFromPreferences, since the database is opened with mCommonDbVersion.
        getDataFromDB();
        // Setup RecyclerView
        configRecyclerView();
        // Click on back arrow button
        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(view1 -> onBackPressed());
        // Click on Home button
        binding.includeToolbarNavigation.homeImage.setOnClickListener(view12 -> clickOnHomeButton());
    }

    // --------------
    // GET DATA
    // --------------

    private void getDataFromBundle() {
        // Missing keys fall back to an empty title and city number 0.
        Bundle bundle = getIntent().getExtras();
        mTitleText = bundle.getString("title", "");
        mVilleNumber = bundle.getInt("position", 0);
    }

    private void getDataFromPreferences() {
        // Reads the app's private "pkp_app" preferences file, the same one ContactFragment and
        // TabVilleActivity read.
        mPreferences = getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name","matth25v6_fr.db");
            String flagTitle = mPreferences.getString("flag title selected","Français");
            // The selected language title is itself the key of that language's database version;
            // with no selection the key is "Français" and the version defaults to 1.
            mDbVersion = mPreferences.getInt(flagTitle,1);
            mCommonDbVersion = mPreferences.getInt("common db version",1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
            mCommonDbVersion = 1;
        }
    }

    /**
     * Fills both lists from common.db: one query for the city's assemblies, then one leader query
     * per assembly row.
     */
    private void getDataFromDB(){
        mAssemblees = new ArrayList<>();
        mRulers = new ArrayList<>();

        Ruler ruler;
        Cursor rulerCursor;
        Assemblee assemblee;
        Cursor assembleeCursor;
        MyDataBase myDataBase;

        // Any exception is printed and swallowed, leaving the lists with whatever rows were added
        // before it, possibly none.
        try{
            // GET MyDataBase instance
            myDataBase = new MyDataBase(this, "common.db", mCommonDbVersion);
            // Request Database
            String requestAssemblee = "SELECT * FROM assemblee WHERE num_ville = "+mVilleNumber;
            assembleeCursor = myDataBase.getDataInTableByRequest(requestAssemblee);
            // With no matching assemblies both lists stay empty and the adapter shows nothing.
            if (assembleeCursor != null && assembleeCursor.getCount() > 0){
                assembleeCursor.moveToFirst();
                while (!assembleeCursor.isAfterLast()){
                    // Columns are read by position, so this line depends on the assemblee table's
                    // column order: two strings followed by two ints.
                    assemblee = new Assemblee(assembleeCursor.getString(0), assembleeCursor.getString(1), assembleeCursor.getInt(2), assembleeCursor.getInt(3));
                    // Looks up the leader by the number stored in the assembly row.
                    String request = "SELECT * FROM dirigeant WHERE numero = "+assemblee.getRulerNumber();
                    rulerCursor = myDataBase.getDataInTableByRequest(request);
                    if (rulerCursor != null){
                        // An assembly with no matching leader row is skipped entirely, which keeps
                        // the two lists aligned.
                        if (rulerCursor.getCount() > 0){
                            rulerCursor.moveToFirst();
                            // Columns 2 and 3 of the leader row form its two contact strings.
                            String[] contacts = {"",""};
                            contacts[0] = rulerCursor.getString(2);
                            contacts[1] = rulerCursor.getString(3);
                            // Only the first matching leader row is used; columns 6 and 5 are
                            // passed in that order, so the constructor's argument order must stay
                            // matched to the schema.
                            ruler = new Ruler(rulerCursor.getInt(0),rulerCursor.getString(1),contacts,rulerCursor.getString(4),rulerCursor.getString(6),rulerCursor.getString(5));
                            mRulers.add(ruler);
                            // Added right after its leader so index i stays the same in both
                            // lists.
                            mAssemblees.add(assemblee);
                        }
                        rulerCursor.close();
                    }
                    assembleeCursor.moveToNext();
                }
            }
            // Closed whether or not it returned rows.
            if (assembleeCursor != null){
                assembleeCursor.close();
            }
            // Close Database
            myDataBase.close();

        }catch (Exception ex){ ex.printStackTrace();}

    }

    // ------
    // ADAPTER & RECYCLERVIEW
    // ------

    private void configRecyclerView(){
        // Create Adapter
        mContactAdapter = new ContactAdapter(mAssemblees, mRulers, new ContactAdapter.ContactListener() {
            @Override
            public void clickOnYouTubeButton(Ruler ruler, int position) {
                // ACTION_VIEW on the leader's link lets the system choose which app opens it.
                Uri address = Uri.parse(ruler.getYouTubePageLink());
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, address);
                startActivity(openLinkIntent);
            }

            @Override
            public void clickOnFaceBookButton(Ruler ruler, int position) {
                // Same as the YouTube button, but with the leader's Facebook page link.
                Uri address = Uri.parse(ruler.getFaceBookPageLink());
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, address);
                startActivity(openLinkIntent);
            }
        });
        // Configure RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the lists built in getDataFromDB, so it is set only after they are
        // filled.
        binding.recyclerView.setAdapter(mContactAdapter);
    }

    // --------------
    // HANDLER ON CLIK
    // --------------

    private void clickOnHomeButton(){
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so HomeActivity becomes its
        // only activity and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
