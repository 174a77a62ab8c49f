/*
 * Fetches the list of BLE device filters the server supports for this app version. getBleFilter
 * posts deviceType 0 and the trimmed version name through SupportDeviceApi. A non-empty reply is
 * both saved as JSON in shared preferences and pushed into BlueConnectionUtil, so the stored
 * configuration and the live connection filter stay the same list. No callback is taken, and all
 * results are handled here.
 */
package com.th.common.request;

import com.clj.fastble.data.BleDeviceFilter;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.http.model.HttpData;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.SharedPreferencesUtility;

import java.util.HashMap;
import java.util.List;

public class SupportDeviceRequest {

    private static SupportDeviceRequest request;
    private SupportDeviceRequest(){}

    public static SupportDeviceRequest getInstance(){
        if (request == null){
            synchronized (SupportDeviceRequest.class){
                request = new SupportDeviceRequest();
            }
        }
        return request;
    }


    public void getBleFilter(){
        HashMap<String,Object> args = new HashMap<>();
        args.put("deviceType",0);
        String appVersionName = AppUtils.INSTANCE.getAppVersionName(false);
        // Keep only the part of the version name before the first '-'
        if(appVersionName.contains("-")){
            // For example "2.1.0-beta" becomes "2.1.0", and a name without a dash is sent
            // unchanged.
            appVersionName = appVersionName.substring(0,appVersionName.indexOf("-"));
        }
        args.put("deviceVersion",appVersionName);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SupportDeviceApi())
                .body(new JsonBody(args))
                .request(new OnHttpListener<HttpData<List<BleDeviceFilter>>>() {
                    @Override
                    public void onSucceed(HttpData<List<BleDeviceFilter>> result) {
                        // An empty or missing list is skipped, so the previously saved
                        // configuration and the current filter stay in place.
                        if(result != null && result.getData() != null && !result.getData().isEmpty()){
                            SharedPreferencesUtility.saveDeviceConfig(new Gson().toJson(result.getData()));
                            BlueConnectionUtil.getInstance().updateDeviceFilter(result.getData());
                        }
                    }

                    // Failures are dropped without logging, leaving stored and live filters as
                    // they were.
                    @Override
                    public void onFail(Exception e) {
                    }
                });



    }
}
