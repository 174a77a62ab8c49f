/*
 * Describes the firmware lookup request and the shape of its reply. OTARequest posts this
 * descriptor as JSON, and Gson maps the reply into OTABean. The two constants form the local file
 * name that the firmware download is written to.
 */
package com.th.common.request;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;

public class OTAApi implements IRequestApi, IRequestType {

    /**
     * Joined after FILE_HC_TAG, this gives the stored file name "hc_otaFile.bin" inside the app's
     * files directory.
     */
    public static final String SAVE_OTA_FILE_NAME = "otaFile.bin";

    public  static final String FILE_HC_TAG = "hc_";
    @Override
    public String getApi() {
        return "public/app/ota/getOTA";
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }


    /**
     * One firmware entry from the server. The SerializedName keys must match the JSON field names,
     * and it is Serializable so it can travel inside a BlueMessage.
     */
    public static class OTABean implements Serializable {
        @SerializedName("otaDevice")
        private int otaDevice;
        @SerializedName("otaSrc")
        private String otaSrc;

        @SerializedName("otaNumber")
        private String otaNumber;

        @SerializedName("otaMD5")
        private String otaMD5;

        public int getOtaDevice() {
            return otaDevice;
        }

        public void setOtaDevice(int otaDevice) {
            this.otaDevice = otaDevice;
        }

        public String getOtaSrc() {
            return otaSrc;
        }

        public void setOtaSrc(String otaSrc) {
            this.otaSrc = otaSrc;
        }

        public String getOtaNumber() {
            return otaNumber;
        }

        public void setOtaNumber(String otaNumber) {
            this.otaNumber = otaNumber;
        }

        public String getOtaMD5() {
            return otaMD5;
        }

        public void setOtaMD5(String otaMD5) {
            this.otaMD5 = otaMD5;
        }

    }
}
