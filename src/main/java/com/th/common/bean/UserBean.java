/*
 * One signed-in account kept in the local database: the account name, the time of its last
 * login, whether it is still logged in (1) or signed out (0), and the cloud device group it owns.
 * DBManager.queryUser picks the row with the latest login time at start-up.
 */
package com.th.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "UserBean")
public class UserBean {

    @Id(autoincrement = true)
    private Long id;
    private String account;
    private long lastLoginTime;
    private int loginState;
    private long deviceGroupId;

    public UserBean(Long id, String account, long lastLoginTime, int loginState,
            long deviceGroupId) {
        this.id = id;
        this.account = account;
        this.lastLoginTime = lastLoginTime;
        this.loginState = loginState;
        this.deviceGroupId = deviceGroupId;
    }

    public UserBean() {
    }

    public boolean isLogin() {
        return loginState == 1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public long getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(long deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }
}
