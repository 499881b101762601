package com.ralleria.prophetkacou.utility;

import android.os.Handler;
import android.os.Looper;

import com.ralleria.prophetkacou.model.LeanCloud;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * LeanCloud's REST API: the list of database files and their download. The server is the setting
 * "leancloud.server.url" (a system property), this machine by default.
 */
public interface LeanCloudClient {

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("leancloud.server.url", "http://localhost:8089/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Callbacks on the main thread, as Retrofit chooses by itself only on a Dalvik VM.
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build();

    /**
     * Answers {"results": [...]}, one object per database file.
     */
    @GET("1.1/classes/Database")
    Observable<LeanCloud> getDatabases();

    @GET
    Call<ResponseBody> downloadDatabase(@Url String fileUrl);
}
