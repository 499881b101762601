/*
 * Opens the app: it initializes the LeanCloud SDK, registers the playback notification channel,
 * then makes sure the write-external-storage permission has been handled before starting
 * HomeActivity and finishing itself. If the permission is missing it asks through EasyPermissions,
 * and the system result comes back through onRequestPermissionsResult into the granted or denied
 * callbacks. A grant or a permanent denial leads to the same next step, so the home screen opens
 * in both cases. Any other denial asks again.
 */
package com.ralleria.prophetkacou.controller.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.leancloud.AVOSCloud;

import com.ralleria.prophetkacou.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ConnexionActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Request code passed to EasyPermissions; the callbacks below don't check it.
     */
    private static final int RC_WRITE_EXTERNAL = 1;
    /**
     * Preference key read and written only by checkFirstTimeOpening.
     */
    private static final String EXTRA_FIRST_OPENING = "first opening";
    private static final int RC_GOOGLE_API = 47;
    private static final String TAG = "ConnexionActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connexion);
        // LeanCloud and the channel are set up before the permission check, so they are ready
        // whichever path then opens the home screen.
        leanCloudInit();
        createNotificationChannel();

        if (checkWriteExternalPermission()){
            configForOpeningTheNextActivity();
        }else{
            requestWriteExternalPermission();
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; older systems need none.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = "playback_channel_name";
            String description = "playback_channel_description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Notifications posted with the id "playback_channel" go to this channel. Creating it
            // again with the same id on later launches doesn't add a second channel.
            NotificationChannel channel = new NotificationChannel("playback_channel", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void leanCloudInit(){
        // The app id and key come from string resources.
        AVOSCloud.initialize(this, getString(R.string.leanCloud_appId), getString(R.string.leanCloud_appKey));
    }

    /**
     * Finishing after the start removes this screen from the back stack, so Back from the home
     * screen doesn't return here.
     */
    private void configForOpeningTheNextActivity() {
        lunchHomeActivity();
        close();
    }

    private void saveFile(){

        String storagePaht = "/storage/emulated/0/Prophet Kacou";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "test_file");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA,storagePaht);
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    private void lunchHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * EasyPermissions shows the rationale text when needed and reports the result through the
     * callbacks below.
     */
    private void requestWriteExternalPermission() {
        String[] permission = { Manifest.permission.WRITE_EXTERNAL_STORAGE};
        EasyPermissions.requestPermissions(this,
                getString(R.string.write_external_rationale),
                RC_WRITE_EXTERNAL,
                permission);
    }

    private boolean checkFirstTimeOpening() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        preferences.getBoolean(EXTRA_FIRST_OPENING, true);
        preferences.edit().putBoolean(EXTRA_FIRST_OPENING, false).apply();
        return preferences.getBoolean(EXTRA_FIRST_OPENING, true);
    }

    /**
     * hasPermissions returns true only when every listed permission is already granted.
     */
    private boolean checkWriteExternalPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void close() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any grant moves on at once, whatever the request code.
        configForOpeningTheNextActivity();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial asks again. A permanent denial, or a system that never grants it, can't be
        // asked again, so the next screen opens without the permission.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            configForOpeningTheNextActivity();
        } else {
            requestWriteExternalPermission();
        }
    }
}
