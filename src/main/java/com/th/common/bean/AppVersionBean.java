/*
 * Holds descriptive values for one app build: names, a version string, an upload time string and
 * several int flags. Values come in either all at once through the long constructor or one by one
 * through the setters.
 */
package com.th.common.bean;

public class AppVersionBean {
    private String appName;                                     //App 名称
    private int appType;                                        //App 类型
    /**
     * A primitive int, so a build with no update value set reads as 0.
     */
    private int appUpdate;                                      //App 是否强制升级
    private String appUploadTime;                               //App 上传时间
    /**
     * Kept as text, so comparing two versions as Strings orders them character by character:
     * "1.10" sorts before "1.9".
     */
    private String appVersion;                                //App 版本号
    private String appVersionIllustrate;                        //App 版本说明
    /**
     * These three flags are ints rather than booleans, so the type allows any int and not just 0
     * and 1.
     */
    private int versionBullet;                                  //是否海内版本
    private int versionEnvironment;                             //是否正式版本
    private int versionSame;                                    //是否现行版本


    /**
     * Leaves every String null and every int flag at 0.
     */
    public AppVersionBean() {
    }

    /**
     * The parameters follow the field declaration order. Six of the flags are ints and several
     * values are Strings, so swapping two arguments of the same type still compiles and silently
     * stores values in the wrong fields.
     */
    public AppVersionBean(String appName, int appType, int appUpdate, String appUploadTime, String appVersion, String appVersionIllustrate, int versionBullet, int versionEnvironment, int versionSame) {
        this.appName = appName;
        this.appType = appType;
        this.appUpdate = appUpdate;
        this.appUploadTime = appUploadTime;
        this.appVersion = appVersion;
        this.appVersionIllustrate = appVersionIllustrate;
        this.versionBullet = versionBullet;
        this.versionEnvironment = versionEnvironment;
        this.versionSame = versionSame;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(int appUpdate) {
        this.appUpdate = appUpdate;
    }

    public String getAppUploadTime() {
        return appUploadTime;
    }

    public void setAppUploadTime(String appUploadTime) {
        this.appUploadTime = appUploadTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionIllustrate() {
        return appVersionIllustrate;
    }

    public void setAppVersionIllustrate(String appVersionIllustrate) {
        this.appVersionIllustrate = appVersionIllustrate;
    }

    public int getVersionBullet() {
        return versionBullet;
    }

    public void setVersionBullet(int versionBullet) {
        this.versionBullet = versionBullet;
    }

    public int getVersionEnvironment() {
        return versionEnvironment;
    }

    public void setVersionEnvironment(int versionEnvironment) {
        this.versionEnvironment = versionEnvironment;
    }

    public int getVersionSame() {
        return versionSame;
    }

    public void setVersionSame(int versionSame) {
        this.versionSame = versionSame;
    }
}
