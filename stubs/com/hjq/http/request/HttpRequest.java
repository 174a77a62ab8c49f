// Stand-in for EasyHttp's request base (com.hjq.http, not served): builds the OkHttp request (server host + api path,
// the api object's fields as params, the interceptor's headers), runs it with the configured retries and hands the
// handler's result to the listener on the main thread, unless the lifecycle owner has been destroyed by then.
package com.hjq.http.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.EasyUtils;
import com.hjq.http.body.JsonBody;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpRequest<T extends HttpRequest<?>> {

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected abstract HttpMethod getMethod();

    protected String getUrl() {
        String api = mRequestApi.getApi();
        if (api.startsWith("http://") || api.startsWith("https://")) {
            return api;
        }
        // The host always comes from the globally configured server in this stub, unless the api
        // path is already absolute; EasyHttp also lets the api object or the request name its own
        // server or host.
        String host = EasyConfig.getInstance().getServer().getHost();
        return host.replaceAll("/+$", "") + "/" + api.replaceAll("^/+", "");
    }

    /** The body from the params: JSON when the api asks for it, a form otherwise. */
    protected RequestBody createBody(HttpParams params) {
        if (mRequestApi instanceof IRequestType && ((IRequestType) mRequestApi).getBodyType() == BodyType.JSON) {
            return new JsonBody(params.getParams());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            form.add(entry.getKey(), toText(entry.getValue()));
        }
        return form.build();
    }

    /**
     * This only drops callbacks for a destroyed owner, and the OkHttp call keeps running; EasyHttp
     * cancels the calls bound to an owner when that owner is destroyed.
     */
    protected boolean isLifecycleAlive() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    protected Call newCall() {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // In this stub every field Gson serializes becomes a param. EasyHttp's own field
        // annotations for ignoring a field, renaming it or sending it as a header get no special
        // handling here.
        if (mRequestApi != null) {
            // The api object's own fields, under the names Gson gives them (static and transient ones left out).
            JsonElement tree = GsonFactory.getSingletonGson().toJsonTree(mRequestApi);
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        String url = getUrl();
        if (getMethod() == HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), toText(entry.getValue()));
            }
            builder.url(urlBuilder.build()).get();
        } else {
            builder.url(url).method(getMethod().name(), createBody(params));
        }
        EasyLog.printLog(this, getMethod() + " " + url);
        return config.getClient().newCall(builder.build());
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> target = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyConfig.getInstance();
        Type type = resultType(listener);
        Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            Exception error = config.getHandler().requestFail(this, e);
            EasyUtils.post(() -> {
                if (isLifecycleAlive()) {
                    target.onFail(error);
                }
            });
            return;
        }
        EasyUtils.post(() -> {
            if (isLifecycleAlive()) {
                target.onStart(call);
            }
        });
        call.enqueue(new Callback() {

            private int mRetries = config.getRetryCount();

            @Override
            public void onFailure(Call failed, IOException e) {
                if (mRetries-- > 0 && !failed.isCanceled() && isLifecycleAlive()) {
                    try {
                        Thread.sleep(config.getRetryTime());
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    }
                    failed.clone().enqueue(this);
                    return;
                }
                fail(failed, e);
            }

            @Override
            public void onResponse(Call done, Response response) {
                Object result;
                try {
                    result = config.getHandler().requestSucceed(HttpRequest.this, response, type);
                } catch (Exception e) {
                    response.close();
                    fail(done, e);
                    return;
                }
                if (!(result instanceof Response || result instanceof ResponseBody || result instanceof InputStream)) {
                    response.close();
                }
                EasyUtils.post(() -> {
                    if (isLifecycleAlive()) {
                        target.onSucceed(result);
                        target.onEnd(done);
                    }
                });
            }

            private void fail(Call failed, Exception e) {
                Exception error = config.getHandler().requestFail(HttpRequest.this, e);
                EasyUtils.post(() -> {
                    if (isLifecycleAlive()) {
                        target.onFail(error);
                        target.onEnd(failed);
                    }
                });
            }
        });
    }

    private static String toText(Object value) {
        return value instanceof JsonPrimitive ? ((JsonPrimitive) value).getAsString() : String.valueOf(value);
    }

    /** The type argument the listener's class gives OnHttpListener or HttpCallback (Object when there is none). */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            supers.add(c.getGenericSuperclass());
            for (Type t : supers) {
                if (t instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) t;
                    Type arg = p.getActualTypeArguments()[0];
                    if ((p.getRawType() == OnHttpListener.class || p.getRawType() == HttpCallback.class)
                            && !(arg instanceof TypeVariable)) {
                        return arg;
                    }
                }
            }
        }
        return Object.class;
    }
}
