/*
 * Turns every EasyHttp outcome into either a typed result or a framework exception. requestSucceed
 * chooses the output from the requested Type: raw Response, headers, body, bytes, stream, bitmap,
 * string, or a Gson-parsed object. For HttpData it rewrites the error text from the response code.
 * requestFail and downloadFail map raw I/O errors to framework exceptions with localized messages,
 * and downloadFail falls back to requestFail for anything it does not handle itself. readCache and
 * writeCache store results as JSON strings under the same generated key, so a written result can
 * later be read back with the requested Type.
 */
package com.th.common.http.model;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.FileMD5Exception;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;
import com.th.common.CaiApplication;
import com.th.common.R;
import com.th.common.bean.BlueMessage;
import com.th.common.http.exception.ResultException;
import com.th.common.http.exception.TokenException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public final class RequestHandler implements IRequestHandler {

    /**
     * Source of every localized message this handler builds, except in getFailString, which reads
     * its strings through CaiApplication.
     */
    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    /**
     * The order matters here. A Response request returns before the status check, so callers
     * asking for Response also get 4xx and 5xx replies, while every other type first requires a
     * 2xx code. Example: a 404 "Not Found" reply to a String request becomes a ResponseException
     * whose text is http_response_error formatted with 404 and Not Found.
     */
    @Override
    public Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type)
            throws Exception {
        // 代表不对请求结果进行解析
        if (Response.class.equals(type)) {
            return response;
        }

        // 如果不是成功的才抛出异常
        if (!response.isSuccessful()) {
            throw new ResponseException(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()), response);
        }

        // 代表返回的结果只获取 Headers
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        // 代表只返回原始的请求结果
        ResponseBody body = response.body();
        // Checked before any body-based type, so ResponseBody, byte arrays, streams, bitmaps and
        // parsed results are never built from a null body.
        if (body == null) {
            throw new NullBodyException(mApplication.getString(R.string.http_response_null_body));
        }
        if (ResponseBody.class.equals(type)) {
            return body;
        }

        // 代表返回的是字节数组
        if (type instanceof GenericArrayType) {
            // Only a generic array type whose component is byte matches here; other generic arrays
            // fall through to JSON parsing.
            if (byte.class.equals(((GenericArrayType) type).getGenericComponentType())) {
                return body.bytes();
            }
        }

        // 代表返回的是输入流
        if (InputStream.class.equals(type)) {
            // The stream, like the ResponseBody above, is returned unread, and the caller consumes
            // it.
            return body.byteStream();
        }

        // 代表返回的是位图
        if (Bitmap.class.equals(type)) {
            // Decoding reads the whole stream. BitmapFactory returns null when the bytes are not a
            // decodable image, and that null becomes the result.
            return BitmapFactory.decodeStream(body.byteStream());
        }

        // 如果是其他的类型就按照字符串来处理，然后再转换成对应的类型对象
        String text;
        try {
            // string() reads the entire body into memory and consumes it, so the body cannot be
            // read again after this. A read failure surfaces as DataException rather than a raw
            // IOException.
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // 打印 Json
        EasyLog.printJson(httpRequest, text);

        // 代表返回的是 String，而不是 JSONObject
        if (String.class.equals(type)) {
            return text;
        }

        Object object;
        try {
            // Every remaining Type, including HttpData subclasses, is built here by the shared
            // Gson instance, and malformed JSON surfaces as DataException.
            object = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // 结果异常在此处被捕获并打印，解析出的对象照常返回
        try {
            if (object instanceof HttpData) {
                // 判断 json 数据是否请求成功（可能根据后台返回的code不同而定）
                HttpData<?> httpData = (HttpData<?>) object;
                // Any code other than 1 has its message replaced by getFailString before the
                // success test, so even a result that isRequestSucceed accepts carries the mapped
                // text. Example: code 601 sets the net_error_tip_601 string, while code 1 keeps
                // the server's own message.
                if (httpData.getCode() != 1) {
                    // 替换错误信息
                    String errorStr = getFailString(httpData.getCode());
                    httpData.setErrorMsg(errorStr);
                }
                if (httpData.isRequestSucceed()) {
                    // 返回泛型 T 对应的实例对象
                    return object;
                } else if (httpData.isTokenFailure()) {
                    // TOKEN 失效的情况，通过 EventBus 通知
                    EventBus.getDefault().post(new BlueMessage("INVALID_TOKEN"));
                    throw new TokenException(httpData.getMessage());
                } else {
                    // 代表执行失败，不是 true，也不是 token 失效的情况
                    throw new ResultException(httpData.getMessage(), httpData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers therefore receive a failed HttpData as an ordinary result and must check its
        // code themselves.
        return object;
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        // The instanceof order is required. SocketTimeoutException and UnknownHostException are
        // both IOException subclasses, so testing IOException first would turn timeouts and DNS
        // failures into CancelException. HttpException comes first so that framework exceptions
        // already thrown by requestSucceed pass through unchanged.
        if (e instanceof HttpException) {
            // 已经是框架异常（包括 TokenException），直接返回
            return e;
        } else if (e instanceof SocketTimeoutException) {
            // 请求超时
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        } else if (e instanceof UnknownHostException) {
            // 网络异常，可能是用户主动断开网络，也有可能是当前 DNS 解析异常
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active. Null or a disconnected
            // network means the device is offline; otherwise the host lookup itself failed and is
            // reported as a server error.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return new NetworkException(mApplication.getString(R.string.http_network_error), e);
            }
            // 可能是当前的域名解析异常，这里统一归纳为服务器异常
            return new ServerException(mApplication.getString(R.string.http_server_error), e);
        } else if (e instanceof IOException) {
            // 请求被主动取消
            return new CancelException(mApplication.getString(R.string.http_request_cancel), e);
        } else {
            // Any other exception keeps its own message and is wrapped as a plain HttpException.
            return new HttpException(e.getMessage(), e);
        }
    }

    @Override
    public Exception downloadFail(HttpRequest<?> httpRequest, Exception e) {
        // Each matched download exception keeps its type and object; only its message is replaced
        // with the localized string before it is returned.
        if (e instanceof ResponseException) {
            // 请求失败时服务器返回了异常信息，服务器返回什么就是什么
            ResponseException exception = (ResponseException) e;
            Response response = exception.getResponse();
            // Example: a 500 reply with message Internal Server Error yields http_response_error
            // formatted with 500 and that message.
            exception.setMessage(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()));
            return exception;
        } else if (e instanceof NullBodyException) {
            // 请求失败时服务器返回的 ResponseBody 为空
            NullBodyException exception = (NullBodyException) e;
            exception.setMessage(mApplication.getString(R.string.http_response_null_body));
            return exception;
        } else if (e instanceof FileMD5Exception) {
            // 文件异常，可能是下载过程中出现异常或链路攻击导致文件不完整
            FileMD5Exception exception = (FileMD5Exception) e;
            exception.setMessage(mApplication.getString(R.string.http_response_md5_error));
            return exception;
        }
        // 因为下载请求也是一种特殊的网络请求，所以可以直接复用普通请求失败对异常的处理
        return requestFail(httpRequest, e);
    }

    @Override
    public Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime) {
        // 生成缓存 Key
        String key = HttpCacheManager.Companion.getInstance().generateCacheKey(httpRequest);
        Log.e("JoyLight", "readCache--cacheKey--->" + key);

        // 获取缓存对象
        String cacheString = HttpCacheManager.Companion.getInstance().getString(key);
        // 打印缓存 Key 和缓存对象
        EasyLog.printLog(httpRequest, "----- readCache cacheKey -----");
        EasyLog.printJson(httpRequest, key);
        EasyLog.printLog(httpRequest, "----- readCache cacheValue -----");
        EasyLog.printJson(httpRequest, cacheString);

        // Empty text, "{}" and "[]" count as no cache and return null instead of an empty parsed
        // object.
        if ("".equals(cacheString) || "{}".equals(cacheString) || "[]".equals(cacheString)) {
            return null;
        }
        // The cached JSON is parsed with the same shared Gson instance as live responses, into the
        // Type the caller requested.
        return GsonFactory.getSingletonGson().fromJson(cacheString, type);
    }

    @Override
    public boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result) {
        // 生成缓存 Key
        String key = HttpCacheManager.Companion.getInstance().generateCacheKey(httpRequest);
        Log.e("JoyLight", "writeCache--cacheKey--->" + key);
        // 写入缓存对象
        String cacheString = GsonFactory.getSingletonGson().toJson(result);
        // Returning false for empty serializations means the values readCache treats as no cache
        // are never stored. Otherwise the result is whatever putString reports.
        if (cacheString == null || "".equals(cacheString) || "{}".equals(cacheString) || "[]".equals(cacheString)) {
            return false;
        }
        return HttpCacheManager.Companion.getInstance().putString(key, cacheString);
    }

    @Override
    public void clearCache() {
    }


    /**
     * Starts from the generic request_error_common_tip and overrides it only for the listed codes,
     * so any other code, such as 1019 or 500, keeps the generic tip. Codes 704 and 1020 share one
     * message, as do 710 and 1032.
     */
    private String getFailString(int code) {
        String string = CaiApplication.getInstance().getString(R.string.request_error_common_tip);
        Context context = CaiApplication.getInstance();
        switch (code) {
            case 401:
                string = context.getString(R.string.net_error_tip_401);
                break;
            case 601:
                string = context.getString(R.string.net_error_tip_601);
                break;
            case 602:
                string = context.getString(R.string.net_error_tip_602);
                break;
            case 603:
                string = context.getString(R.string.net_error_tip_603);
                break;
            case 604:
                string = context.getString(R.string.net_error_tip_604);
                break;
            case 1002:
                string = context.getString(R.string.net_error_tip_1002);
                break;
            case 1003:
                string = context.getString(R.string.net_error_tip_1003);
                break;
            case 1004:
                string = context.getString(R.string.net_error_tip_1004);
                break;
            case 1005:
                string = context.getString(R.string.net_error_tip_1005);
                break;
            case 1006:
                string = context.getString(R.string.net_error_tip_1006);
                break;
            case 1008:
                string = context.getString(R.string.net_error_tip_1008);
                break;
            case 1009:
                string = context.getString(R.string.net_error_tip_1009);
                break;
            case 1010:
                string = context.getString(R.string.net_error_tip_1010);
                break;
            case 1013:
                string = context.getString(R.string.net_error_tip_1013);
                break;
            case 1016:
                string = context.getString(R.string.net_error_tip_1016);
                break;
            case 1017:
                string = context.getString(R.string.net_error_tip_1017);
                break;
            case 1018:
                string = context.getString(R.string.net_error_tip_1018);
                break;
            case 704:
            case 1020:
                string = context.getString(R.string.net_error_tip_1020);
                break;
            case 1021:
                string = context.getString(R.string.net_error_tip_1021);
                break;
            case 1022:
                string = context.getString(R.string.net_error_tip_1022);
                break;
            case 1023:
                string = context.getString(R.string.net_error_tip_1023);
                break;
            case 1024:
                string = context.getString(R.string.net_error_tip_1024);
                break;
            case 1028:
                string = context.getString(R.string.net_error_tip_1028);
                break;
            case 707:
                string = context.getString(R.string.net_error_tip_707);
                break;
            case 1030:
                string = context.getString(R.string.net_error_tip_1030);
                break;
            case 1031:
                string = context.getString(R.string.net_error_tip_1031);
                break;
            case 710:
            case 1032:
                string = context.getString(R.string.net_error_tip_1032);
                break;
            case 1034:
                string = context.getString(R.string.net_error_tip_1034);
                break;
        }
        return string;
    }


    /**
     * Static helper for showing an error to the user. Exceptions of the listed types already carry
     * a localized or server message and return it as is. Any other type, such as a plain
     * HttpException built from an unknown error, is shown as the generic http_network_error text.
     */
    public static String getNetErrorMessage(Context context, Exception e) {
        if (e instanceof ServerException
                || e instanceof NetworkException
                || e instanceof CancelException
                || e instanceof ResponseException
                || e instanceof NullBodyException
                || e instanceof FileMD5Exception
                || e instanceof DataException
                || e instanceof ResultException
                || e instanceof TimeoutException)
            return e.getMessage();
        else return context.getString(R.string.http_network_error);
    }
}
