/*
 * Describes the email-code login endpoint: getApi gives its relative route and getBodyType makes
 * the request body go out as JSON.
 */
package com.project.huancaiapp.https;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class EmailCodeLoginApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "public/app/user/login/email";
    }


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
