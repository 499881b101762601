/*
 * Lists downloadable databases fetched from LeanCloud, and downloads, updates or deletes the file
 * behind each row. executeHttpRequestWithRetrofit subscribes to the list stream and refills
 * mLeanDatabases, the same list the adapter draws; swipe-to-refresh runs it again. A row action
 * records selectedDB and mPosition, shows the download card and asks LeanCloudStreams for the
 * file; onResponse hands the body to a DownloadFileTask that writes it on a background thread and
 * reports progress, then onPostExecute or onFailure hides the card and settles the files. The
 * visible card works as a lock: while it shows, back, home and new downloads are refused. An
 * update parks the old file as "temps.db" until the outcome is known.
 */
package com.ralleria.prophetkacou.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralleria.prophetkacou.R;
import com.ralleria.prophetkacou.databinding.ActivityUpdateFlagBinding;
import com.ralleria.prophetkacou.model.LeanCloud;
import com.ralleria.prophetkacou.model.LeanDatabase;
import com.ralleria.prophetkacou.utility.FileUtils;
import com.ralleria.prophetkacou.utility.LeanCloudStreams;
import com.ralleria.prophetkacou.view.UpdateFlagAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

public class UpdateFlagActivity extends AppCompatActivity implements UpdateFlagAdapter.Listener, LeanCloudStreams.Callbacks {

    private static final String TAG = UpdateFlagActivity.class.getSimpleName();
    private ActivityUpdateFlagBinding mBinding;

    private List<LeanDatabase> mLeanDatabases;
    private UpdateFlagAdapter mUpdateFlagAdapter;
    private Disposable disposable;

    /**
     * Row to redraw once the running download finishes.
     */
    private int mPosition;
    /**
     * Set by each row action and read by every download callback and by writeResponseToDisk to
     * know which file to write, restore or delete.
     */
    private LeanDatabase selectedDB;

    /**
     * Recreated in onResponse for each download; writeResponseToDisk posts progress through it, so
     * it must be set before the task runs.
     */
    private DownloadFileTask mDownloadFileTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdateFlagBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mLeanDatabases = new ArrayList<>();

        configureRecycleView();

        configureSwipeRefreshLayout();
        // The card starts hidden, which is the GONE state the row actions require before they
        // start a download.
        initDownloadCardView();

        executeHttpRequestWithRetrofit();

