package com.ralleria.prophetkacou.controller.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.fragment.RateDialogFragment;
import com.ralleria.prophetkacou.databinding.ActivityHomeBinding;
import com.ralleria.prophetkacou.utility.FileUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Language selection screen. It copies the bundled databases, stores the chosen language in the
 * "pkp_app" preferences, then opens NavigationActivity, or UpdateFlagActivity when the files are
 * absent.
 */
public class HomeActivity extends AppCompatActivity implements RateDialogFragment.Listener,
        PopupMenu.OnMenuItemClickListener {

    private String mDbFileName; // Name of selected language data base (French, Bangla, Spanish,...)
    private String mTitle; // Name of flag selected (French, Bangla, Spanish,...)
    private Boolean mStackRoot;
    private SharedPreferences mPreferences;
    /**
     * Counts back presses since the last onResume.
     */
    private int exitCounter = 0;
    private ActivityHomeBinding binding;

    private static final String TAG = "HomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configNavBar();
        configSharePreferences();

        // Copy data bases files in local memory
        try {
            // Runs on every creation. An IOException is only logged, and a database file that is
            // still absent later sends the user to UpdateFlagActivity instead of navigation.
            FileUtils.copyAssets(this, "databases", getString(R.string.db_folder));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set click listener on the flags to lunch navigation when the user touch one flag.
        setClickListenerOnFlag();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Mark this activity as the root of the stack
        checkIfStackExist();

        // Set exit counter value to 0
        exitCounter = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // checkIfStackExist only ever sets true in onResume, so after resume every back press is
        // handled in this branch.
        if (mStackRoot) {
            // Example: the first press shows the rate dialog when allowed and the counter goes to
            // 1. The second press makes it 2 and finishes the activity.
            if (exitCounter < 1) {
                // Display rate dialog if it is the first time user touch back button
                showRateDialogFragment();
            }
            exitCounter++;

            if (exitCounter == 2) {
                HomeActivity.this.finish(); // Finish tha activity
            }
        } else {
            super.onBackPressed(); // invoking default implementation
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void configNavBar() {
        String versionInfo = getString(R.string.infoVersion, getString(R.string.versionNumber));
        binding.titleView.setText(versionInfo);
    }

    private void configSharePreferences() {
        mPreferences = this.getSharedPreferences("pkp_app", MODE_PRIVATE);
    }

    private void lunchNavigationActivity(String flagTitle) {
        // AudioSermonActivity reads "db file name" and "flag title selected". It also uses the
        // flag title as the key for the database version.
        mPreferences.edit().putString("db file name", mDbFileName).apply();

        // We save the name of flag which will be display ot the top of action bar.
        mPreferences.edit().putString("flag title selected", flagTitle).apply();

        startActivity(new Intent(this, NavigationActivity.class));
    }

    private void openUpdateFlagActivity() {
        startActivity(new Intent(this, UpdateFlagActivity.class));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.flag_action:
                openUpdateFlagActivity();
                return true;

            case R.id.playstore_action:
                onClickBtPkpStore();
                return true;
            default:
                return false;
        }
    }

    private void setClickListenerOnFlag() {
        // Each flag pairs a database file name with a title. The title is shown in the action bar
        // and serves as a preference key, so changing it changes which stored version is read.
        binding.ibFrenchFlag.setOnClickListener(view -> onClickOnFlag("matth25v6_fr.db", "Français"));
        binding.ibEnglishFlag.setOnClickListener(view -> onClickOnFlag("matth25v6_en.db", "English"));
        binding.ibSpanishFlag.setOnClickListener(view -> onClickOnFlag("matth25v6_es.db", "Español"));
        binding.ibPortFlag.setOnClickListener(view -> onClickOnFlag("matth25v6_pt.db", "Português"));
        binding.ibChinaFlag.setOnClickListener(view -> onClickOnFlag("matth25v6_zh.db", "中国"));
        // Hindi, annex and other languages open OtherFlagActivity with a "flag type" extra instead
        // of a database.
        binding.ibHindiFlag.setOnClickListener(view -> onClickIndiaFlag());
        binding.ibPesianFlag.setOnClickListener(view -> onClickOnFlag("matth25v6_fa.db", "فارسی (Persian)"));
        binding.ibArabeFlag.setOnClickListener(view -> onClickOnFlag("matth25v6_ar.db", "العربية (Arabic)"));
        binding.ibAnnexFlag.setOnClickListener(view -> onClickAnnexFlag());
        binding.ibOtherFlag.setOnClickListener(view -> onClickOtherLangFlag());
        binding.indicPlayStoreLink.setOnClickListener(view -> onClickStoreLink());
        binding.updateApp.setOnClickListener(view -> showPopupMenu());
        binding.indicExternalLink.setOnClickListener(view -> onClickExternalLink());
        binding.testFlag.setOnClickListener(view -> onClickTestFlag());
    }

    private void onClickTestFlag() {
        mDbFileName = "matth25v6_test.db";
        mTitle = "test";
        checkDBFileAndOpenNextActivity();
    }

    private void checkDBFileAndOpenNextActivity() {
        // Check if the data base file exist before opening navigation Activity
        if (FileUtils.dbFileExist(this, mDbFileName) && FileUtils.dbFileExist(this, "common.db")) {
            // The language file and common.db are both present, so the navigation screen can be
            // opened.
            lunchNavigationActivity(mTitle); // The data base file exists in local memory so we can lunch the navigation
        } else {
            openUpdateFlagActivity(); // Called "UpdateFlagActivity" to allow user to download data base
        }
    }

    private void onClickOnFlag(String dbFileNameVar, String titleVar) {
        mDbFileName = dbFileNameVar;
        mTitle = titleVar;
        checkDBFileAndOpenNextActivity();
    }

    private void onClickIndiaFlag() {
        Intent intent = new Intent(this, OtherFlagActivity.class);
        intent.putExtra("flag type", "hindi");
        startActivity(intent);
    }

    private void onClickOtherLangFlag() {
        Intent intent = new Intent(this, OtherFlagActivity.class);
        intent.putExtra("flag type", "other");
        startActivity(intent);
    }

    private void onClickExternalLink() {
    }

    private void onClickAnnexFlag() {
        Intent intent = new Intent(this, OtherFlagActivity.class);
        intent.putExtra("flag type", "annex");
        startActivity(intent);
    }

    private void onClickBtPkpStore() {
        try {
            // With no handler for the market scheme, startActivity throws
            // ActivityNotFoundException, which shows the toast below.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(myAppLinkToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.install_google_playstore),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void onClickStoreLink() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_ext_android_app));
        sendIntent.setType("text/plain");

        // Starting the share only when some app can handle it avoids ActivityNotFoundException.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(sendIntent);
        }
    }

    private void checkIfStackExist() {
        mStackRoot = true;
    }

    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(this, binding.updateApp);
        popupMenu.setOnMenuItemClickListener(this); // Add listener to menu items

        // Inflating popup menu from the update_object menu resource
        popupMenu.inflate(R.menu.update_object);
        // MenuPopupHelper is used so the menu icons show, which PopupMenu.show does not do.
        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(),
                binding.updateApp);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    //********************** Configuration Rate Dialog **********************

    private void showRateDialogFragment() {
        // Check if user need to rate the application
        boolean rateAgain = mPreferences.getBoolean("rate again", true);

        // "rate again" defaults to true. "rate later date" is expected in yyyy-MM-dd form.
        if (rateAgain) {
            // Check if the user chose to rate the application later
            boolean isRateLater = mPreferences.getBoolean("rate later", false);

            if (isRateLater) {
                String rateLaterDate = mPreferences.getString("rate later date", null);
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // Convert date string to Date object
                    calendar.setTime(sdf.parse(rateLaterDate));
                } catch (ParseException e) {
                    // If parsing fails, the calendar keeps the current time.
                    e.printStackTrace();
                }
                Date dateRateLater = calendar.getTime();

                // Get the current date
                Date currentDate = Calendar.getInstance().getTime();

                try {
                    // Convert date to string and parse the string again to Date without getting time
                    currentDate = sdf.parse(sdf.format(currentDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // True when today is on or after the saved day.
                if (currentDate.after(dateRateLater) || currentDate.compareTo(dateRateLater) == 0) {
                    // If the rate later button was clicked before and the current date is equal
                    // or greater than the rate later date, the RateDialogFragment dialog will be launched.
                    RateDialogFragment fragment = RateDialogFragment.newInstance();
                    fragment.show(getSupportFragmentManager(),
                            "rate_dialog_fragment");
                }
            } else {
                // If the "rate later" button has not been clicked before RateDialogFragment dialog will be launched.
                RateDialogFragment fragment = RateDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(),
                        "rate_dialog_fragment");
            }
        }
    }

    @Override
    public void ratingBarChanged(RatingBar ratingBar, float rating) {

    }

    @Override
    public void clickOnLaterButton() {

    }

    @Override
    public void clickOnOkButton() {

    }

    @Override
    public void clickOnNeverButton() {

    }
}
