/*
 * Describes the getModelClass request for the hjq EasyHttp client, sent as a form body with no
 * parameters of its own, and DataBean, the Gson shape of one entry in its reply.
 */
package com.th.hc.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ModeClassApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "model/multi/app/getModelClass";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public static class DataBean {

        /**
         * These are primitive ints, so a missing key leaves 0 rather than null, and a real 0 from
         * the server cannot be told apart from an absent key.
         */
        @SerializedName("modelClassId")
        private int modelClassId;
        @SerializedName("modelClassName")
        private String modelClassName;
        /**
         * modelClassTime stays as the raw string from the reply; no parsing or format check
         * happens here.
         */
        @SerializedName("modelClassTime")
        private String modelClassTime;
        @SerializedName("modelClassFireworks")
        private int modelClassFireworks;

        public int getModelClassId() {
            return modelClassId;
        }

        public void setModelClassId(int modelClassId) {
            this.modelClassId = modelClassId;
        }

        public String getModelClassName() {
            return modelClassName;
        }

        public void setModelClassName(String modelClassName) {
            this.modelClassName = modelClassName;
        }

        public String getModelClassTime() {
            return modelClassTime;
        }

        public void setModelClassTime(String modelClassTime) {
            this.modelClassTime = modelClassTime;
        }

        public int getModelClassFireworks() {
            return modelClassFireworks;
        }

        public void setModelClassFireworks(int modelClassFireworks) {
            this.modelClassFireworks = modelClassFireworks;
        }
    }
}
