/*
 * Names the route for requesting an email captcha code and makes the library send the request body
 * as JSON.
 */
package com.project.huancaiapp.https;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SendEmailCodeApi implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "public/app/captcha/emailCode";
    }


    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
