/*
 * Shows a list of language flags picked by a "flag type" extra, then sends a tapped flag either to
 * NavigationActivity or to UpdateFlagActivity, depending on which database files are on the
 * device. onCreate reads the extra, builds mFlags from the string array resource for that type,
 * binds the list to the RecyclerView, then opens the "pkp_app" preferences that are only used once
 * a flag is tapped. getBundleData must run before initAndPopFlags, because the switch there reads
 * flagType. A tap stores the flag's database name and title in fields, and
 * checkDBFileAndOpenNextActivity picks the next screen from them.
 */
package com.ralleria.prophetkacou.controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.adapter.FlagAdapter;
import com.ralleria.prophetkacou.databinding.ActivityOtherFlagBinding;
import com.ralleria.prophetkacou.model.Flag;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.util.ArrayList;

public class OtherFlagActivity extends AppCompatActivity {
    private static final String TAG = "OtherFlagActivity";
    private ActivityOtherFlagBinding binding;

    private ArrayList<Flag> mFlags;

    private String mTitle;
    private String mDbFileName;
    private SharedPreferences mPreferences;
    private String flagType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherFlagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getBundleData();

        binding.includeToolbarNavigation.titleView.setText(getString(R.string.othersLanguage));
        initAndPopFlags();
        configureRecyclerView();
        configSharePreferences();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(v -> onBackPressed());
        binding.includeToolbarNavigation.homeImage.setOnClickListener(v -> clickOnHomeButton());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same "flag type" key the launching intent uses for its extra.
        outState.putString("flag type", flagType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        flagType = savedInstanceState.getString("flag type");
    }


    private void configSharePreferences() {
        mPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    private void getBundleData() {
        Bundle data = getIntent().getExtras();

        if (data != null) {
            // When extras exist but lack the key, the list falls back to the "other" set.
            flagType = data.getString("flag type", "other");
        }
    }

    private void configureRecyclerView() {
        // The click lambda only fills mDbFileName and mTitle, which checkDBFileAndOpenNextActivity
        // then reads.
        FlagAdapter flagAdapter = new FlagAdapter(mFlags, flag -> {
            mDbFileName = flag.getDbName();
            mTitle = flag.getName();

            checkDBFileAndOpenNextActivity();
        });

        binding.rvOtherFlag.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOtherFlag.setAdapter(flagAdapter);
    }

    private void checkDBFileAndOpenNextActivity() {
        // Both the chosen language's file and the shared "common.db" must be present; if either is
        // missing, the user goes to the download screen.
        if (FileUtils.dbFileExist(this, mDbFileName) && FileUtils.dbFileExist(this, "common.db")) {
            lunchNavigationActivity(mTitle);
        }
        else {
            openUpdateFlagActivity();
        }
    }

    private void openUpdateFlagActivity() {
        Intent intentUpdate = new Intent(this, UpdateFlagActivity.class);
        startActivity(intentUpdate);
    }

    private void lunchNavigationActivity(String title) {
        // The choice reaches NavigationActivity only through these two preference entries, since
        // its intent carries no extras.
        mPreferences.edit().putString("db file name", mDbFileName).apply();
        mPreferences.edit().putString("flag title selected", title).apply();

        Intent intent = new Intent(this, NavigationActivity.class);
        // Finishing first removes this screen from the back stack, so back from NavigationActivity
        // skips the flag list.
        finish();
        startActivity(intent);
    }


    private void initAndPopFlags() {
        mFlags = new ArrayList<>();

        // The empty default means a type matching no case yields an empty list rather than stale
        // data.
        String[] languages = new String[0];

        switch (flagType) {
            case "annex":
                languages = getResources().getStringArray(R.array.annex_flag);
                break;
            case "arabic":
                languages = getResources().getStringArray(R.array.arabe_flag);
                break;
            case "hindi":
                languages = getResources().getStringArray(R.array.inde_flag);
                break;
            case "other":
                languages = getResources().getStringArray(R.array.other_flag);
                break;
            case "mandarin":
                languages = getResources().getStringArray(R.array.mandarin_flag);
                break;
        }

        for (String item : languages) {
            mFlags.add(new Flag(item));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is refused while the downloading card is visible.
        if (binding.cardViewDownloading.getRoot().getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
    }

    private void clickOnHomeButton() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP together with NEW_TASK returns to an existing HomeActivity and drops the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
