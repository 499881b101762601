/*
 * Runs DownloadWorker through WorkManager against the LeanCloudStandIn server. It checks that the
 * worker finishes as SUCCEEDED and leaves a file of the served size under "data base". A direct
 * executor makes the work run on the enqueuing thread, and the state helper turns the blocking
 * future into a plain value that the waitFor condition can poll.
 */
package com.ralleria.prophetkacou.downloads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ralleria.prophetkacou.LeanCloudStandIn;
import com.ralleria.prophetkacou.TestSupport;
import com.ralleria.prophetkacou.controller.DownloadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {

    @Test
    public void workManagerRunsDownloadWorkerIntoDataBase() throws Exception {
        // The returned base URL is joined with "files/<name>" to form the download link.
        String url = LeanCloudStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        try {
            // Runnable::run executes each worker on the calling thread, so the work is not left on
            // a background pool.
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException alreadyInitialized) {
            // Kept from an earlier test of this JVM.
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setInputData(new Data.Builder()
                        .putString("db download link", url + "files/matth25v6_es.db")
                        .putString("db file name", "matth25v6_es.db")
                        .build())
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request);
        // waitFor idles the main looper and polls for up to 10 seconds before failing.
        TestSupport.waitFor(() -> state(workManager, request).isFinished());

        assertEquals(WorkInfo.State.SUCCEEDED, state(workManager, request));
        // Only the lengths are compared, not the bytes.
        assertEquals(new File(LeanCloudStandIn.folder(), "matth25v6_es.db").length(),
                new File(context.getExternalFilesDir(null), "data base/matth25v6_es.db").length());
    }

    /**
     * get() blocks on the future; its checked exceptions become AssertionError so that lambdas can
     * call this.
     */
    private static WorkInfo.State state(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
