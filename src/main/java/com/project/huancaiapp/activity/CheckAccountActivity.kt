/*
 * Runs the first step of a password reset: the user enters an account, requests a verification
 * code, then submits the code for checking. Button taps call `UserRequests`, and results come back
 * as `BlueMessage` events in `onEvent`. A `SEND_CODE_SUCCESS` event starts a countdown on a
 * main-looper `Handler` that keeps the send button disabled. An `IS_EMAIL_PWD` event stops the
 * countdown and routes to `app/resetPwd` with the account and code id.
 */
package com.project.huancaiapp.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.hjq.toast.ToastUtils
import com.project.huancaiapp.R
import com.project.huancaiapp.databinding.ActivityCheckAccountBinding
import com.project.huancaiapp.https.ResetPwdStep1Api
import com.project.huancaiapp.utils.UserRequests
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.KeyboardUtils
import com.th.common.utils.RouterUtil

class CheckAccountActivity : BaseBindingActivity<ActivityCheckAccountBinding>() {

    /**
     * Seconds left before another code can be requested; the stop message sets it back to 60.
     */
    private var timeCount = 60
    private val MSG_WHAT_COUNTDOWN = 1
    private val MSG_WHAT_STOP_COUNTDOWN = 2
    /**
     * Each countdown message decrements `timeCount` and reschedules itself one second later, so a
     * run shows 59s, 58s down to 1s. When the count reaches 0, it posts the stop message, which
     * re-enables the button and restores its label.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_WHAT_COUNTDOWN) {
                timeCount--
                if (timeCount <= 0) {
                    sendEmptyMessage(MSG_WHAT_STOP_COUNTDOWN)
                } else {
                    mBinding.tvSend.isEnabled = false
                    mBinding.tvSend.text = "%ds".format(timeCount)
                    sendEmptyMessageDelayed(MSG_WHAT_COUNTDOWN, 1000)
                }
            } else if (msg.what == MSG_WHAT_STOP_COUNTDOWN) {
                timeCount = 60
                mBinding.tvSend.isEnabled = true
                mBinding.tvSend.setText(R.string.send)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun initView() {
        // Prefills the account field with the connected user's account and puts the cursor at its
        // end; if there is no user, the field stays empty.
        BlueConnectionUtil.getInstance().user?.apply {
            mBinding.etUser.setText(this.account.toString())
            mBinding.etUser.setSelection(this.account.length)
        }
    }

    private fun addListener() {
        mBinding.tvSend.clickNoRepeat{
            if (mBinding.etUser.text.isNullOrEmpty()) {
                ToastUtils.show(R.string.email_can_not_empty)
                return@clickNoRepeat
            }
            // The countdown is not started here; it starts only when the `SEND_CODE_SUCCESS` event
            // arrives.
            UserRequests.getInstance().sendEmailCode(this,mBinding.etUser.text.toString(),0)
            mBinding.etCode.requestFocus()
        }
        mBinding.tvNext.clickNoRepeat{
            if (mBinding.etUser.text.isNullOrEmpty()) {
                ToastUtils.show(R.string.email_can_not_empty)
                return@clickNoRepeat
            }
            if (mBinding.etCode.text.isNullOrEmpty()) {
                ToastUtils.show(R.string.verification_code_empty_tip)
                return@clickNoRepeat
            }
            KeyboardUtils.hideSoftInput(this)
            // The check result comes back as an `IS_EMAIL_PWD` event carrying a `CheckEmail`
            // value.
            UserRequests.getInstance().isEmailPassword(this,mBinding.etUser.text.toString(),mBinding.etCode.text.toString())
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "HTTP_START" -> { showLoading("", true) }
            "HTTP_END" -> { dismissLoading() }
            "SEND_CODE_SUCCESS" -> {
                mHandler.sendEmptyMessage(MSG_WHAT_COUNTDOWN)
            }
            "IS_EMAIL_PWD" -> {
                // Clears any pending tick first, so a queued countdown message cannot decrement
                // again after the reset.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendEmptyMessage(MSG_WHAT_STOP_COUNTDOWN)
                // The cast expects a `ResetPwdStep1Api.CheckEmail` value; any other type throws.
                val checkEmail = blueMessage.value as ResetPwdStep1Api.CheckEmail
                val bundle = Bundle()
                // The keys "account" and "codeUUid" must match the extras that `ResetPwdActivity`
                // reads.
                bundle.putString("account",checkEmail.email)
                bundle.putString("codeUUid",checkEmail.uuid)
                RouterUtil.instance.routerActivity(this,"app/resetPwd",bundle)
            }
            "RESET_PWD" -> {
                // When a `RESET_PWD` event reaches this screen, it closes too.
                finish()
            }
        }
    }
    override fun initViewBinding(): ActivityCheckAccountBinding {
        return ActivityCheckAccountBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int = R.string.set_password

    override fun isKeyboardEnable(): Boolean = true

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending countdown messages so the handler does not update views after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
