/*
 * Describes the password login endpoint: getApi gives its relative route and getBodyType sends the
 * request body as JSON.
 */
package com.project.huancaiapp.https;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class PasswordLoginApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "public/app/user/login";
    }


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
