/*
 * Wraps the server calls that create, edit, list and delete device groups. Every method builds a
 * HashMap body, posts it as JSON through one of the group request descriptors, and turns the reply
 * into a SimpleCallback outcome. A result code of 1 becomes onSuccess with the reply's data. Any
 * other code becomes onFailed with a ResultException carrying the reply, and transport errors are
 * passed to onFailed unchanged. The class is a lazily created singleton with no other state, so
 * calls do not depend on each other's order.
 */
package com.th.common.request;

import android.util.Log;

import com.google.gson.JsonArray;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.bean.CloudGroupBean;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.HttpData;

import java.util.HashMap;
import java.util.List;

public class GroupRequest {
    private static GroupRequest request;

    private GroupRequest() {
    }

    /**
     * Builds the instance on the first call, and every later caller shares it.
     */
    public static GroupRequest getInstance() {
        if (request == null) {
            synchronized (GroupRequest.class) {
                request = new GroupRequest();
            }
        }
        return request;
    }

    /**
     * Creates a named group with no devices, posting to the same GroupOperationApi endpoint that
     * editGroupInfo uses but without a groupId.
     */
    public void addWiFiGroup(String name, SimpleCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupName", name);
        // A Gson JsonArray is used so that the field is still sent as an empty list rather than
        // left out.
        params.put("deviceIdList", new JsonArray());
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupOperationApi())
                .body(new JsonBody(params))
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
     * Sends the group's id along with its new name and full device id list through
     * GroupOperationApi. The list is posted as given, so callers pass every device the group
     * should contain, not just the changes.
     */
    public void editGroupInfo(long groupId, String name, List<Long> deviceIdList, SimpleCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("groupName", name);
        params.put("deviceIdList", deviceIdList);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupOperationApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // This log runs before the result code is checked, so it also appears when
                        // the server rejects the edit.
                        Log.e("TAG", "editGroupInfo: 修改组信息成功");
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("TAG", "editGroupInfo: 修改组信息失败" + e.getMessage());
                        e.printStackTrace();
                        callback.onFailed(e);
                    }
                });
    }


    /**
     * Fetches every group the server returns for the session. The body is an empty map, yet it is
     * still posted as a JSON object.
     */
    public void getWiFiGroupList(SimpleCallback<List<CloudGroupBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupListApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<List<CloudGroupBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<CloudGroupBean>> result) {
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
     * Removes one group by id through GroupDeleteApi.
     */
    public void deleteGroup(long groupId, SimpleCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new GroupDeleteApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<List<CloudGroupBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<CloudGroupBean>> result) {
                        Log.e("TAG", "deleteGroup: " + result.getCode());
                        if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailed(new ResultException(result.getMessage(), result));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        Log.e("TAG", "deleteGroup: error" + e.getMessage());
                        callback.onFailed(e);
                    }
                });
    }


}
