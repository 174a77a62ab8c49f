/*
 * Asks the server whether a newer app build exists and reports the answer through a
 * SimpleCallback. appCheckUpdate builds a JSON body from the app name, app type and current
 * version name, and posts it through AppUpdateApi. It then sorts the reply: a result code of 1
 * delivers the AppVersionBean, and any other code or a transport error goes to onFailed.
 */
package com.th.common.request;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.bean.AppVersionBean;
import com.th.common.http.exception.ResultException;
import com.th.common.http.model.HttpData;
import com.th.common.utils.AppUtils;

import java.util.HashMap;

public class AppUpdateRequest {

    private static AppUpdateRequest request;
    private AppUpdateRequest(){}

    /**
     * Creates the shared instance on the first call, and later calls return that same object.
     */
    public static AppUpdateRequest getInstance(){
        if (request == null){
            synchronized (AppUpdateRequest.class){
                request = new AppUpdateRequest();
            }
        }
        return request;
    }

    public void appCheckUpdate(SimpleCallback<Object> callback){
        HashMap<String,Object> params = new HashMap<>();
        params.put("appLanguage","");
        params.put("appName","DayBetter");
        params.put("appType",1);
        params.put("appVersion", AppUtils.INSTANCE.getAppVersionName(false));
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new AppUpdateApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<AppVersionBean>>() {
                    @Override
                    public void onSucceed(HttpData<AppVersionBean> result) {
                        // The HTTP exchange can succeed while the server still rejects the
                        // request, so the code is checked here. The ResultException keeps the
                        // whole reply for the caller.
                        if(result.getCode() == 1){
                            callback.onSuccess(result.getData());
                        }else{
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
