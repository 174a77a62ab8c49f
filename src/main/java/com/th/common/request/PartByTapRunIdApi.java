/*
 * Describes the request that fetches parts by tapRun id: EasyHttp posts it to this path with a
 * JSON body.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class PartByTapRunIdApi implements IRequestApi,IRequestType {

    @Override
    public String getApi() {
        return "smart/tapRun/partByRunId";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


}