        configureNavigationButton();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // A GONE card means no download is running.
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the list subscription so its callbacks no longer touch the destroyed views.
        disposeWhenDestroy();
    }

    private void configureRecycleView() {
        // The adapter is given the very list that updateRecycleView clears and refills, so a
        // notify call is enough to redraw it.
        mUpdateFlagAdapter = new UpdateFlagAdapter(mLeanDatabases, Glide.with(this), this);
        mBinding.flagListRV.setAdapter(mUpdateFlagAdapter);
        mBinding.flagListRV.setLayoutManager(new LinearLayoutManager(this));
    }

    private void configureSwipeRefreshLayout() {
        // The refresh spinner is stopped later, in updateRecycleView on data or in onError.
        mBinding.swipeLayout.setOnRefreshListener(this::executeHttpRequestWithRetrofit);
    }

    private void configureNavigationButton() {
        mBinding.navigationTB.backArrowImage.setOnClickListener(v -> onBackPressed());
        mBinding.navigationTB.homeImage.setOnClickListener(v -> clickOnHomeButton());
        mBinding.navigationTB.titleView.setText(R.string.downloading);
    }

    private void clickOnHomeButton() {
        if (mBinding.downloadCV.getRoot().getVisibility() == View.VISIBLE){
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    // -------------------
    // DATABASE MANAGING
    // -------------------

    private void controlOnDbWhenDownloadingSuccess()
    {
        // After a successful update the parked copy of the old version is no longer needed.
        if (FileUtils.dbFileExist(getApplicationContext(), "temps.db")) {
            FileUtils.deleteDB(getApplicationContext(), "temps.db");
            Log.i(TAG, "controlOnDbWhenDownloadingSuccess: temps.db file was deleted");
        }
        // Records the version of the database that was just downloaded.
        FileUtils.saveDbVersionInPreferences(this, selectedDB);
    }

    /**
     * After having some mistake when downloading.
     */
    private void controlOnDbWhenDownloadingError() {
        // Delete the database file of the selected item.
        FileUtils.deleteDB(getApplicationContext(), selectedDB.getFileName());
        // Check if the temps.db file exist and then rename it
        if (FileUtils.dbFileExist(getApplicationContext(), "temps.db")) {
            // This brings back the version parked by onClickOnUpdateDB, so a failed update leaves
            // the earlier file usable; after a plain download there is no "temps.db", and the
            // partial file is just removed.
            FileUtils.renameDbFile(getApplicationContext(), "temps.db", selectedDB.getFileName());
        }
    }


    // --------------------
    // ACTION ON BD FILE
    // --------------------

    @Override
    public void onClickOnDownloadDB(int position) {
        // mPosition and selectedDB are set here for the callbacks that run once the download ends.
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {

            mPosition = position;
            LeanDatabase db = mLeanDatabases.get(position);
            selectedDB = db;
            executeDownloadHttpRequestWithRetrofit(db.getFileLink());

        } else {
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickOnUpdateDB(int position) {

        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {

            LeanDatabase db = mLeanDatabases.get(position);
            selectedDB = db;
            // The file db.getFileName is the current version of the database.
            // Another file which have to be downloaded will be download with the same name.
            // The objective of doing the rename is to prevent the file losing if there's an error when downloading.
            mPosition = position; // Value set for recreating the item view
            // The current file is parked as "temps.db"; if the rename fails, the old file is
            // deleted and the download goes ahead with nothing to restore on error.
            if (FileUtils.renameDbFile(this, db.getFileName(), "temps.db"))
                executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
            else {
                Log.i(TAG, "onClickOnUpdateDB: Renaming file failed");
                // Ignore previous version
                FileUtils.deleteDB(this, db.getFileName());
                executeDownloadHttpRequestWithRetrofit(selectedDB.getFileLink());
            }
        } else {
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickOnDeleteDB(int position) {
        if (mBinding.downloadCV.getRoot().getVisibility() == View.GONE) {
            // Redraws the row so it reflects the removed file; unlike the other actions, a delete
            // during a download is ignored with no message.
            FileUtils.deleteDB(this, this.mLeanDatabases.get(position).getFileName());
            mUpdateFlagAdapter.notifyItemChanged(position);

            // Deleting the row titled "common" brings back the green prompt to download it.
            if (mLeanDatabases.get(position).getTitle().equals("common")) {
                mBinding.infoView.setText(R.string.indic_download_common_flag);
                mBinding.infoView.setBackgroundColor(Color.GREEN);
            }
        }
    }

    // -----------------
    // FILE DOWNLOADING
    // -----------------

    private class DownloadFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ResponseBody... urls) {
            // urls[0] is the single body passed by onResponse; the two result strings are the only
            // cases onPostExecute handles.
            if (writeResponseToDisk(urls[0]))
                return "success";
            else
                return "error";
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... values) {
            super.onProgressUpdate(values);
            Log.d("API123", values[0].second + " ");
            // second is the total length; the guard skips unknown lengths and the -1 error marker
            // and avoids dividing by zero, e.g. 2048 of 8192 bytes gives (2048 / 8192) * 100 = 25
            // %.
            if (values[0].second > 0) {
                double currentProgress = values[0].first;
                double totalDownload = values[0].second;
                int progress = (int) ((currentProgress / totalDownload) * 100);
                mBinding.downloadCV.progressView.setProgress(progress);
                mBinding.downloadCV.downloadingPercent.setText(progress + " %");
                mBinding.downloadCV.downloadProgressView.setText(String.format("%s / %s", FileUtils.getStringByteSize(values[0].first), FileUtils.getStringByteSize(values[0].second.intValue())));
            }
        }

        /**
         * Wrapper through which writeResponseToDisk, running inside doInBackground, posts progress
         * to onProgressUpdate.
         */
        public void doProgress(Pair<Integer, Long> value) {
            publishProgress(value);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute: " + result);
            // The card is hidden first, which lifts the lock on other actions before the files are
            // settled.
            initDownloadCardView();

            switch (result) {
                case "success":
                    controlOnDbWhenDownloadingSuccess();
                    mUpdateFlagAdapter.notifyItemChanged(mPosition);
                    // A finished "common" download clears the green prompt.
                    if (selectedDB.getTitle().equals("common")) {
                        mBinding.infoView.setText("");
                        mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
                case "error":
                    controlOnDbWhenDownloadingError();

                    Toast.makeText(getApplicationContext(), getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();

                    if (selectedDB.getTitle().equals("common"))
                    {
                        // After the restore, the prompt depends on whether a "common" file is left
                        // on disk.
                        if (!FileUtils.dbFileExist(getApplicationContext(), selectedDB.getFileName())){
                            mBinding.infoView.setText(R.string.indic_download_common_flag);
                            mBinding.infoView.setBackgroundColor(Color.GREEN);
                        } else {
                            mBinding.infoView.setText("");
                            mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }

                    break;
            }
        }
    }

    private void executeDownloadHttpRequestWithRetrofit(String url) {
        // Showing the card displays progress and also blocks further actions until
        // initDownloadCardView hides it again.
        mBinding.downloadCV.getRoot().setVisibility(View.VISIBLE);
        mBinding.downloadCV.progressView.setVisibility(View.VISIBLE);
        // Determinate mode, since progress arrives as a percentage.
        mBinding.downloadCV.progressView.setIndeterminate(false);

        // The result comes back through onResponse or onFailure, which this activity implements.
        LeanCloudStreams.fetchDatabaseFile(this, url);
    }

    @Override
    public void onResponse(ResponseBody body) {
        // A new task for each download, because an AsyncTask can run only once; the field is
        // assigned before execute so writeResponseToDisk can reach it.
        mDownloadFileTask = new DownloadFileTask();
        mDownloadFileTask.execute(body);
    }

    @Override
    public void onFailure() {
        initDownloadCardView();
        // A network failure is handled like a failed write: the selected file is removed and any
        // parked "temps.db" is renamed back.
        FileUtils.deleteDB(getApplicationContext(), selectedDB.getFileName());
        if (FileUtils.dbFileExist(getApplicationContext(), "temps.db")) {
            if (FileUtils.dbFileExist(getApplicationContext(), selectedDB.getFileName()))
                FileUtils.deleteDB(getApplicationContext(), selectedDB.getFileName());
            FileUtils.renameDbFile(getApplicationContext(), "temps.db", selectedDB.getFileName());
        }
        Toast.makeText(this,
                getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Write a response to the disk
     *
     * @param body The response
     * @return true if the file was correctly downloaded, false otherwise
     */
    private boolean writeResponseToDisk(ResponseBody body) {

        // Build the folder where the database files are stored.
        File downloadFolder = getExternalFilesDir(null);
        // Files are written to a "data base" folder inside the app's external files directory.
        downloadFolder = new File(downloadFolder.getPath() + File.separator + "data base");

        // mkdirs also returns false when the folder already exists, so this branch only logs.
        if (!new File(downloadFolder.getPath()).mkdirs())
            Log.i(TAG, "download: folder data base not created");
        else
            Log.i(TAG, "download: folder data base was created");


        String fileName = selectedDB.getFileName();

        // From here the variable names the target file itself, and any existing file with that
        // name is overwritten.
        downloadFolder = new File(downloadFolder.getPath() + File.separator + fileName);

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // Copies in 4096-byte chunks.
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(downloadFolder);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                // Progress is posted after each chunk, e.g. after three full reads it carries
                // 12288 and the total length.
                Pair<Integer, Long> progress = new Pair<>((int) fileSizeDownloaded, fileSize);

                mDownloadFileTask.doProgress(progress);
            }

            outputStream.flush();

            inputStream.close();
            outputStream.close();



            Log.d(TAG, downloadFolder.getPath());

            // The final (100, 100) pair forces the bar to 100 % even when the total length was
            // unknown.
            Pair<Integer, Long> progress = new Pair<>(100, 100L);
            mDownloadFileTask.doProgress(progress);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException ignored) {
            }
            // The (-1, -1) pair fails the > 0 check in onProgressUpdate, so the display is left as
            // it was.
            Pair<Integer, Long> progress = new Pair<>(-1, -1L);
            mDownloadFileTask.doProgress(progress);
            return false;
        }
    }

    /**
     * No-op; the Callbacks interface requires it.
     */
    @Override
    public void onDataChanged() {
    }

    /**
     * Perform a OkHttp request via RxJava operators.
     * This method fetches the list of databases from LeanCloud
     * and shows it in the list.
     */
    private void executeHttpRequestWithRetrofit() {

        this.disposable = LeanCloudStreams.streamFetchLeanDatabases()
                .subscribeWith(new DisposableObserver<LeanCloud>() {
                    @Override
                    public void onNext(@NonNull LeanCloud leanCloudResponse) {

                        // The visibility changes are posted to the UI thread.
                        runOnUiThread(() -> {
                            mBinding.circlePB.setVisibility(View.GONE);
                            mBinding.descLabel.setVisibility(View.GONE);
                        });

                        List<LeanDatabase> lean = leanCloudResponse.getResults();

                        // Sorted by LeanDatabase's natural ordering before display.
                        Collections.sort(lean);
                        updateRecycleView(lean); // HERE WE UPDATE THE UI WITH DATA FROM API

                        // The green prompt appears whenever "common.db" is missing on the device.
                        if (!FileUtils.dbFileExist(getApplicationContext(), "common.db")) {
                            mBinding.infoView.setText(R.string.indic_download_common_flag);
                            mBinding.infoView.setBackgroundColor(Color.GREEN);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Log.e(TAG, "onError: ", e);

                        mBinding.swipeLayout.setRefreshing(false);
                        runOnUiThread(() -> mBinding.circlePB.setVisibility(View.GONE));

                        // The error label replaces the list only when nothing was loaded before,
                        // so a failed refresh keeps earlier results.
                        if (mLeanDatabases.isEmpty()) {
                            mBinding.descLabel.setText(R.string.connection_failed);
                            runOnUiThread(() -> mBinding.descLabel.setVisibility(View.VISIBLE));

                            mBinding.infoView.setText("");
                            mBinding.infoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Disposed subscription
     */
    private void disposeWhenDestroy() {
        // Guards against a subscription that never started or was already disposed.
        if (this.disposable != null && !this.disposable.isDisposed())
            this.disposable.dispose();
    }

    /**
     * Update data in adapter
     *
     * @param leanDatabases list of {@link LeanDatabase}
     */
    private void updateRecycleView(List<LeanDatabase> leanDatabases) {

        // Clearing and refilling keeps the list instance the adapter holds, instead of replacing
        // it.
        mLeanDatabases.clear();
        mLeanDatabases.addAll(leanDatabases);

        mUpdateFlagAdapter.notifyDataSetChanged();
        mBinding.swipeLayout.setRefreshing(false);
    }

    /**
     * Resets the card to its idle state (hidden, indeterminate, zero progress) on create, after
     * each download and on failure, so the next download starts from zero.
     */
    private void initDownloadCardView() {
        mBinding.downloadCV.getRoot().setVisibility(View.GONE);
        mBinding.downloadCV.progressView.setVisibility(View.GONE);

        mBinding.downloadCV.progressView.setProgress(0);
        mBinding.downloadCV.progressView.setIndeterminate(true);


        mBinding.downloadCV.downloadingPercent.setText("0");
        mBinding.downloadCV.downloadProgressView.setText("0");

        mBinding.downloadCV.cancelButton.setVisibility(View.GONE);

    }


}
