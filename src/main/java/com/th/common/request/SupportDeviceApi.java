/*
 * Request descriptor for the supported device list, posted as JSON by
 * SupportDeviceRequest.getBleFilter.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SupportDeviceApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "devicemold/multi/app/getAppDevice";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
