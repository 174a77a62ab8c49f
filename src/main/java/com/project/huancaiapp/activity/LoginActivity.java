/*
 * Drives a login screen that signs in either with an email verification code or with a password.
 * Tab clicks set loginByCode, and loginClick then checks the matching fields and the agreement
 * checkbox before handing the account and secret to UserRequests. Results come back as BlueMessage
 * events in onEvent, which show or hide loading, finish the screen, or start the resend countdown.
 * The countdown runs on mHandler, a main-looper Handler that reposts itself once a second, and its
 * pending messages are cleared in onDestroy. The terms and privacy links are fetched once at
 * creation and stored for later use.
 */
package com.project.huancaiapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.ActivityLoginBinding;
import com.project.huancaiapp.https.PrivacyApi;
import com.project.huancaiapp.utils.SetAgreementUtils;
import com.project.huancaiapp.utils.UserRequests;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.UserBean;
import com.th.common.http.model.HttpData;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.KeyboardUtils;
import com.th.common.utils.SharedPreferencesUtility;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> {
    /**
     * Picks the branch loginClick takes and which request it sends; only the two tab click
     * listeners change it.
     */
    private boolean loginByCode = true;
    /**
     * Seconds left before a code can be sent again; while counting, the button shows values 59
     * down to 1, and it is reset to 60 only when the countdown stops.
     */
    private int timeCount = 60;
    //发送验证码倒计时
    private final int MSG_WHAT_COUNTDOWN = 1;

    /**
     * Posted when timeCount reaches zero, to re-enable the send button and restore its label.
     */
    private final int MSG_WHAT_STOP_COUNTDOWN = 2;
    private boolean isPwdVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        addListener();
        initPrivacy();
    }

    @Override
    public ActivityLoginBinding initViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Posts the app language and, on success, stores the user agreement and privacy policy URLs in
     * shared preferences; if the response has no data, the previously stored URLs are kept.
     */
    private void initPrivacy() {
        Map<String, Object> param = new HashMap<>();
        param.put("appLanguage", AppUtils.INSTANCE.getHttpApiLanguageParam());
        EasyHttp.post(this).api(new PrivacyApi()).body(new JsonBody(param)).request(new HttpCallback<HttpData<PrivacyApi.PrivacyBean>>(this) {
            @Override
            public void onSucceed(HttpData<PrivacyApi.PrivacyBean> result) {
                if (result.getData() != null) {
                    SharedPreferencesUtility.setUseUrl(LoginActivity.this, result.getData().getUserAgreement());
                    SharedPreferencesUtility.setPrivacyUrl(LoginActivity.this, result.getData().getPrivacyPolicy());
                }
            }
        });
    }

    private void initView() {
        mBinding.layoutToolbar.ivLeft.setVisibility(View.GONE);
        mBinding.layoutToolbar.tvTitle.setTextColor(getResColor(R.color.white));
        mBinding.ivUser.setColorFilter(getResColor(R.color.white));
        mBinding.ivPwd.setColorFilter(getResColor(R.color.white));
        mBinding.ivPwd2.setColorFilter(getResColor(R.color.white));
        // Prefills the account field from the connected user, if there is one, and puts the cursor
        // after the text so that typing appends to it.
        UserBean user = BlueConnectionUtil.getInstance().getUser();
        mBinding.etUser.requestFocus();
        if (user != null) {
            mBinding.etUser.setText(user.getAccount());
            mBinding.etUser.setSelection(user.getAccount().length());
        }
        SetAgreementUtils.Companion.getInstance().setClickSpan(mBinding.tvLoginAgree);
    }

    private void addListener() {
        mBinding.rlVerification.setOnClickListener(v -> {
            loginByCode = true;
            mBinding.tvVerificationCode.setTextColor(getResColor(R.color.white));
            mBinding.tvPassword.setTextColor(getResColor(R.color.color_ffffff_alpha60));
            mBinding.vVerificationLine.setVisibility(View.VISIBLE);
            mBinding.vPwdLine.setVisibility(View.GONE);
            mBinding.rlInputCode.setVisibility(View.VISIBLE);
            mBinding.llInputPwd.setVisibility(View.GONE);
        });

        mBinding.rlPassword.setOnClickListener(v -> {
            loginByCode = false;
            mBinding.tvVerificationCode.setTextColor(getResColor(R.color.color_ffffff_alpha60));
            mBinding.tvPassword.setTextColor(getResColor(R.color.white));
            mBinding.vVerificationLine.setVisibility(View.GONE);
            mBinding.vPwdLine.setVisibility(View.VISIBLE);
            mBinding.rlInputCode.setVisibility(View.GONE);
            mBinding.llInputPwd.setVisibility(View.VISIBLE);
        });

        // Only checks that the account field is non-empty before asking for a code; the button is
        // disabled later, by the countdown, and only after a SEND_CODE_SUCCESS event arrives.
        ClickUtils.applySingleDebouncing(mBinding.tvSend, (view) -> {
            if (TextUtils.isEmpty(mBinding.etUser.getText())) {
                ToastUtils.show(R.string.email_can_not_empty);
                return;
            }
            UserRequests.getInstance().sendEmailCode(this, mBinding.etUser.getText().toString(), 0) ;
            mBinding.etCode.requestFocus();
        });
        ClickUtils.applySingleDebouncing(mBinding.tvLogin, (view) -> {
            KeyboardUtils.hideSoftInput(this);
            loginClick();
        });
        ClickUtils.applySingleDebouncing(mBinding.ivPwdState, (view) -> {
            isPwdVisible = !isPwdVisible;
            if (isPwdVisible) {
                //切换成显示密码
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivPwdState.setImageResource(R.drawable.icon_eye_show);
            } else {
                //切换成隐藏密码
                mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.ivPwdState.setImageResource(R.drawable.icon_eye_hide);
            }
            //光标移到文本末尾
            Editable pwd = mBinding.etPassword.getText();
            // TextUtils.isEmpty also covers a null Editable, in which case the cursor is placed at
            // 0.
            mBinding.etPassword.setSelection(!TextUtils.isEmpty(pwd)?pwd.length():0);
        });
        ClickUtils.applySingleDebouncing(mBinding.rlAgreement, (view) -> mBinding.cbAgree.setChecked(!mBinding.cbAgree.isChecked()));
    }

    /**
     * Checks the account first, then the code or password. The first empty field shows its toast
     * and stops the method, so at most one message appears and nothing is sent.
     */
    private void loginClick() {
        if (loginByCode) {
            if (TextUtils.isEmpty(mBinding.etUser.getText())) {
                ToastUtils.show(R.string.email_can_not_empty);
                return;
            }
            if (TextUtils.isEmpty(mBinding.etCode.getText())) {
                ToastUtils.show(R.string.verification_code_empty_tip);
                return;
            }

            if (!mBinding.cbAgree.isChecked()) {
                // If the agreement is unchecked, the dialog's confirm callback ticks the box and
                // logs in with the field values read at the moment of confirming. Returning null
                // satisfies the Kotlin Function0<Unit> signature.
                SetAgreementUtils.Companion.getInstance().showAgreementDialog(this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mBinding.cbAgree.setChecked(true);
                        UserRequests.getInstance().emailCodeLogin(LoginActivity.this, mBinding.etUser.getText().toString(), mBinding.etCode.getText().toString());
                        return null;
                    }
                }, () -> {
                    return null;
                });
            } else {
                UserRequests.getInstance().emailCodeLogin(this, mBinding.etUser.getText().toString(), mBinding.etCode.getText().toString());
            }
        } else {
            if (TextUtils.isEmpty(mBinding.etUser.getText())) {
                ToastUtils.show(R.string.email_can_not_empty);
                return;
            }
            if (TextUtils.isEmpty(mBinding.etPassword.getText())) {
                ToastUtils.show(R.string.password_empty_tip);
                return;
            }

            if (!mBinding.cbAgree.isChecked()) {
                SetAgreementUtils.Companion.getInstance().showAgreementDialog(this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mBinding.cbAgree.setChecked(true);
                        UserRequests.getInstance().pwdLogin(LoginActivity.this, mBinding.etUser.getText().toString(), mBinding.etPassword.getText().toString());
                        return null;
                    }
                }, () -> {
                    return null;
                });
            } else {
                UserRequests.getInstance().pwdLogin(this, mBinding.etUser.getText().toString(), mBinding.etPassword.getText().toString());
            }
        }
    }

    /**
     * Reacts to event types by their string value; types not listed here are ignored after the
     * base class has handled them.
     */
    @Override
    public void onEvent(BlueMessage blueMessage) {
        super.onEvent(blueMessage);
        switch (blueMessage.getType()) {
            case "SEND_CODE_SUCCESS":
                // Drops any pending tick before starting, so repeated success events never run two
                // countdown chains at once.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessage(MSG_WHAT_COUNTDOWN);
                break;
            // Closes the loading dialog before finishing, so it does not outlive the activity.
            case "LOGIN_SUCCESS":
                dismissLoading();
                finish();
                break;
            case "HTTP_START":
                // Shows a loading dialog with an empty message; HTTP_END or LOGIN_SUCCESS later
                // dismisses it.
                showLoading("", true);
                break;
            case "HTTP_END":
                dismissLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public int titleResId() {
        return R.string.sign_in;
    }

    @Override
    public boolean showTitleRightView() {
        return false;
    }

    @Override
    public int rightImgResId() {
        return R.drawable.ic_close_white;
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        // Removes queued ticks before teardown; otherwise a delayed message could reach
        // handleMessage and touch the binding of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void rightClick() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public boolean isKeyboardEnable() {
        return true;
    }

    /**
     * Back moves the whole task to the background instead of finishing, so this screen stays on
     * top until login succeeds or rightClick closes it.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Is created at construction time, before onCreate, so it already exists when onEvent or
     * onDestroy uses it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick decrements first and then shows the new value: starting from 60, the first
            // tick shows "59s", and after 59 more ticks, about a minute later, timeCount reaches
            // 0.
            if (msg.what == MSG_WHAT_COUNTDOWN) {
                timeCount--;
                // At zero, the stop handling is posted as a separate message instead of
                // rescheduling another tick, which ends the chain of delayed messages.
                if (timeCount <= 0) {
                    sendEmptyMessage(MSG_WHAT_STOP_COUNTDOWN);
                } else {
                    mBinding.tvSend.setEnabled(false);
                    mBinding.tvSend.setText(String.format("%ds", timeCount));
                    sendEmptyMessageDelayed(MSG_WHAT_COUNTDOWN,1000);
                }
            }else if(msg.what == MSG_WHAT_STOP_COUNTDOWN){
                // Restores the full 60 seconds, so the next successful send counts down from the
                // start again.
                timeCount = 60;
                mBinding.tvSend.setEnabled(true);
                mBinding.tvSend.setText(R.string.send);
            }
        }
    };

    @Override
    public boolean finishWhileSaveInstanceState() {
        return false;
    }
}
