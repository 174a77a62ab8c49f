/*
 * Builds the tappable user-agreement and privacy-policy links shown on the login screen and in a
 * consent dialog. A single lazily created instance styles a text view by finding each link phrase
 * inside a longer tip string and putting a click span and a colour span over that range. Each
 * click span opens the in-app web page route with a URL from shared preferences, or from the
 * bundled privacy.json asset when none is stored. showAgreementDialog must show the dialog before
 * its message view can be restyled.
 */
package com.project.huancaiapp.utils

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.project.huancaiapp.R
import com.project.huancaiapp.https.PrivacyApi
import com.th.common.CaiApplication
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.StringUtils

/**
 * @Description  隐私政策＋用户协议
 */
class SetAgreementUtils private constructor() {

    companion object {

        /**
         * Created once on first access; the synchronized lazy lock stops concurrent first calls
         * from building two instances.
         */
        val instance: SetAgreementUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SetAgreementUtils()
        }

        /**
         * Parses the bundled asset into the same bean the server request uses; it is read afresh
         * on every fallback click.
         */
        private fun loadLocalData(): PrivacyApi.PrivacyBean{
            val content = StringUtils.readAssets2String("privacy.json")
            return Gson().fromJson(content, PrivacyApi.PrivacyBean::class.java)
        }
    }

    // 设置登陆页面的协议
    fun setClickSpan(textView: TextView) {
        val context = CaiApplication.getInstance()
        val allTips = context.getString(R.string.login_agree_tip)
        val userAgreement = context.getString(R.string.login_user_agreement)
        val privacyPolicy = context.getString(R.string.login_privacy_policy)
        val spannable = SpannableStringBuilder(allTips)
        // Both phrases must appear in the tip, or indexOf yields -1 and setSpan throws; for
        // example, a 14-character phrase found at 9 is styled over 9 to 23.
        val agreementStart = allTips.indexOf(userAgreement)
        val privacyPolicyStart = allTips.indexOf(privacyPolicy)
        spannable.setSpan(ClickUser(), agreementStart, agreementStart + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.white)), agreementStart, agreementStart + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ClickPrivacy(), privacyPolicyStart, privacyPolicyStart + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.white)), privacyPolicyStart, privacyPolicyStart + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        // LinkMovementMethod routes taps to the ClickableSpan objects, and the transparent
        // highlight hides the tint a tapped link would get.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = context.resources.getColor(R.color.transparent)
    }

    // 弹窗提示协议
    fun showAgreementDialog(activity: Activity, agree: () -> Unit, reject: () -> Unit){
        // A finishing or destroyed activity cannot host a dialog, so nothing is shown and neither
        // callback runs.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val tip = activity.getString(R.string.login_agree_tip)
        val leftName = activity.getString(R.string.disagree)
        val rightName = activity.getString(R.string.agree)
        // reject goes with the disagree label and agree with the agree label, so each callback
        // follows its button text.
        val dialog = DialogUtils.showConfirmDialog(activity, tip,leftName, rightName, reject, agree)
        // Relies on the dialog layout holding tv_tip_msg; the plain tip passed above is then
        // replaced by the styled read_agree_tip text.
        val tvTip = dialog.findViewById<TextView>(R.id.tv_tip_msg)
        setDialogClickSpan(tvTip)
    }

    // 设置Dialog协议点击事件
    private fun setDialogClickSpan(textView: TextView) {
        val context = CaiApplication.getInstance()
        // Same steps as setClickSpan, but with the dialog's own tip string and the color_00A3F8
        // link colour instead of white.
        val allTips = context.getString(R.string.read_agree_tip)
        val userAgreement = context.getString(R.string.login_user_agreement)
        val privacyPolicy = context.getString(R.string.login_privacy_policy)
        val spannable = SpannableStringBuilder(allTips)
        val agreementStart = allTips.indexOf(userAgreement)
        val privacyPolicyStart = allTips.indexOf(privacyPolicy)
        spannable.setSpan(ClickUser(), agreementStart, agreementStart + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_00A3F8)), agreementStart, agreementStart + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ClickPrivacy(), privacyPolicyStart, privacyPolicyStart + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_00A3F8)), privacyPolicyStart, privacyPolicyStart + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = context.resources.getColor(R.color.transparent)
    }

    class ClickUser : ClickableSpan() {
        override fun onClick(widget: View) {
            var url = SharedPreferencesUtility.getUseUrl()
            // TextUtils.isEmpty treats null and the empty string alike, so either falls back to
            // the asset's userAgreement address.
            if (TextUtils.isEmpty(url)) {
                url = loadLocalData().userAgreement
            }
            RouterUtil.instance.routerActivity("app/webPage", Bundle().apply {
                putString("webUrl", url)
            })
        }
    }

    class ClickPrivacy : ClickableSpan() {
        override fun onClick(widget: View) {
            // Mirrors ClickUser but reads the stored privacy URL and falls back to the asset's
            // privacyPolicy address.
            var url = SharedPreferencesUtility.getPrivacyUrl()
            if (TextUtils.isEmpty(url)) {
                url = loadLocalData().privacyPolicy
            }
            RouterUtil.instance.routerActivity("app/webPage", Bundle().apply {
                putString("webUrl", url)
            })
        }
    }

}
