/*
 * Retrofit interface that POSTs a JSON body to a URL given on each call, returned either as an
 * Observable or as a Call to run.
 */
package com.th.logger.http;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RequestServices {

    //异步检测升级包
    @POST
    Observable<Object> checkOtaAsync(@Url String url, @Body JsonObject paramObj);

    //同步检测升级包(获取请求数据)
    @POST
    Call<Object> checkOtaSync(@Url String url, @Body JsonObject paramObj);
}
