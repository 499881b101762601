/*
 * Shows every photo from the database file named in shared preferences full-size in a vertical
 * list, starting at the photo tapped in the grid. It also lets the user save one of them to the
 * Pictures folder from a context menu. onCreate reads the start position from the intent, then the
 * database name and version from preferences, then loads mPhotos, then builds the adapter.
 * Preferences must be read before the load, because the load opens the file they name. The
 * download action takes the position the adapter reports and loads that photo's link with Glide as
 * a bitmap. It then writes the bitmap as a JPEG through MediaStore or a plain file, depending on
 * the API level, and posts a notification that opens the saved image.
 */
package com.ralleria.prophetkacou.controller.activity.ui.gallery;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.controller.activity.HomeActivity;
import com.ralleria.prophetkacou.controller.adapter.gallery.FullGalleryAdapter;
import com.ralleria.prophetkacou.controller.database.MyDataBase;
import com.ralleria.prophetkacou.databinding.ActivityFullGalleryBinding;
import com.ralleria.prophetkacou.model.Photo;
import com.ralleria.prophetkacou.utility.DividerItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class FullGalleryActivity extends AppCompatActivity {

    private FullGalleryAdapter mFullGalleryAdapter;

    private ActivityFullGalleryBinding binding;

    private ArrayList<Photo> mPhotos;
    /**
     * This is the index of the photo to show first. It is 0 when the intent carries no "position".
     */
    private int mPositionPhoto;

    private String mDbFileName;
    private int mDbVersion;

    private SharedPreferences mPreferences;

    /**
     * These are the id, user-visible name and description of the notification channel that
     * createNotificationChannel registers.
     */
    private static final String CHANNEL_ID = "image channel id";
    private static final CharSequence CHANNEL_NAME = "image channel name";
    private static final String CHANNEL_DESC = "image channel description";
    /**
     * The id is fixed, so each new save notification replaces the previous one instead of
     * stacking.
     */
    private int notificationId = 53;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFullGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getDataFromBundle();

        binding.includeToolbarNavigation.titleView.setText(getString(R.string.menu_gallery));

        getDataFromPreferences();
        // This must follow getDataFromPreferences, which sets the file name and version it opens.
        getDataFromDB();
        configRecyclerView();

        binding.includeToolbarNavigation.backArrowImage.setOnClickListener(
                view -> onBackPressed()
        );

        binding.includeToolbarNavigation.homeImage.setOnClickListener(
                view -> clickOnHomeButton()
        );
    }

    private void getDataFromBundle() {

        // getExtras() must not be null. Starting this activity without any extras throws here.
        mPositionPhoto = getIntent().getExtras().getInt("position", 0);
    }

    private void configRecyclerView() {
        mFullGalleryAdapter = new FullGalleryAdapter(mPhotos, Glide.with(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey600));
        binding.recyclerView.setAdapter(mFullGalleryAdapter);
        // RecyclerView keeps this as a pending scroll and applies it at the next layout, so
        // calling it right after setAdapter works.
        binding.recyclerView.scrollToPosition(mPositionPhoto);

        //For contextual menu with right clic
        registerForContextMenu(binding.recyclerView); // La recyclerview a besoin de connaitre le context menu
    }

    /**
     * Reads every row of the photo table, passing column 0 and column 1 to Photo in that order.
     * GalleryFragment runs the same query to build its grid, and the position it sends indexes
     * into this list.
     */
    private void getDataFromDB() {
        mPhotos = new ArrayList<>();
        MyDataBase database;
        try {
            database = new MyDataBase(this, mDbFileName, mDbVersion);
            Cursor cursor = database.getDataInTableByRequest("SELECT * FROM photo");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Photo photo = new Photo(cursor.getString(0), cursor.getString(1));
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

    private void getDataFromPreferences() {
        mPreferences = this.getSharedPreferences(
                "pkp_app", Context.MODE_PRIVATE);

        if (mPreferences != null) {
            mDbFileName = mPreferences.getString("db file name", "matth25v6_fr.db");
            String flagTitle = mPreferences.getString("flag title selected", "Français");
            // The version is stored under a key that is itself the selected flag title, so each
            // title keeps its own version. With nothing saved, the key is "Français" and the value
            // falls back to 1.
            mDbVersion = mPreferences.getInt(flagTitle, 1);
        } else {
            mDbFileName = "matth25v6_fr.db";
            mDbVersion = 1;
        }
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download:
                //on met en variable le position de la photo qu'a choisi l'utilisateur
                int position = mFullGalleryAdapter.getPosition();

                // This relies on the adapter having recorded which item opened the context menu.
                // That position indexes mPhotos, the same list the adapter shows.
                String url = mPhotos.get(position).getLink();

                downloadImage(url);
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * The load is asynchronous: the method returns at once and the result arrives in one of the
     * callbacks below.
     */
    void downloadImage(String imageURL) {

        Glide.with(this)
                .asBitmap()
                .load(imageURL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Loaded as a bitmap, so an animated image gives its first frame.
                        Toast.makeText(getApplicationContext(), "Saving Image...", Toast.LENGTH_SHORT).show();

                        try {
                            // guessFileName builds a name from the last path segment of the URL,
                            // or a generic name with a .jpg extension. For example, a link ending
                            // in /photos/a1.jpg gives a1.jpg.
                            String imageName = URLUtil.guessFileName(imageURL, null, "image/jpeg");
                            saveImageToStorage(resource, imageName);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Only a toast is shown; nothing is retried.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toast.makeText(getApplicationContext(), "Failed to Download Image! Please try again later.", Toast.LENGTH_SHORT).show();
                    }

                    // CustomTarget requires this method. The bitmap is not kept anywhere after
                    // saving, so there is nothing to release.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }


    /**
     * Writes the bitmap as a JPEG and posts a notification that points at it. The notification is
     * posted inside the try block, before the stream is closed.
     */
    private void saveImageToStorage(Bitmap resource, String imageName) throws IOException {

        OutputStream fos;
        Uri imageUri;

        // From Android 10 the image is inserted through MediaStore into Pictures. Older versions
        // write straight to the public Pictures directory and expose the file through this app's
        // FileProvider, so that a viewer app can open it from the notification.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // insert returns the content URI of the new entry. That URI is both the write target
            // and the notification's data.
            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = getContentResolver().openOutputStream(imageUri);
        } else {

            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();

            File image = new File(imagesDir, imageName);
            fos = new FileOutputStream(image);
            // The authority must match a provider declared for this app, or getUriForFile throws
            // IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(FullGalleryActivity.this,
                    "com.ralleria.prophetkacou.provider",
                    image);
        }

        try {
            // Quality 100 is the maximum. Any source format is re-encoded as JPEG, whatever
            // extension the guessed name has.
            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            //notification request
            createNotification(imageUri, imageName, getString(R.string.downloading));
            //fin notification request
        } finally {
            // The finally block closes the stream even when compress or the notification throws.
            // requireNonNull turns a null stream into a NullPointerException at this point.
            Objects.requireNonNull(fos).close();
        }
    }

    /**
     * Channels exist only from API 26. Creating an existing channel again only updates its name
     * and description, so this can run before every notification.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESC);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    private void createNotification(Uri uri, String fileName, String notificationTitle) {

        createNotificationChannel();


        //Action à faire au click de la notification
        Intent detailIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed to start an activity from outside this one, and the read grant lets
        // the viewer app open the content or FileProvider URI.
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailIntent.setDataAndType(uri, "image/jpeg");
        detailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 0 with FLAG_UPDATE_CURRENT means every save reuses one PendingIntent and
        // replaces its data with the latest image. FLAG_IMMUTABLE is added on API 23 and later.
        PendingIntent pendingDetailIntent = PendingIntent.getActivity(this,
                0,
                detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));


        // create the notification and configure it
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_download_blue)
                .setContentTitle(notificationTitle)
                .setContentText(fileName)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingDetailIntent)
                .setAutoCancel(true);

        // Show the notification
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void clickOnHomeButton() {

        Intent intent = new Intent(FullGalleryActivity.this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Home becomes the only
        // screen and back leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish ends this activity as well, in case it still remains after the new task starts.
        finish();
    }
}
