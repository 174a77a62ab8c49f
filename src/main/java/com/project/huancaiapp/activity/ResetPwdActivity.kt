/*
 * Runs the second step of a password reset. The account and code id come from the intent extras,
 * and the new password is collected twice. The submit button is enabled only while both fields are
 * non-empty; `checkInput` runs once at creation and again after every edit. Two eye icons show or
 * mask each field independently. Tapping submit sends `UserRequests.resetPwd` only if both entries
 * match, and a `RESET_PWD` event shows a success toast and closes the screen.
 */
package com.project.huancaiapp.activity

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.hjq.toast.ToastUtils
import com.project.huancaiapp.R
import com.project.huancaiapp.databinding.ActivityResetPwdBinding
import com.project.huancaiapp.utils.UserRequests
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.afterTextChange
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.KeyboardUtils

class ResetPwdActivity : BaseBindingActivity<ActivityResetPwdBinding>() {

    /**
     * Each flag flips on every tap of its own eye icon: true shows plain text, false applies
     * password masking.
     */
    private var isPwdVisible = false
    private var isConfirmPwdVisible = false
    /**
     * Both values default to an empty string when the extra is missing, and are still sent as-is
     * in the reset request.
     */
    private var account = ""
    private var msgCodeUUid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Runs once before any text change, so the button starts disabled and dimmed when the
        // fields are empty.
        checkInput()
        addListener()
    }

    private fun initView() {
        account = intent.getStringExtra("account") ?: ""
        msgCodeUUid = intent.getStringExtra("codeUUid") ?: ""
    }

    private fun addListener() {
        mBinding.etPwd.afterTextChange{
            checkInput()
        }
        mBinding.etPwdConfirm.afterTextChange{
            checkInput()
        }
        mBinding.ivPwdState.clickNoRepeat{
            isPwdVisible = !isPwdVisible
            if (isPwdVisible) {
                mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_show)
            } else {
                mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_hide)
            }
            // Swapping the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            mBinding.etPwd.setSelection(mBinding.etPwd.text.length)

        }
        mBinding.ivPwdConfirmState.clickNoRepeat{
            isConfirmPwdVisible = !isConfirmPwdVisible
            if (isConfirmPwdVisible) {
                mBinding.etPwdConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPwdConfirmState.setImageResource(R.drawable.ic_eye_show)
            } else {
                mBinding.etPwdConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPwdConfirmState.setImageResource(R.drawable.ic_eye_hide)
            }

            mBinding.etPwdConfirm.setSelection(mBinding.etPwdConfirm.text.length)
        }
        mBinding.tvSure.clickNoRepeat{
            // Only an exact string match submits; for example, "abc1" against "abc2" shows the
            // mismatch toast and sends nothing.
            if (TextUtils.equals(mBinding.etPwd.text.toString(), mBinding.etPwdConfirm.text.toString())) {
                UserRequests.getInstance().resetPwd(
                    this,
                    account,
                    msgCodeUUid,
                    mBinding.etPwd.text.toString(),
                    mBinding.etPwdConfirm.text.toString()
                )
            } else {
                ToastUtils.show(R.string.password_not_same)
            }
        }
    }

    private fun checkInput() {
        // Only emptiness is checked here; whether the two entries match is checked on tap, and no
        // length rule is applied.
        if (mBinding.etPwd.text.isNotEmpty() && mBinding.etPwdConfirm.text.isNotEmpty()) {
            mBinding.tvSure.isEnabled = true
            mBinding.tvSure.alpha = 1f
        } else {
            mBinding.tvSure.isEnabled = false
            mBinding.tvSure.alpha = 0.5f
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "HTTP_START" -> {
                showLoading("", true)
            }

            "HTTP_END" -> {
                dismissLoading()
            }

            "RESET_PWD" -> {
                // Closes the loading dialog before showing the success toast and finishing.
                dismissLoading()
                ToastUtils.show(getString(R.string.reset_pwd_success))
                finish()
            }
        }
    }

    override fun initViewBinding(): ActivityResetPwdBinding {
        return ActivityResetPwdBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int = R.string.set_password

    override fun isKeyboardEnable(): Boolean = true

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the screen stops being visible.
        KeyboardUtils.hideSoftInput(this)
    }
}
