/*
 * Describes one request for the EasyHttp client: a fixed relative path for an unbind action, with
 * JSON as its body type.
 */
package com.project.huancaiapp.https.alexa;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UnbindGoogleApi  implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "google/app/unbindAction";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
