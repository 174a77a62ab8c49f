/*
 * Holds one OkHttpClient and a Retrofit proxy for RequestServices, plus a CompositeDisposable for
 * callers to collect subscriptions in. initRetrofit must run with a base URL before
 * getRequestService or either test call is used, because until then the service field is null. The
 * two test methods send the same fixed JSON body to one relative path, one returned as an
 * Observable and one as a Call.
 */
package com.th.logger.http;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：网络请求框架类
 */
public class HttpReqManager {
    private OkHttpClient mClient;
    private RequestServices mRequestService;
    protected CompositeDisposable mDisposable;
    private static HttpReqManager mInstance;

    public HttpReqManager() {
        mDisposable = new CompositeDisposable();
    }

    public static HttpReqManager getInstance(){

        // The shared instance is made on the first call; the constructor is public, so other
        // instances with their own client can still be created.
        if (mInstance == null) {
            mInstance = new HttpReqManager();
        }
        return mInstance;
    }

    /**
     * 描述：初始化网络框架
     */
    public void initRetrofit(String apiUrl) {
        // Runs once: after a client exists, later calls do nothing even with another URL, and an
        // empty or null URL leaves both fields null.
        if (mClient == null && !TextUtils.isEmpty(apiUrl)) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS);

            mClient = clientBuilder.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(apiUrl)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            mRequestService = retrofit.create(RequestServices.class);

        }
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public RequestServices getRequestService() {
        return mRequestService;
    }

    public CompositeDisposable getDisposable() {
        return mDisposable;
    }

    /**
     * The path is resolved against the base URL given to initRetrofit; the body carries otaDevice
     * 0 and otaNumber 0.
     */
    public Observable<Object> testUploadAsync() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("otaDevice", 0);
        jsonObject.addProperty("otaNumber", 0);
        return mRequestService.checkOtaAsync("public/app/ota/getOTA", jsonObject);
    }

    /**
     * The Call is returned unexecuted; the caller runs execute or enqueue.
     */
    public Call<Object> testUploadSync() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("otaDevice", 0);
        jsonObject.addProperty("otaNumber", 0);
        return mRequestService.checkOtaSync("public/app/ota/getOTA", jsonObject);
    }

}
