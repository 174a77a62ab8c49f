/*
 * The data part of a successful login reply: the session token, the account name and the
 * account's cloud device group.
 */
package com.th.common.bean;

public class LoginBean {

    private String userToken;
    private String userName;
    private long userGroup;

    public String getUserToken() {
        return userToken;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserGroup() {
        return userGroup;
    }
}
