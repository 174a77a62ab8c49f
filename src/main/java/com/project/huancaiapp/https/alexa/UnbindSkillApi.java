/*
 * Describes one request for the EasyHttp client: a fixed relative path that unbinds a skill, with
 * JSON as its body type.
 */
package com.project.huancaiapp.https.alexa;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UnbindSkillApi  implements IRequestApi, IRequestType {
    @Override
    public String getApi() {
        return "alexa/app/unbindSkill";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
