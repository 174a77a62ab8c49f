/*
 * Request descriptor for the update check, sent as JSON; AppUpdateRequest pairs it with the
 * parameters it posts.
 */
package com.th.common.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class AppUpdateApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "public/app/update/checkUpdate";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
