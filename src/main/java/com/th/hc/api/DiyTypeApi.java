/*
 * Describes one request to the getDiyModel path for the hjq EasyHttp client, and the Gson shapes
 * its reply is read into. The outer class supplies only the path and the form body type. It
 * declares no fields, so it carries no request parameters of its own. DiyListQoListBean holds one
 * item of the reply, and the object under its diyDirectionMap key is read into a nested
 * DiyDirectionMapBean. Gson fills both beans by their SerializedName keys, and nothing here checks
 * or links the values.
 */
package com.th.hc.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class DiyTypeApi implements IRequestApi, IRequestType {

    /**
     * Returned as a relative path, so the server base comes from the client's own configuration
     * rather than from this class.
     */
    @Override
    public String getApi() {
        return "model/multi/app/getDiyModel";
    }

    /**
     * FORM makes the client send parameters as a form-encoded body rather than as JSON.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public static class DiyListQoListBean {

        /**
         * Boxed Integer fields stay null when their key is missing from the reply, so callers must
         * check before unboxing; diyNumber and diyNumberMin behave the same way.
         */
        @SerializedName("diyId")
        private Integer diyId;
        @SerializedName("diyName")
        private String diyName;
        @SerializedName("diyIcon")
        private String diyIcon;
        /**
         * diyOrder is kept as text, so a caller that sorts by it numerically has to parse it
         * first.
         */
        @SerializedName("diyOrder")
        private String diyOrder;
        @SerializedName("diyNumber")
        private Integer diyNumber;
        @SerializedName("diyNumberMin")
        private Integer diyNumberMin;
        /**
         * A JSON object under this key becomes a DiyDirectionMapBean; if the key is absent or
         * null, the getter returns null.
         */
        @SerializedName("diyDirectionMap")
        private DiyDirectionMapBean diyDirectionMap;

        public Integer getDiyId() {
            return diyId;
        }

        public void setDiyId(Integer diyId) {
            this.diyId = diyId;
        }

        public String getDiyName() {
            return diyName;
        }

        public void setDiyName(String diyName) {
            this.diyName = diyName;
        }

        public String getDiyIcon() {
            return diyIcon;
        }

        public void setDiyIcon(String diyIcon) {
            this.diyIcon = diyIcon;
        }

        public String getDiyOrder() {
            return diyOrder;
        }

        public void setDiyOrder(String diyOrder) {
            this.diyOrder = diyOrder;
        }

        public Integer getDiyNumber() {
            return diyNumber;
        }

        public void setDiyNumber(Integer diyNumber) {
            this.diyNumber = diyNumber;
        }

        public Integer getDiyNumberMin() {
            return diyNumberMin;
        }

        public void setDiyNumberMin(Integer diyNumberMin) {
            this.diyNumberMin = diyNumberMin;
        }

        public DiyDirectionMapBean getDiyDirectionMap() {
            return diyDirectionMap;
        }

        public void setDiyDirectionMap(DiyDirectionMapBean diyDirectionMap) {
            this.diyDirectionMap = diyDirectionMap;
        }

        /**
         * Four independent String values read from the nested object, each null when its key is
         * missing.
         */
        public static class DiyDirectionMapBean {

            @SerializedName("diyIntrovert")
            private String diyIntrovert;
            @SerializedName("diyExtroversion")
            private String diyExtroversion;
            @SerializedName("diyReverse")
            private String diyReverse;
            @SerializedName("diyForward")
            private String diyForward;

            public String getDiyIntrovert() {
                return diyIntrovert;
            }

            public void setDiyIntrovert(String diyIntrovert) {
                this.diyIntrovert = diyIntrovert;
            }

            public String getDiyExtroversion() {
                return diyExtroversion;
            }

            public void setDiyExtroversion(String diyExtroversion) {
                this.diyExtroversion = diyExtroversion;
            }

            public String getDiyReverse() {
                return diyReverse;
            }

            public void setDiyReverse(String diyReverse) {
                this.diyReverse = diyReverse;
            }

            public String getDiyForward() {
                return diyForward;
            }

            public void setDiyForward(String diyForward) {
                this.diyForward = diyForward;
            }
        }
    }
}
