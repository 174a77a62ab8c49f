/*
 * Sets up the app-wide HTTP layer through a lazily created singleton. Its init builds a default
 * OkHttp client and hands it to EasyConfig along with the channel host, the shared RequestHandler
 * and a header interceptor. The interceptor reads the stored token on every request, so a token
 * saved after init is still sent.
 */
package com.th.common.http;

import android.app.Application;
import android.text.TextUtils;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.th.common.BuildConfig;
import com.th.common.http.model.RequestHandler;
import com.th.common.http.server.HostServer;
import com.th.common.utils.AppUtils;
import com.th.common.utils.SharedPreferencesUtility;

import okhttp3.OkHttpClient;

public class HttpRequestManager {
    private static HttpRequestManager manager;

    private HttpRequestManager() {
    }

    public static HttpRequestManager getInstance() {
        // Locking on the class for every call keeps two threads from each creating their own
        // instance.
        synchronized (HttpRequestManager.class) {
            if (manager == null) manager = new HttpRequestManager();
            return manager;
        }
    }

    public void init(Application application) {
        String appHost = AppUtils.INSTANCE.getAppChannelHost();
        OkHttpClient client = new OkHttpClient.Builder().build();
        EasyConfig.with(client)
                // 是否打印日志
                .setLogEnabled(BuildConfig.DEBUG)
                // 设置服务器配置
                .setServer(new HostServer(appHost))
                // 设置请求处理策略
                .setHandler(new RequestHandler(application))
                // 设置请求参数拦截器
                .setInterceptor(new IRequestInterceptor() {
                    // Runs for each request. A null or empty token adds no Authorization header,
                    // and a non-empty token is sent exactly as stored, with no prefix.
                    @Override
                    public void interceptArguments(HttpRequest<?> httpRequest, HttpParams httpParams, HttpHeaders httpHeaders) {
                        // 添加公共请求头
                        // 判断是否需要拼上 token
                        String token = SharedPreferencesUtility.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            httpHeaders.put("Authorization", token);
                        }
                    }
                })
                // 设置请求重试次数
                .setRetryCount(1)
                // 设置请求重试时间
                .setRetryTime(2000)
                .into();
    }

}
