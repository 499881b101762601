/*
 * Talks to the remote database catalogue through a Retrofit client. One call streams the list of
 * available databases as an Observable. The other downloads a single database file and reports the
 * result through a weakly held callback.
 */
package com.ralleria.prophetkacou.utility;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ralleria.prophetkacou.model.LeanCloud;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeanCloudStreams {

    private static final String TAG = "LeanCloudStreams";

    public static Observable<LeanCloud> streamFetchLeanDatabases() {
        LeanCloudClient leanCloudClient = LeanCloudClient.retrofit.create(LeanCloudClient.class);
        // Network work runs on the io scheduler and results arrive on the main thread; if no item
        // comes within 15 seconds, the stream ends with a timeout error.
        return leanCloudClient.getDatabases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS);
    }

    public static void fetchDatabaseFile(Callbacks callbacks, String urlFile) {
        // Held weakly so a pending download does not keep its receiver alive; if the receiver has
        // been collected, the result is dropped without any call.
        final WeakReference<Callbacks> callbacksWeakReference = new WeakReference<>(callbacks);

        LeanCloudClient leanCloudClient = LeanCloudClient.retrofit.create(LeanCloudClient.class);
        Call<ResponseBody> call = leanCloudClient.downloadDatabase(urlFile);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (callbacksWeakReference.get() != null) {
                    // A non-2xx response is a failed download.
                    if (response.isSuccessful()) {
                        callbacksWeakReference.get().onResponse(response.body());
                    } else {
                        callbacksWeakReference.get().onFailure();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (callbacksWeakReference.get() != null) {
                    t.printStackTrace();
                    Log.e(TAG, "onFailure: ", t);
                    callbacksWeakReference.get().onFailure();
                }
            }
        });


    }

    /**
     * At most one of these is called per download: onResponse with the body of a 2xx reply, or
     * onFailure for a non-2xx reply or a transport error.
     */
    public interface Callbacks {
        void onResponse(ResponseBody files);

        void onFailure();
    }
}
