/*
 * Checks the server for newer device firmware and downloads the image. getOTA posts the device id
 * and current version through OTAApi and replies only through EventBus, posting a BlueMessage with
 * either NEW_FIRMWARE_VERSION and the OTABean, or FIRMWARE_NO_NEW_VERSION. A subscriber would then
 * pass the bean's otaSrc and otaMD5 to downloadOTAFile, which writes the file to one fixed path in
 * the app's files directory and reports progress to the caller's listener.
 */
package com.th.common.request;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.th.common.CaiApplication;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.http.model.HttpData;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class OTARequest {

    private static OTARequest request;

    private OTARequest() {
    }

    public static OTARequest getInstance() {
        if (request == null) {
            synchronized (OTARequest.class) {
                request = new OTARequest();
            }
        }
        return request;
    }

    public void getOTA(BlueEqui deviceBean, String firmwareVersion) {
        // Strips every "v" from the version, for example "V1.2.3" lowercases to "v1.2.3" and
        // becomes "1.2.3". A version with no "v" is sent in its original case.
        if(firmwareVersion.toLowerCase(Locale.ROOT).contains("v")){
            firmwareVersion = firmwareVersion.toLowerCase(Locale.ROOT).replace("v","");
        }
        HashMap<String, Object> params = new HashMap<>();
        // A device without a filter is reported with otaDevice 0 instead of being left out.
        if(deviceBean.getFilter() != null){
            params.put("otaDevice", deviceBean.getFilter().getDeviceId());
        }else{
            params.put("otaDevice", 0);
        }
        params.put("otaNumber", firmwareVersion);

        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new OTAApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<OTAApi.OTABean>>() {
                    @Override
                    public void onSucceed(HttpData<OTAApi.OTABean> result) {
                        // A new version counts as available only when the reply carries data with
                        // a non-empty otaSrc. A null result or empty source posts the
                        // no-new-version message.
                        if(result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getOtaSrc())){
                            //有新的固件版本
                            //在此传递给eventbus一个新版本消息
                            EventBus.getDefault().post(new BlueMessage("NEW_FIRMWARE_VERSION",result.getData()));
                        }else{
                            EventBus.getDefault().post(new BlueMessage("FIRMWARE_NO_NEW_VERSION"));
                        }
                    }

                    // Transport failures post no EventBus message, so subscribers receive neither
                    // outcome.
                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
                });
    }


    public void downloadOTAFile(LifecycleOwner lifecycleOwner,String url,String md5, OnDownloadListener onDownloadListener){
        File saveFile = new File(CaiApplication.getInstance().getFilesDir(),OTAApi.FILE_HC_TAG + OTAApi.SAVE_OTA_FILE_NAME);
        // Removes any earlier image so a partial or stale file is never mistaken for the new
        // download.
        if(saveFile.exists()){
            saveFile.delete();
        }


        EasyHttp.download(lifecycleOwner)
                .method(HttpMethod.GET)
                .file(new File(CaiApplication.getInstance().getFilesDir(),OTAApi.FILE_HC_TAG + OTAApi.SAVE_OTA_FILE_NAME))    // 下载到本地的文件
                .url(url)                               // 下载地址
                .md5(md5)                      // 文件校验
                .listener(onDownloadListener)                     // 下载监听
                .start();                               // 开始发起下载请求
    }


}
