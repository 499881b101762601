/*
 * Runs as a WorkManager background task that downloads one database file from a URL given in its
 * input data into a "data base" folder under the app's external files directory. It reads the
 * total size from one connection, opens a second stream for the body, and copies it in 1 KB chunks
 * while publishing progress data. Any exception closes the streams, removes what was written under
 * that file name and reports failure; otherwise it reports success.
 */
package com.ralleria.prophetkacou.controller;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralleria.prophetkacou.utility.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadWorker extends Worker {

    /**
     * Progress data keys: FileSize and CurrentFileSize carry longs in bytes, Progress an int
     * percentage from 0 to 100; observers must read them under these exact names.
     */
    private final static String FileSize = "FileSize";
    private final static String CurrentFileSize = "CurrentFileSize";
    private final static String Progress = "Progress";

    private static final Long delayDuration = 1L;

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        // The start and end markers bracket the per-chunk updates, so observers see 0 first and
        // 100 only after the file is closed.
        Data startProgress = new Data.Builder().putInt(Progress, 0).build();
        Data endProgress = new Data.Builder().putInt(Progress, 100).build();

        // The caller must put both values under these keys. A missing link makes the URL
        // constructor throw, which the catch below turns into failure.
        String dbDownloadLink = getInputData().getString("db download link");
        String dbFileName = getInputData().getString("db file name");

        int count;
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(dbDownloadLink);
            URLConnection conexion = url.openConnection();
            conexion.connect();

            long lengthOfFile;
            // getContentLengthLong exists only from API 24, where it can report sizes above 2 GB;
            // older systems fall back to the int length. Both give -1 when the server sends no
            // length.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lengthOfFile = conexion.getContentLengthLong();
            } else {
                lengthOfFile = conexion.getContentLength();
            }

            // Create the output path
            File externalFilesDir = context.getExternalFilesDir(null);
            // The folder sits under the app's external files directory; mkdirs is a no-op when it
            // already exists.
            String path = externalFilesDir.getPath() + "/data base";
            File destinationFolder = new File(path);
            destinationFolder.mkdirs();
            File dbFile = new File(path + "/" + dbFileName);
            // Delete any previous copy of the db file
            if (dbFile.exists()) {
                // Clearing any earlier file means a failed or shorter download can't leave old
                // bytes behind the new ones.
                dbFile.delete();
            }

            // openStream opens a new connection for the body, separate from the one used above for
            // the size.
            input = new BufferedInputStream(url.openStream());
            output = new FileOutputStream(path + "/" + dbFileName);

            // Each read fills at most 1024 bytes; count is the number actually read, and only that
            // many are written.
            byte[] data = new byte[1024];

            long total = 0;
            setProgressAsync(startProgress);

            while ((count = input.read(data)) != -1) {
                total += count;
                // Publishing the progress....
                // An unknown (-1) or zero length gives no percentage, so progress stays at 0.
                int progress = lengthOfFile > 0 ? (int) ((total * 100) / lengthOfFile) : 0;
                // Example: after 512000 of 1024000 bytes, progress is 512000 * 100 / 1024000 = 50;
                // total is a long, so the multiplication can't overflow an int.
                Data currentProgress = new Data.Builder()
                        .putInt(Progress, progress)
                        .putLong(CurrentFileSize, total)
                        .putLong(FileSize, lengthOfFile)
                        .build();

                setProgressAsync(currentProgress);
                output.write(data, 0, count);
            }

            // On success the streams are flushed and closed here before the 100 marker, so the
            // file is complete when observers see it.
            output.flush();
            output.close();
            input.close();

            setProgressAsync(endProgress);
        } catch (Exception e) {
            e.printStackTrace();
            // Close errors are ignored so the cleanup and the failure result still happen.
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException ignored) {
            }
            // FileUtils checks for a file under the same name and deletes it, so a partly written
            // download doesn't stay behind.
            if (FileUtils.dbFileExist(context, dbFileName)) {
                FileUtils.deleteDB(context, dbFileName);
            }
            return ListenableWorker.Result.failure();
        }

        return ListenableWorker.Result.success();
    }
}
