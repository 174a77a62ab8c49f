/*
 * Describes the getModelPage request for the hjq EasyHttp client and DataBean, the Gson shape of
 * one entry in its reply. The request is form-encoded, and the class declares no fields, so it
 * carries no parameters of its own. DataBean fields map one-to-one to JSON keys, and nothing here
 * validates or combines them.
 */
package com.th.hc.api;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ModeListApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return "model/multi/app/getModelPage";
    }

    /**
     * FORM sends parameters as a form-encoded body rather than JSON; the reply itself is still
     * parsed by Gson through the SerializedName keys.
     */
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;
    }

    public static class DataBean {

        /**
         * All numeric fields are primitive ints, so a missing key reads as 0. modelGif and
         * soundEffectsFlag arrive as ints, not booleans, and their values are left for callers to
         * interpret.
         */
        @SerializedName("modelFireworks")
        private int modelFireworks;
        @SerializedName("modelGif")
        private int modelGif;
        @SerializedName("modelIcon")
        private String modelIcon;
        @SerializedName("modelId")
        private int modelId;
        @SerializedName("modelName")
        private String modelName;
        /**
         * modelOrder and serviceVersion are kept as text, so comparing them as numbers or versions
         * requires parsing by the caller.
         */
        @SerializedName("modelOrder")
        private String modelOrder;
        @SerializedName("modelSpeed")
        private int modelSpeed;
        @SerializedName("soundEffectsFlag")
        private int soundEffectsFlag;
        @SerializedName("serviceVersion")
        private String serviceVersion;

        public int getModelFireworks() {
            return modelFireworks;
        }

        public void setModelFireworks(int modelFireworks) {
            this.modelFireworks = modelFireworks;
        }

        public int getModelGif() {
            return modelGif;
        }

        public void setModelGif(int modelGif) {
            this.modelGif = modelGif;
        }

        public String getModelIcon() {
            return modelIcon;
        }

        public void setModelIcon(String modelIcon) {
            this.modelIcon = modelIcon;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelOrder() {
            return modelOrder;
        }

        public void setModelOrder(String modelOrder) {
            this.modelOrder = modelOrder;
        }

        public int getModelSpeed() {
            return modelSpeed;
        }

        public void setModelSpeed(int modelSpeed) {
            this.modelSpeed = modelSpeed;
        }

        public int getSoundEffectsFlag() {
            return soundEffectsFlag;
        }

        public void setSoundEffectsFlag(int soundEffectsFlag) {
            this.soundEffectsFlag = soundEffectsFlag;
        }

        public String getServiceVersion() {
            return serviceVersion;
        }

        public void setServiceVersion(String serviceVersion) {
            this.serviceVersion = serviceVersion;
        }
    }
}
