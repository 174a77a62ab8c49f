/*
 * Describes one request for the EasyHttp client: a fixed relative path that receives a code, with
 * a JSON body.
 */
package com.project.huancaiapp.https.alexa;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SubmitCodeApi  implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "alexa/app/submitCode";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
