/*
 * Wraps five POST requests about third-party account binding behind one shared instance: fetching
 * a redirect link, submitting a code, two unbind actions and a bind-state query. Every request is
 * tied to the application-wide lifecycle rather than to a screen. Each listener unwraps the
 * HttpData envelope the same way. A code of 1 passes the data to callback.onSuccess. Any other
 * code becomes a ResultException holding the server message and the whole envelope. Client
 * failures are printed and forwarded unchanged to callback.onFailed, so callers handle both kinds
 * of failure in one place.
 */
package com.project.huancaiapp.utils;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.project.huancaiapp.https.alexa.RedirectUrlApi;
import com.project.huancaiapp.https.alexa.SubmitCodeApi;
import com.project.huancaiapp.https.alexa.ThirdPartyBindStateApi;
import com.project.huancaiapp.https.alexa.UnbindGoogleApi;
import com.project.huancaiapp.https.alexa.UnbindSkillApi;
import com.th.common.bean.ThirdPartyBindStateBean;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.HttpData;
import com.th.common.request.SimpleCallback;

import java.util.HashMap;

public class AlexaRequests {

    /**
     * The single shared instance, created by the first getInstance call and returned by every
     * later one.
     */
    private static AlexaRequests mRequest;
    /**
     * Private, so instances come only from getInstance.
     */
    private AlexaRequests() { }
    public static AlexaRequests getInstance() {
        if (mRequest == null) {
            synchronized (AlexaRequests.class) {
                mRequest = new AlexaRequests();
            }
        }
        return mRequest;
    }

    //获取跳转链接
    public void getRedirectUrl(int urlType, SimpleCallback<String> callback) {
        // The body always holds a fixed appType of 1 plus the caller's urlType. For example,
        // urlType 2 yields a JSON object with appType 1 and urlType 2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 1);
        params.put("urlType", urlType);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new RedirectUrlApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        // Only code 1 counts as success, and getData is handed on as returned,
                        // with no null check.
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            // A non-1 code arrives as a normal response, not a transport error. It
                            // is wrapped so callers still get onFailed, and they can read the code
                            // from the attached envelope.
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // Any failure the client reports lands here. The stack trace is printed,
                        // then the original exception is passed on unwrapped.
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    //绑定应用
    public void submitCode(String code, SimpleCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The code is sent exactly as given, without trimming, next to the same fixed appType used
        // by getRedirectUrl.
        params.put("code", code);
        params.put("appType", 1);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SubmitCodeApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        // Logs every response envelope under the tag TAG at error level before the
                        // code is checked.
                        Log.e("TAG", "onSucceed: " + result);
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    //解绑Skill
    public void unbindSkill(SimpleCallback<String> callback) {
        // No body is attached, unlike the two requests above, so only the path and the client's
        // defaults go out.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UnbindSkillApi())
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        Log.e("TAG", "onSucceed: " + result);
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    //解绑Google
    public void unbindGoogle(SimpleCallback<String> callback) {
        // Also sends no body; the envelope handling matches unbindSkill except for the API object.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UnbindGoogleApi())
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        Log.e("TAG", "onSucceed: " + result);
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    //查询第三方绑定状态
    public void getThirdPartyBindState(SimpleCallback<ThirdPartyBindStateBean> callback) {

        // Same envelope handling as the other requests, but the data is a ThirdPartyBindStateBean
        // rather than a string, and nothing is logged on success.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new ThirdPartyBindStateApi())
                .request(new OnHttpListener<HttpData<ThirdPartyBindStateBean>>() {
                    @Override
                    public void onSucceed(HttpData<ThirdPartyBindStateBean> result) {
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }
}
