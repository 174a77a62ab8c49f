/*
 * Describes the request that removes a tapRun: EasyHttp posts it to the remove path with a JSON
 * body.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class RemoveTapRunApi implements IRequestApi,IRequestType {

    @Override
    public String getApi() {
        return "smart/tapRun/remove";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


}
