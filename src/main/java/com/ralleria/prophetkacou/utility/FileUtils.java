/*
 * Manages the app's on-device files: the database folder under the external files directory,
 * bundled assets copied there, database versions stored in SharedPreferences, and audio entries in
 * the public Downloads folder reached through MediaStore. copyAssets seeds the database folder and
 * initial versions, dbFileExist and searchInDir let it skip files already present, and
 * versionIsGreaterThan and saveDbVersionInPreferences compare and record versions under matching
 * preference keys. Audio lookup and deletion build one of two MediaStore queries: by display name
 * plus relative path from Android Q on, or by absolute file path before it.
 */
package com.ralleria.prophetkacou.utility;

import static com.ralleria.prophetkacou.utility.Constant.EXTRA_COMMON_DB_FILENAME;
import static com.ralleria.prophetkacou.utility.Constant.EXTRA_COMMON_DB_VERSION;
import static com.ralleria.prophetkacou.utility.Constant.EXTRA_PUBLIC_DIR_SERMON;
import static com.ralleria.prophetkacou.utility.Constant.EXTRA_PUBLIC_DIR_SING;
import static com.ralleria.prophetkacou.utility.Constant.EXTRA_SHARE_PREF_NAME;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.common.io.ByteStreams;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.model.LeanDatabase;
import com.ralleria.prophetkacou.model.Song;
import com.ralleria.prophetkacou.model.TypeAudio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Returns, for each file in the database folder whose name contains the reg_db_name string,
     * the piece after the first underscore: a file named "a_b_c" yields "b". A missing folder
     * gives an empty list; a matching name without an underscore makes tab[1] throw
     * ArrayIndexOutOfBoundsException.
     */
    @NonNull
    public static List<String> codesOfAvailableDB(@NonNull Context context) {
        List<String> codes = new ArrayList<>();
        File rootFile = context.getExternalFilesDir(null);
        String dbFolderName = context.getString(R.string.db_folder);
        File[] listFiles = new File(rootFile, dbFolderName).listFiles();
        if (listFiles != null)
            for (File file : listFiles) {
                if (file.getName().contains(context.getString(R.string.reg_db_name))) {
                    String[] tab = file.getName().split("_");
                    codes.add(tab[1]);
                }
            }
        return codes;
    }

    /**
     * Works in the EXTRA_FILES_DIR_DOWNLOAD_PATH folder, creating it if needed, and returns false
     * when the folder cannot be made or lastName does not exist there; otherwise it returns the
     * result of File.renameTo.
     */
    public static boolean renameDbFile(@NonNull Context context, String lastName, String newDatabaseOnlineTitle) {
        File rootFile = context.getExternalFilesDir(null);
        assert rootFile != null;
        String targetPath = rootFile.getPath() + "/" + Constant.EXTRA_FILES_DIR_DOWNLOAD_PATH;
        File targetDirector = new File(targetPath);
        if (!targetDirector.exists()) {
            boolean isOk = targetDirector.mkdirs();
            if (!isOk) {
                Log.i(TAG, "download: folder data base not created");
                return false;
            } else Log.i(TAG, "download: folder data base was created");
        }

        File lastFile = new File(targetPath + File.separator + lastName);
        File newFile = new File(targetPath + File.separator + newDatabaseOnlineTitle);

        if (lastFile.exists()) {
            return lastFile.renameTo(newFile);
        } else return false;
    }

    public static Boolean dbFileExist(@NonNull Context context, String fileName) {
        // here we initialise rootFile to get home of databases
        File rootFile = context.getExternalFilesDir(null);
        String dbFolderName = context.getString(R.string.db_folder);
        File dataBasesFolder = new File(rootFile, dbFolderName);
        // mkdirs returns false both on failure and when the folder already exists, so the exists
        // check is what tells the two apart.
        if (!dataBasesFolder.mkdirs() && !dataBasesFolder.exists()) {
            Log.i(TAG, "dbFileExist: data base folder doesn't created");
            return false;
        }
        return searchInDir(dataBasesFolder, fileName);
    }

    /**
     * Case-sensitive exact name match over the folder's direct entries only; an empty or
     * unreadable folder, or any exception during the scan, gives false.
     */
    private static boolean searchInDir(File targetDirectory, String fileName) {
        //all files
        File[] all = targetDirectory.listFiles();
        if (all == null || all.length <= 0) {
            return false;
        }

        boolean fileExit = false;
        int counter = 0;
        try {
            do {
                if (all[counter].getName().contentEquals(fileName)) {
                    fileExit = true;
                    break;
                }
                counter++;
            } while (counter < all.length);
        } catch (Exception e) {
            e.printStackTrace();
            fileExit = false;   // in case of an unknown exception
        }
        return fileExit;
    }

    /**
     * this we check if in data base folder there is a Matth 25
     *
     * @param context context fil this method
     * @return true if there is a Matth 25 in data base folder and else false
     */
    public static boolean dbFolderHasAFile(@NonNull Context context) {
        File rootFile = context.getExternalFilesDir(null);
        File dataBasesFolder = new File(rootFile, context.getString(R.string.db_folder));
        boolean fileExit = false;
        try {
            // Creates the folder if missing; the result is ignored because listFiles below returns
            // null for a missing folder, which is handled.
            dataBasesFolder.mkdirs();
            File[] all = dataBasesFolder.listFiles();
            if (all == null) {
                return fileExit;
            }
            if (all.length <= 0) {
                return fileExit;
            }
            int counter = 0;
            // Stops at the first name that contains the reg_db_name string, so one match is enough
            // for true.
            do {
                if (all[counter].getName().contains(context.getString(R.string.reg_db_name))) {
                    fileExit = true;
                }
                counter++;
            } while (!fileExit && counter < all.length);
        } catch (Exception e) {
            e.printStackTrace();
            fileExit = false;   // in case of an unknown exception
        }
        return fileExit;
    }

    /**
     * A missing file or a failed delete is silently ignored.
     */
    public static void deleteDB(@NonNull Context context, String fileName) {
        File rootFile = context.getExternalFilesDir(null);
        File dataBasesFolder = new File(rootFile, context.getString(R.string.db_folder));
        if (!dataBasesFolder.mkdirs() && !dataBasesFolder.exists())
            return;
        File file = new File(dataBasesFolder, fileName);
        file.delete();
    }

    /**
     * The stored version defaults to 1 when nothing has been saved. The common database is keyed
     * by EXTRA_COMMON_DB_VERSION and every other database by its title, the same choice
     * saveDbVersionInPreferences makes. Example: stored 78 and offered 79 gives true; equal
     * versions give false.
     */
    public static boolean versionIsGreaterThan(@NonNull Context context, LeanDatabase leanDatabase) {
        SharedPreferences preferences = context.getSharedPreferences(EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE);
        int currentVersion;
        if (leanDatabase.getFileName().equals(EXTRA_COMMON_DB_FILENAME)) {
            currentVersion = preferences.getInt(EXTRA_COMMON_DB_VERSION, 1);
        } else {
            currentVersion = preferences.getInt(leanDatabase.getTitle(), 1);
        }
        return leanDatabase.getVersion() > currentVersion;
    }

    /**
     * apply writes asynchronously, so the new value is visible at once in this process but reaches
     * disk later.
     */
    public static void saveDbVersionInPreferences(@NonNull Context context, LeanDatabase leanDatabase) {
        SharedPreferences preferences = context.getSharedPreferences(EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE);
        if (leanDatabase.getFileName().equals(EXTRA_COMMON_DB_FILENAME)) {
            preferences.edit().putInt(EXTRA_COMMON_DB_VERSION, leanDatabase.getVersion()).apply();
        } else {
            preferences.edit().putInt(leanDatabase.getTitle(), leanDatabase.getVersion()).apply();
        }
    }

    /**
     * Copies every asset under path into the external files directory at prefix, recursing into
     * subfolders, and skips any entry whose name already exists in the database folder. After
     * copying, the listed bundled databases get an initial version stored under the keys
     * versionIsGreaterThan reads. Throws IOException when a destination folder cannot be created
     * or a copy fails.
     */
    public static void copyAssets(@NonNull Context context, @NonNull String path, @NonNull String prefix) throws IOException {
        AssetManager assets = context.getAssets();
        String[] assetsInFolder = assets.list(path);
        SharedPreferences preferences = context.getSharedPreferences(EXTRA_SHARE_PREF_NAME, Context.MODE_PRIVATE);

        for (String file : assetsInFolder) {
            boolean dbFileExist = dbFileExist(context, file);

            if (!dbFileExist) {
                // An entry counts as a file only if its first dot is past index 1: "common.db"
                // (dot at 6) is copied, while a name without a dot is treated as a folder and
                // recursed into.
                if (file.indexOf(".") > 1) {
                    File dataBasesFolder = context.getExternalFilesDir(null);
                    File destFile = new File(dataBasesFolder, String.format("%s/%s", prefix, file));
                    File parentFile = destFile.getParentFile();
                    if (!parentFile.exists()) {
                        if (!parentFile.mkdirs()) {
                            throw new IOException(String.format("Could not create directory %s.",
                                    parentFile));
                        }
                    }
                    InputStream input = assets.open(String.format("%s/%s", path, file));
                    // The nested finally blocks close the output and then the input even when the
                    // copy throws.
                    try {
                        OutputStream output = new FileOutputStream(destFile);
                        try {
                            ByteStreams.copy(input, output);

                            Log.d(TAG, "copyAssets: f = " + file);
                            //noinspection ConstantConditions
                            switch (String.format("%s/%s", path, file)) {
                                case "databases/matth25v6_fr.db":
                                    preferences.edit().putInt("Fran\u00e7ais", 78).apply();
                                    break;
                                case "databases/matth25v6_en.db":
                                    preferences.edit().putInt("English", 72).apply();
                                    break;
                                case "databases/matth25v6_es.db":
                                    preferences.edit().putInt("Espa\u00f1ol", 66).apply();
                                    break;
                                case "databases/matth25v6_pt.db":
                                    preferences.edit().putInt("Portugu\u00eas", 63).apply();
                                    break;
                                case "databases/common.db":
                                    preferences.edit().putInt(EXTRA_COMMON_DB_VERSION, 78).apply();
                                    break;
                            }
                        } finally {
                            output.close();
                        }
                    } finally {
                        if (input != null)
                            input.close();
                    }
                } else {
                    // The subfolder name is appended to both the asset path and the destination
                    // prefix, so the folder structure is reproduced under the external files
                    // directory.
                    copyAssets(context, String.format("%s/%s", path, file),
                            String.format("%s/%s", prefix, file));
                }
            }
        }
    }

    /**
     * From Android N on, returns a content URI whose authority is the package name plus
     * ".provider", which must match the declared FileProvider; earlier versions get a plain file
     * URI.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, Constant.PACKAGE_NAME + ".provider", file);
        } else
            return Uri.fromFile(file);
    }


    /**
     * Returns the content URI of the first MediaStore audio row matching filename in the hymn or
     * sermon Downloads subfolder, or null when there is no match, the cursor is null, or the query
     * throws.
     */
    public static Uri getAudioUri(@NonNull Context context, TypeAudio type, String filename) {
        Uri collection;
        String[] projection = new String[]{MediaStore.Audio.Media._ID};
        String selection;
        String[] selectionArgs = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            if (type.equals(TypeAudio.HYMN)) {
                // From Q the relative path is "Download/" then the subfolder and a trailing
                // separator, the form MediaStore stores it in, and it is matched together with the
                // display name.
                selectionArgs = new String[]{
                        filename,
                        Environment.DIRECTORY_DOWNLOADS + File.separator + EXTRA_PUBLIC_DIR_SING + File.separator
                };
            } else {
                selectionArgs = new String[]{
                        filename,
                        Environment.DIRECTORY_DOWNLOADS + File.separator + EXTRA_PUBLIC_DIR_SERMON + File.separator
                };
            }
            selection = MediaStore.Audio.AudioColumns.DISPLAY_NAME
                    + " = ? AND "
                    + MediaStore.Images.ImageColumns.RELATIVE_PATH
                    + " = ?";
        } else {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            File path;
            if (type.equals(TypeAudio.HYMN)) {
                path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), EXTRA_PUBLIC_DIR_SING);
            } else {
                path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), EXTRA_PUBLIC_DIR_SERMON);
            }
            // mkdirs also returns false when the folder already exists, so this log is
            // informational only and the query still runs.
            if (!path.mkdirs()) {
                Log.i(TAG, "getHymnUri: PKP Cantiques doesn't created");
            }
            // Before Q the match is on the DATA column's absolute path, built from the public
            // Downloads folder, the subfolder and filename.
            selectionArgs = new String[]{new File(path, filename).getPath()};
            selection = MediaStore.Audio.AudioColumns.DATA
                    + " = ?";
        }

        String sortOrder = MediaStore.Audio.AudioColumns.DISPLAY_NAME + " ASC";

        // try-with-resources closes the cursor whichever way the block exits, including the early
        // return.
        try (Cursor cursor = context.getContentResolver().query(
                collection, projection, selection, selectionArgs, sortOrder
        )) {
            // Cache column indices.
            int idColumn = 1;
            if (cursor != null) {
                idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID);
                // Only the first row in ascending display-name order is used; its id appended to
                // the collection URI gives the item's content URI.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idColumn);
                    return ContentUris.withAppendedId(collection, id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the song's description as the audio file name and its link, parsed as a URI, as the
     * item to delete, with the same selection getAudioUri builds for the type; any failure
     * propagates to the caller.
     */
    public static void deleteAudio(@NonNull Context context, TypeAudio type, Song currentSong) throws Exception {
        ContentResolver resolver = context.getContentResolver();

        String selection = null;

        String[] selectionArgs = null;

        switch (type) {
            case SERMON:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    selectionArgs = new String[]{
                            currentSong.getDescription(),
                            Environment.DIRECTORY_DOWNLOADS + File.separator + EXTRA_PUBLIC_DIR_SERMON + File.separator
                    };
                    selection = MediaStore.Audio.AudioColumns.DISPLAY_NAME
                            + " = ? AND "
                            + MediaStore.Images.ImageColumns.RELATIVE_PATH
                            + " = ?";
                } else {
                    File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), EXTRA_PUBLIC_DIR_SERMON);
                    if (!path.mkdirs()) {
                        Log.i(TAG, "getHymnUri: PKP Prédications doesn't created");
                    }
                    selectionArgs = new String[]{new File(path, currentSong.getDescription()).getPath()};
                    selection = MediaStore.Audio.AudioColumns.DATA
                            + " = ?";
                }
                break;
            case HYMN:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    selectionArgs = new String[]{
                            currentSong.getDescription(),
                            Environment.DIRECTORY_DOWNLOADS + File.separator + EXTRA_PUBLIC_DIR_SING + File.separator
                    };
                    selection = MediaStore.Audio.AudioColumns.DISPLAY_NAME
                            + " = ? AND "
                            + MediaStore.Images.ImageColumns.RELATIVE_PATH
                            + " = ?";
                } else {
                    File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), EXTRA_PUBLIC_DIR_SING);
                    if (!path.mkdirs()) {
                        Log.i(TAG, "getHymnUri: PKP Cantiques doesn't created");
                    }
                    selectionArgs = new String[]{new File(path, currentSong.getDescription()).getPath()};
                    selection = MediaStore.Audio.AudioColumns.DATA
                            + " = ?";
                }
                break;
        }

        // Delete audio from the media store
        resolver.delete(Uri.parse(currentSong.getLink()), selection, selectionArgs);
    }

    /**
     * Opening the URI for writing probes whether the app may change it. From Q a
     * RecoverableSecurityException is turned into the system consent dialog through its intent
     * sender; any other SecurityException is rethrown wrapped in a RuntimeException, and I/O
     * errors are only logged.
     */
    public static void getConsentToModifyFile(@NonNull Context context, Uri uriToDelete) {
        try {
            context.getContentResolver().openFileDescriptor(uriToDelete, "w").close();
        } catch (SecurityException securityException) {
            RecoverableSecurityException recoverableSecurityException;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (securityException instanceof RecoverableSecurityException) {
                    recoverableSecurityException = (RecoverableSecurityException) securityException;
                } else {
                    throw new RuntimeException(securityException.getMessage(), securityException);
                }
            } else {
                throw new RuntimeException(securityException.getMessage(), securityException);
            }

            IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
            try {
                context.startIntentSender(intentSender, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses strict greater-than and binary units: 1536 gives "1.5 KB", 1024 stays "1024 B", and
     * 1048576 gives "1024.0 KB". String.format uses the default locale, so the decimal separator
     * may be a comma.
     */
    public static String getStringByteSize(int byteSize) {
        if (byteSize > 1024 * 1024) {
            return String.format("%.1f MB", byteSize / (1024 * 1024F));
        } else if (byteSize > 1024) {
            return String.format("%.1f KB", byteSize / 1024F);
        } else {
            return String.format("%d B", byteSize);
        }
    }
}
