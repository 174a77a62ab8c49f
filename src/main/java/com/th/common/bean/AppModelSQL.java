/*
 * Holds a version string and a state number, and it can be built empty or with both values at
 * once.
 */
package com.th.common.bean;

public class AppModelSQL {
    private String versionNumber; //版本号
    private Integer modelState;   //状态


    public AppModelSQL(String versionNumber, Integer modelState) {
        this.versionNumber = versionNumber;
        this.modelState = modelState;
    }

    /**
     * Leaves both fields null, including the boxed modelState.
     */
    public AppModelSQL() {
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public Integer getModelState() {
        return modelState;
    }

    public void setModelState(Integer modelState) {
        this.modelState = modelState;
    }
}
