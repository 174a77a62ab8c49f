/*
 * Gathers app-wide helpers that read package, resource, locale and manifest meta-data through the
 * CaiApplication singleton, so none of them needs a caller-supplied Context except pickWifi. The
 * language helpers chain: getSystemLanguage feeds getHttpApiLanguageParam. The two channel helpers
 * share one pattern: a built-in default that a manifest meta-data key may override.
 */
package com.th.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.th.common.CaiApplication
import com.th.common.R

object AppUtils {

    /**
     * Prefixes "V" on request, so a version name of 2.3 gives "V2.3", and any lookup failure falls
     * back to "1.0.0" or "V1.0.0".
     */
    fun getAppVersionName(hasV: Boolean): String {
        return try {
            val packageManager = CaiApplication.getInstance().getPackageManager()
            val packInfo = packageManager.getPackageInfo(CaiApplication.getInstance().getPackageName(), 0)

            val versionName = packInfo.versionName
            return if (hasV) "V$versionName" else versionName
        } catch (e: Exception) {
            e.printStackTrace()
            return if (hasV) "V1.0.0" else "1.0.0"
        }
    }

    fun getStatusBarHeight(): Int {
        val res = CaiApplication.getInstance().getResources()
        var result = 0
        // The height is looked up by its platform dimen name in the "android" package, because it
        // is not a public resource constant.
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        //根据资源ID获取响应的尺寸值
        result = res.getDimensionPixelSize(resourceId)
        return result
    }


    fun getNavBarHeight(): Int {
        val res = CaiApplication.getInstance().getResources()
        val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimen, and the method then reports
        // 0 pixels.
        if (resourceId != 0) {
            //获取NavigationBar的高度
            return res.getDimensionPixelSize(resourceId)
        }
        return 0
    }



    fun getSystemLanguage(): String {
        // From Android N the configuration holds a locale list, and the first entry is the user's
        // top choice; older versions expose only the single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            CaiApplication.getInstance().resources.configuration.locales[0].language
        } else{
            CaiApplication.getInstance().resources.configuration.locale.language
        }

    }

    fun getString(resId: Int): String {
       return CaiApplication.getInstance().resources.getString(resId)
    }

    //获取系统语言，转换成接口需要的语言
    fun getHttpApiLanguageParam(): String {
        var languageStr = getSystemLanguage()
        Log.i("JoyLight", "--languageStr---$languageStr")
        // Substring checks run in this order and the first hit wins, so "zh" gives "ZH", "fr"
        // gives "FR", and an unlisted language such as "ko" falls through to "EN".
        return when {
            languageStr.contains("zh") -> {
                "zh".uppercase()
            }
            languageStr.contains("de") -> {
                "de".uppercase()
            }
            languageStr.contains("es") -> {
                "es".uppercase()
            }
            languageStr.contains("fr") -> {
                "fr".uppercase()
            }
            languageStr.contains("it") -> {
                "it".uppercase()
            }
            languageStr.contains("ja") -> {
                "ja".uppercase()
            }
            else -> {
                "en".uppercase()
            }
        }
    }


    //获取APP channel 的host地址
    fun getAppChannelHost(): String {
        var channel = "https://cloud.v2.iotcloud.example/"
        try {
            val appInfo = CaiApplication.getInstance().packageManager
                .getApplicationInfo(
                    CaiApplication.getInstance().packageName,
                    PackageManager.GET_META_DATA
                )
            // The CHANNEL_HOST meta-data entry replaces the default only when present; a missing
            // key leaves the default in place.
            val channelAppid = appInfo.metaData.getString("CHANNEL_HOST")
            if (channelAppid != null) {
                channel = channelAppid
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.e("JoyLight", "channel-----$channel")
        return channel
    }

    //获取APP channel 的websocket地址
    fun getAppChannelSocket(): String {
        var channel = "wss://cloud.v2.iotcloud.example/iot"
        try {
            val appInfo = CaiApplication.getInstance().packageManager
                .getApplicationInfo(
                    CaiApplication.getInstance().packageName,
                    PackageManager.GET_META_DATA
                )
            // Same override rule as getAppChannelHost, using the CHANNEL_WEBSOCKET key.
            val channelAppid = appInfo.metaData.getString("CHANNEL_WEBSOCKET")
            if (channelAppid != null) {
                channel = channelAppid
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.e("JoyLight", "channel--socket---$channel")
        return channel
    }

    fun pickWifi(context: Context) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context, which would otherwise throw.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }


    fun copyText(text:CharSequence) {
        val cm = CaiApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label comes from the app_label string resource, and the text is placed as plain
        // text.
        val mClipData = ClipData.newPlainText(CaiApplication.getInstance().getString(R.string.app_label), text)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
    }


    /***
     * 判断是否是测试环境
     */
    val isDev:Boolean
        get() {
            // Re-evaluated on every access: true whenever the package name contains "test"
            // anywhere.
            val pName : String =CaiApplication.getInstance().packageName
            return pName.contains("test")
        }
}
