/*
 * Wraps the tap-to-run endpoints (list, add, update, delete, execute, fetch one) as asynchronous
 * EasyHttp POST calls made through one shared instance. Each method builds a request body where
 * one is needed and picks an IRequestApi class that supplies the path. Each request is sent under
 * the application-wide lifecycle, so it is not tied to a screen. Every listener follows the same
 * rule. A response with code 1 passes its data to SimpleCallback.onSuccess, any other code becomes
 * a ResultException carrying the message and the full HttpData, and errors raised before a usable
 * response arrives are printed and passed to onFailed unchanged.
 */
package com.th.common.request;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.EasyUtils;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.bean.AddTapRunBean;
import com.th.common.bean.TapRunBean;
import com.th.common.bean.TapRunBody;
import com.th.common.bean.TapToRunObjBody;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.HttpData;
import com.th.common.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TapRunRequest {
    /**
     * Lazily created instance returned by getInstance; the class keeps no other state, so every
     * call works only from its arguments.
     */
    private static TapRunRequest request;

    private TapRunRequest() {
    }

    /**
     * Creates the instance on the first call and hands back the same one afterwards; the private
     * constructor leaves this as the only way to get it.
     */
    public static TapRunRequest getInstance() {
        if (request == null) {
            synchronized (TapRunRequest.class) {
                request = new TapRunRequest();
            }
        }
        return request;
    }

    /**
     * 查询一键联动列表
     * @param callback
     */
    public void getTabRunList(SimpleCallback<List<TapRunBean>> callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new TapRunListApi())
                .request(new OnHttpListener<HttpData<List<TapRunBean>>>() {

                    @Override
                    public void onSucceed(HttpData<List<TapRunBean>> result) {
                        // Code 1 is the only value treated as success; any other code, even with
                        // data present, goes to onFailed wrapped in a ResultException so callers
                        // can read the message and the raw HttpData.
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures that produced no usable HttpData arrive here and are forwarded
                        // unwrapped, so callers must handle both ResultException and other
                        // Exception types.
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }

    /**
     * 添加一键联动
     * @param callback
     */
    public void appAddTabRun(String tapToRunName, List<TapRunBody> tapToRunBody, SimpleCallback<AddTapRunBean> callback) {
        // Builds {"tapToRunName": ..., "tapToRunBody": [{"tapToRunDeviceCode": ..., "actions":
        // ...}, ...]}; tapToRunBody must be non-null or the loop throws NullPointerException
        // before any request is sent, and an empty list yields an empty JSON array.
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("tapToRunName", tapToRunName);
            JSONArray jsonArray = new JSONArray();
            for (TapRunBody item : tapToRunBody) {
                JSONObject object = new JSONObject();
                object.put("tapToRunDeviceCode", item.getTapToRunDeviceCode());
                // Actions are joined with commas and lowercased with Locale.ROOT so the text does
                // not change with the device language; for example, a joined string "ON,OFF" is
                // sent as "on,off".
                object.put("actions", StringUtils.joinStringArray(item.getActions(), ",").toLowerCase(Locale.ROOT));
                jsonArray.put(object);
            }
            parameter.put("tapToRunBody", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs the whole request body at error level under the tag TAG, with JSON escapes undone
        // for readability.
        Log.e("TAG", "appAddTabRun: " + EasyUtils.unescapeJson(parameter.toString()));
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new AddTapRunApi())
                .body(new JsonBody(parameter))
                .request(new OnHttpListener<HttpData<AddTapRunBean>>() {
                    @Override
                    public void onSucceed(HttpData<AddTapRunBean> result) {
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

    /**
     * 修改一键联动
     * @param callback
     */
    public void updateAddTabRun(long tapToRunId, String tapToRunName, List<TapRunBody> tapToRunBody, SimpleCallback<Object> callback) {
        // Same body shape as appAddTabRun with tapToRunId added at the top level; the entry is
        // identified by id, and the name and the given device list are sent in full.
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("tapToRunId", tapToRunId);
            parameter.put("tapToRunName", tapToRunName);
            JSONArray jsonArray = new JSONArray();
            for (TapRunBody item : tapToRunBody) {
                JSONObject object = new JSONObject();
                object.put("tapToRunDeviceCode", item.getTapToRunDeviceCode());
                // Same comma join and Locale.ROOT lowercasing as appAddTabRun; keep the two loops
                // in step so added and updated entries share one format.
                object.put("actions", StringUtils.joinStringArray(item.getActions(), ",").toLowerCase(Locale.ROOT));
                jsonArray.put(object);
            }
            parameter.put("tapToRunBody", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UpdateTapRunApi())
                .body(new JsonBody(parameter))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (result.getCode() == 1) {
                            // The update response has no typed payload, so result.getData() is
                            // passed on as a plain Object.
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

    /**
     * 删除一键联动
     * @param callback
     */
    public void deleteTabRun(long tapToRunId, SimpleCallback<Object> callback) {
        // A HashMap is enough because the body has only the field tapToRunId; the long is boxed to
        // Long before JsonBody serialises it.
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("tapToRunId", tapToRunId);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new RemoveTapRunApi())
                .body(new JsonBody(parameter))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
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

    /**
     * 执行一键联动
     * @param callback
     */
    public void executeTabRun(long tapToRunId, SimpleCallback<Object> callback) {
        HashMap<String, Object> parameter = new HashMap<>();
        // Uses the same one-field body as deleteTabRun; only the IRequestApi class, and so the
        // endpoint path, differs.
        parameter.put("tapToRunId", tapToRunId);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new ExecuteTapRunApi())
                .body(new JsonBody(parameter))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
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

    /**
     * Fetches one tap-to-run entry by id and delivers it as a TapToRunObjBody; unlike the list
     * call, it sends the id in a JSON body.
     */
    public void queryTabRun(long tapToRunId, SimpleCallback<TapToRunObjBody> callback) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("tapToRunId", tapToRunId);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PartByTapRunIdApi())
                .body(new JsonBody(parameter))
                .request(new OnHttpListener<HttpData<TapToRunObjBody>>() {
                    @Override
                    public void onSucceed(HttpData<TapToRunObjBody> result) {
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
