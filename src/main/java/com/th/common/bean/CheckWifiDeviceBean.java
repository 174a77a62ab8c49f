/*
 * Gson maps the JSON keys isBind, isOwn and isType onto three int fields. A key missing from the
 * input leaves its field at 0.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;

public class CheckWifiDeviceBean {

    /**
     * The explicit key keeps the JSON mapping fixed even if the field is renamed later.
     */
    @SerializedName("isBind")
    private int isBind;

    @SerializedName("isOwn")
    private int isOwn;

    @SerializedName("isType")
    private int isType;

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public int getIsType() {
        return isType;
    }

    public void setIsType(int isType) {
        this.isType = isType;
    }
}
