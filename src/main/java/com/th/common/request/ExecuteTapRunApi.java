/*
 * Describes the request that runs a tapRun: EasyHttp posts it to the run path with a JSON body.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class ExecuteTapRunApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "smart/tapRun/run";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


}
