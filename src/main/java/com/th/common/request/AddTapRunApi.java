/*
 * Describes the request that creates a tapRun: EasyHttp posts it to the create path with a JSON
 * body.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class AddTapRunApi implements IRequestApi,IRequestType {

    @Override
    public String getApi() {
        return "smart/tapRun/create";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


}
