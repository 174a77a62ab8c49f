/*
 * Describes the request that lists tapRuns: EasyHttp posts it to the list path with a JSON body.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class TapRunListApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "smart/tapRun/list";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


}
