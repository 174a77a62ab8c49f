/*
 * Runs the account flows as EasyHttp POST requests: sending an email code, code and password
 * login, sign-out, account deletion, a two-step password reset and a user info refresh. Results
 * mostly travel through EventBus rather than callbacks. Each screen-bound request posts HTTP_START
 * and HTTP_END BlueMessages around the call and a named BlueMessage on success. Server rejections
 * show the server's message as a toast, and transport failures show a fixed network-error toast.
 * Both login paths share dealLoginSuccess, which stores the token, records the user, then starts
 * group syncing and the WebSocket connection.
 */
package com.project.huancaiapp.utils;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.BleManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.https.DeleteAccountApi;
import com.project.huancaiapp.https.EmailCodeLoginApi;
import com.project.huancaiapp.https.PasswordLoginApi;
import com.project.huancaiapp.https.ResetPwdStep1Api;
import com.project.huancaiapp.https.ResetPwdStep2Api;
import com.project.huancaiapp.https.SendEmailCodeApi;
import com.project.huancaiapp.https.SignOutApi;
import com.project.huancaiapp.https.UserInfoApi;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.CloudDeviceBean;
import com.th.common.bean.CloudGroupBean;
import com.th.common.bean.LoginBean;
import com.th.common.bean.UserBean;
import com.th.common.bean.UserInfo;
import com.th.common.http.model.HttpData;
import com.th.common.request.GroupRequest;
import com.th.common.request.SimpleCallback;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.DBDeviceUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.wifi.WifiControlManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class UserRequests {

    /**
     * The single shared instance, created by the first getInstance call and returned by every
     * later one.
     */
    private static UserRequests mRequest;
    private UserRequests() { }
    /**
     * Returns the shared instance. The class holds no per-request state, so all callers share it
     * freely.
     */
    public static UserRequests getInstance() {
        if (mRequest == null) {
            synchronized (UserRequests.class) {
                mRequest = new UserRequests();
            }
        }
        return mRequest;
    }

    //发送登录验证码
    public void sendEmailCode(LifecycleOwner lifecycleOwner, String account, int accountType) {
        HashMap<String, Object> params = new HashMap<>();
        // The account is trimmed before sending, and accountType passes through unchanged. A null
        // account throws here, before any request or HTTP_START event.
        params.put("userEmail", account.trim());
        params.put("accountType", accountType);

        // Bound to the caller's LifecycleOwner, so the request follows that screen's lifecycle
        // instead of the whole app's.
        EasyHttp.post(lifecycleOwner)
                .api(new SendEmailCodeApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onStart(Call call) {
                        // The default onStart runs first, then HTTP_START is posted so subscribers
                        // learn that a request has begun.
                        OnHttpListener.super.onStart(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_START"));
                    }

                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // Any code other than 1 shows the server's own message. Only code 1 posts
                        // SEND_CODE_SUCCESS, which carries no payload.
                        if (result.getCode() != 1) {
                            ToastUtils.show(result.getMessage());
                        } else {
                            EventBus.getDefault().post(new BlueMessage("SEND_CODE_SUCCESS"));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport failures always show the same localized string, never the
                        // exception text.
                        ToastUtils.show(R.string.http_network_error);
                    }

                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                        // Posted from onEnd, which follows both the success and failure paths, so
                        // it pairs with the earlier HTTP_START.
                        EventBus.getDefault().post(new BlueMessage("HTTP_END"));
                    }
                });
    }

    //邮箱验证码登录
    public void emailCodeLogin(LifecycleOwner lifecycleOwner, String account, String code) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the code is trimmed here. The account goes out as given, unlike sendEmailCode,
        // which trims it.
        params.put("account", account );
        params.put("code", code.trim());

        EasyHttp.post(lifecycleOwner)
                .api(new EmailCodeLoginApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<LoginBean>>() {
                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_START"));
                    }

                    @Override
                    public void onSucceed(HttpData<LoginBean> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.show(result.getMessage());
                        } else {
                            // A code of 1 hands the LoginBean to dealLoginSuccess, the same step
                            // pwdLogin uses.
                            dealLoginSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(R.string.http_network_error);
                    }

                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_END"));
                    }
                });
    }

    //账户密码登录
    public void pwdLogin(LifecycleOwner lifecycleOwner, String account, String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account );
        // Only the password is trimmed, so spaces around the account are sent as typed.
        params.put("password", pwd.trim());

        EasyHttp.post(lifecycleOwner)
                .api(new PasswordLoginApi())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<LoginBean>>() {
                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_START"));
                    }

                    @Override
                    public void onSucceed(HttpData<LoginBean> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.show(result.getMessage());
                        } else {
                            // Shares the post-login path with emailCodeLogin, so both logins leave
                            // identical local state.
                            dealLoginSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(R.string.http_network_error);
                    }

                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_END"));
                    }
                });
    }

    //处理登录成功
    private void dealLoginSuccess(LoginBean loginBean) {
        // The token is stored first, before the user record is touched and before the follow-up
        // device and WebSocket calls below are issued.
        String token = loginBean.getUserToken();
        SharedPreferencesUtility.saveToken(token);

        //保存用户信息
        UserBean userBean = DBManager.get().queryUserByAccount(loginBean.getUserName());
        if (userBean == null) {
            // A first login creates the row with the account set. A returning user keeps its other
            // stored fields and only gets time, state and group refreshed.
            userBean = new UserBean();
            userBean.setAccount(loginBean.getUserName());
            userBean.setLastLoginTime(System.currentTimeMillis());
            // Login state 1 and the server's group id are written on both branches.
            userBean.setLoginState(1);
            userBean.setDeviceGroupId(loginBean.getUserGroup());
            DBManager.get().getUserBeanDao().insert(userBean);
        } else {
            userBean.setLastLoginTime(System.currentTimeMillis());
            userBean.setLoginState(1);
            userBean.setDeviceGroupId(loginBean.getUserGroup());
            DBManager.get().getUserBeanDao().update(userBean);
        }
        // The saved bean becomes the current user before LOGIN_SUCCESS is posted, so any
        // subscriber reading the current user already sees this login.
        BlueConnectionUtil.getInstance().setUser(userBean);
        EventBus.getDefault().post(new BlueMessage("LOGIN_SUCCESS"));
        //获取配置网络设备列表
        WifiControlManager.getInstance().getDeviceList(new SimpleCallback<List<CloudDeviceBean>>() {
            @Override
            public void onSuccess(List<CloudDeviceBean> devices) {
                GroupRequest.getInstance().getWiFiGroupList(new SimpleCallback<List<CloudGroupBean>>() {
                    @Override
                    public void onSuccess(List<CloudGroupBean> groups) {
                        DBDeviceUtil.syncCloudWiFiGroup(groups);
                    }

                    @Override
                    public void onFailed(Exception e) {
                    }
                });
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
        //开始连接WebSocket
        WifiControlManager.getInstance().connectWebSocket();
    }

    //退出登录
    public void signOut(LifecycleOwner lifecycleOwner) {
        // Sends no body. Local state changes only when the server answers with code 1.
        EasyHttp.post(lifecycleOwner)
                .api(new SignOutApi())
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_START"));
                    }

                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.show(result.getMessage());
                        } else {
                            // Local sign-out is delegated entirely to DBManager.userSignOut. A
                            // rejected or failed request leaves the user signed in locally.
                            DBManager.get().userSignOut(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(R.string.http_network_error);
                    }

                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_END"));
                    }
                });
    }

    //注销账号
    public void deleteAccount(LifecycleOwner lifecycleOwner) {
        EasyHttp.post(lifecycleOwner)
                .api(new DeleteAccountApi())
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_START"));
                    }

                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.show(result.getMessage());
                        } else {
                            //清除数据
                            SharedPreferencesUtility.removeShareTimeFormat();
                            UserBean user = BlueConnectionUtil.getInstance().getUser();
                            // The current user is read and its row deleted before the in-memory
                            // current user is cleared, because the bean comes from that holder.
                            DBManager.get().getUserBeanDao().delete(user);
                            BlueConnectionUtil.getInstance().setUser(null);
                            // DELETE_ACCOUNT is posted before Bluetooth devices are disconnected
                            // and before the WebSocket, token and stored Wi-Fi devices are
                            // cleared. Subscribers running on the posting thread therefore see
                            // those still present.
                            EventBus.getDefault().post(new BlueMessage("DELETE_ACCOUNT"));
                            BleManager.getInstance().disconnectAllDevice();
                            WifiControlManager.getInstance().disconnectWebSocket();
                            SharedPreferencesUtility.saveToken("");
                            DBManager.get().clearWifiDevice();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(R.string.http_network_error);
                    }

                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_END"));
                    }
                });
    }

    //验证是否可以修改邮箱密码
    public void isEmailPassword(LifecycleOwner lifecycleOwner, String account, String code) {
        // Step one of the password reset: the email and trimmed code are sent for checking.
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", account);
        params.put("code", code.trim());

        EasyHttp.post(lifecycleOwner)
                .api(new ResetPwdStep1Api())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<ResetPwdStep1Api.CheckEmail>>() {
                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_START"));
                    }

                    @Override
                    public void onSucceed(HttpData<ResetPwdStep1Api.CheckEmail> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.show(result.getMessage());
                        } else {
                            // On code 1, the returned CheckEmail data rides on an IS_EMAIL_PWD
                            // message, so the screen can move on to resetPwd.
                            EventBus.getDefault().post(new BlueMessage("IS_EMAIL_PWD", result.getData()));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(R.string.http_network_error);
                    }

                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_END"));
                    }
                });
    }

    //重置密码
    public void resetPwd(LifecycleOwner lifecycleOwner, String account, String uuid, String newPwd, String confirmPwd) {
        // Step two sends the email, uuid, new password and confirmation untrimmed. Nothing here
        // compares the two passwords before sending.
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", account);
        params.put("uuid", uuid);
        params.put("newPwd", newPwd);
        params.put("confirmPwd", confirmPwd);

        EasyHttp.post(lifecycleOwner)
                .api(new ResetPwdStep2Api())
                .body(new JsonBody(params))
                .request(new OnHttpListener<HttpData<ResetPwdStep1Api.CheckEmail>>() {
                    @Override
                    public void onStart(Call call) {
                        OnHttpListener.super.onStart(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_START"));
                    }

                    @Override
                    public void onSucceed(HttpData<ResetPwdStep1Api.CheckEmail> result) {
                        if (result.getCode() != 1) {
                            ToastUtils.show(result.getMessage());
                        } else {
                            // On code 1, the returned data is forwarded in a RESET_PWD message.
                            // Failures behave exactly as in step one.
                            EventBus.getDefault().post(new BlueMessage("RESET_PWD", result.getData()));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(R.string.http_network_error);
                    }

                    @Override
                    public void onEnd(Call call) {
                        OnHttpListener.super.onEnd(call);
                        EventBus.getDefault().post(new BlueMessage("HTTP_END"));
                    }
                });
    }

    /**
     * Refreshes the current user from the server outside any screen lifecycle, with no HTTP_START
     * or HTTP_END events and no toasts.
     */
    public void getUserInfo(){
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UserInfoApi())
                .request(new OnHttpListener<HttpData<UserInfo>>() {
                    @Override
                    public void onSucceed(HttpData<UserInfo> result) {
                        // A missing envelope or missing data ends quietly, leaving the stored user
                        // and the WebSocket untouched. The response code is not checked.
                        if(result == null || result.getData() == null){
                            return;
                        }
                        UserInfo userInfo = result.getData();
                        long userGroup = userInfo.getUserGroup();
                        // Needs a current user already set, for example by dealLoginSuccess. The
                        // server's group and mailbox overwrite the local values before the row is
                        // updated.
                        UserBean user = BlueConnectionUtil.getInstance().getUser();
                        user.setDeviceGroupId(userGroup);
                        user.setAccount(userInfo.getUserMailbox());
                        DBManager.get().getUserBeanDao().update(user);
                        // The updated bean is set again as current user, then the WebSocket
                        // connection is started.
                        BlueConnectionUtil.getInstance().setUser(user);
                        WifiControlManager.getInstance().connectWebSocket();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures are only printed, so the stored user keeps its previous group
                        // and account.
                        e.printStackTrace();
                    }
                });
    }
}
