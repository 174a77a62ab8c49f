/*
 * Supplies the update endpoint path and declares a JSON request body, which
 * TapRunRequest.updateAddTabRun relies on.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class UpdateTapRunApi implements IRequestApi , IRequestType {
    @Override
    public String getApi() {
        return "smart/tapRun/update";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
