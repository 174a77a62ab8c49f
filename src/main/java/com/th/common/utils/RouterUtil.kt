/*
 * Opens pages through the Router library by a "host/path" string. The companion holds one lazily
 * created instance and the host and path constants. Each method builds a request from an optional
 * Context or Fragment, the path, and an optional Bundle, request code or pair of actions, then
 * starts it. Callers go through instance and pick the overload that matches what they hold.
 */
package com.th.common.utils

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.Action

/**
 * 基于[Router]的跳转工具类
 */
class RouterUtil private constructor() {
    companion object {
        /**
         * Created on first access under a lock, so every thread gets the same object, and the
         * private constructor leaves this as the only way to get one.
         */
        val instance: RouterUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RouterUtil()
        }

        //各个模块在这里定义
        const val MODULE_APP_HOST = "app"
        const val MODULE_AUTOMATIC_HOST = "automatic"
        const val MODULE_GROUP_HOST = "group"
        const val MODULE_COMMON_HOST = "common"
        const val MODULE_HC_HOST = "hc"
        const val MODULE_QC_HOST = "qc"
        const val MODULE_PIR_HOST = "pir"

        //各个页面的path在这里统一维护，方便查找
        const val PATH_LOGIN = "$MODULE_APP_HOST/login" //登录页
        /**
         * Each path is its module host, a slash and the page name, for example PATH_RESET_PWD is
         * "app/resetPwd". The whole string is what hostAndPath receives.
         */
        const val PATH_RESET_PWD = "$MODULE_APP_HOST/resetPwd" //重置密码
        const val PATH_CHECK_ACCOUNT = "$MODULE_APP_HOST/checkAccount" // 验证账号
        const val PATH_MAIN = "$MODULE_APP_HOST/main" //Main activity
        const val PATH_SETTING = "$MODULE_APP_HOST/setup" //设置页
        const val PATH_ABOUT = "$MODULE_APP_HOST/about" //关于页
        const val PATH_OTA = "$MODULE_APP_HOST/ota" //ota升级页
        const val PATH_ADD_DEVICE = "$MODULE_APP_HOST/addDevice" // 添加设备页面
        const val PATH_WEB = "$MODULE_APP_HOST/webPage" // 通用跳h5页面
        const val PATH_WIFI_CONFIG = "$MODULE_APP_HOST/wifiConfig" //wifi配网
        /**
         * Both group device chooser pages sit under the app host, not the group host.
         */
        const val PATH_CHOOSE_GROUP_DEVICE =
            "$MODULE_APP_HOST/chooseGroupDevice" // 群组添加设置页面
        const val PATH_CHOOSE_EDIT_GROUP_DEVICE =
            "$MODULE_APP_HOST/chooseEditGroupDevice" // 群组添加设置编辑页面
        /**
         * From here each block uses its own module host, for example PATH_EDIT_AUTOMATIC is
         * "automatic/editAutomatic".
         */
        const val PATH_EDIT_AUTOMATIC = "$MODULE_AUTOMATIC_HOST/editAutomatic"  // 自动化编辑页面
        const val PATH_DEVICE_ACTION = "$MODULE_AUTOMATIC_HOST/deviceAction"   // 联动设置页面
        const val PATH_MULTI_SELECT_WIFI_DEVICE =
            "$MODULE_AUTOMATIC_HOST/multiSelectWifiDevice"  // 多选wifi设备页面
        const val PATH_SELECT_DEVICE = "$MODULE_AUTOMATIC_HOST/selectDevice"  // 选择设备页面
        const val PATH_AUTOMATIC_EDIT_MORNING_NIGHT =
            "$MODULE_AUTOMATIC_HOST/editMorningNight"  // 晨起，夜归模板页面
        const val PATH_ADD_AUTOMATIC_SCENE =
            "$MODULE_AUTOMATIC_HOST/addAutomaticScene"  // 添加联动场景页面
        const val PATH_ONE_KEY_EXECUTION_LIST =
            "$MODULE_AUTOMATIC_HOST/oneKeyExecutionList"  // 一键执行页面

        // 群组
        const val PATH_GROUP_CONTROL = "$MODULE_GROUP_HOST/common_control"   // 群组控制
        const val PATH_GROUP_DEVICE_MANAGE = "$MODULE_GROUP_HOST/device_manage"  // 群组设备管理页面

        //恒风
        const val PATH_HC_CONTROL = "$MODULE_HC_HOST/control"
        /**
         * The hc, qc and pir blocks repeat the page names control and deviceInfo, so only the host
         * tells them apart, as in "hc/control" versus "qc/control".
         */
        const val PATH_HC_DIY = "$MODULE_HC_HOST/diy"
        const val PATH_HC_DEVICE_INFO = "$MODULE_HC_HOST/deviceInfo"

        //触控
        const val PATH_QC_CONTROL = "$MODULE_QC_HOST/control"
        const val PATH_QC_DEVICE_INFO = "$MODULE_QC_HOST/deviceInfo"

        //人体触发
        const val PATH_PIR_CONTROL = "$MODULE_PIR_HOST/control"
        const val PATH_PIR_TIME = "$MODULE_PIR_HOST/time"
        const val PATH_PIR_DEVICE_INFO = "$MODULE_PIR_HOST/deviceInfo"
    }

    /**
     * 最普通的使用方式
     */
    fun routerActivity(path: String) {
        // No Context or Fragment is passed, so the page to start from is left to Router.
        Router.with().hostAndPath(path).forward()
    }

    fun routerActivity(context: Context, path: String) {
        Router.with(context).hostAndPath(path).forward()
    }

    fun routerActivity(fragment: Fragment, path: String) {
        Router.with(fragment).hostAndPath(path).forward()
    }

    /**
     * 把目标页面需要的参数放在bundle中，打包过去
     */
    fun routerActivity(path: String, bundle: Bundle) {
        // putAll adds every entry of the bundle to the request, so the target page reads them
        // under the same keys.
        Router.with().hostAndPath(path).putAll(bundle).forward()
    }

    fun routerActivity(context: Context, path: String, bundle: Bundle) {
        Router.with(context).hostAndPath(path).putAll(bundle).forward()
    }

    fun routerActivity(fragment: Fragment, path: String, bundle: Bundle) {
        Router.with(fragment).hostAndPath(path).putAll(bundle).forward()
    }

    /**
     * 需要接受结果 - 带requestCode跳转
     */
    fun routerActivityForResult(
        context: Context,
        path: String,
        requestCode: Int,
        bundle: Bundle
    ) {
        // The result is matched by this request code, so callers need distinct codes to tell
        // replies apart. Only Context versions exist for results.
        Router.with(context).hostAndPath(path).putAll(bundle)
            .requestCode(requestCode).forward()
    }

    fun routerActivityForResult(
        context: Context,
        path: String,
        requestCode: Int
    ) {
        Router.with(context)
            .hostAndPath(path).requestCode(requestCode).forward()
    }

    /**
     * 自定义跳转方式 - Action 可自定义任何跳转的逻辑,最后navigate
     */
    fun routerActivityWithAction(
        path: String,
        beforeAction: Action,
        afterAction: Action
    ) {
        // Unlike the overloads above, this one ends with navigate() instead of forward() and gives
        // Router the two actions to run around the jump. The value navigate() returns is dropped.
        Router.with()
            .hostAndPath(path)
            .beforeAction(beforeAction)
            .afterAction(afterAction)
            .navigate()
    }

    fun routerActivityWithAction(
        context: Context,
        path: String,
        beforeAction: Action?,
        afterAction: Action?
    ) {
        Router.with(context)
            .hostAndPath(path)
            .beforeAction(beforeAction)
            .afterAction(afterAction)
            .navigate()
    }

    fun routerActivityWithAction(
        path: String,
        bundle: Bundle,
        beforeAction: Action,
        afterAction: Action
    ) {
        // The builder calls only collect the request, so the order of putAll and the actions does
        // not matter. The jump happens at navigate().
        Router.with()
            .hostAndPath(path)
            .putAll(bundle)
            .beforeAction(beforeAction)
            .afterAction(afterAction)
            .navigate()
    }

    fun routerActivityWithAction(
        context: Context,
        path: String,
        bundle: Bundle,
        beforeAction: Action,
        afterAction: Action
    ) {
        Router.with(context)
            .hostAndPath(path)
            .putAll(bundle)
            .beforeAction(beforeAction)
            .afterAction(afterAction)
            .navigate()
    }

    /**
     * There is no Fragment variant without a bundle, so a Fragment caller with no extras passes an
     * empty Bundle.
     */
    fun routerActivityWithAction(
        fragment: Fragment,
        path: String,
        bundle: Bundle,
        beforeAction: Action,
        afterAction: Action
    ) {
        Router.with(fragment)
            .hostAndPath(path)
            .putAll(bundle)
            .beforeAction(beforeAction)
            .afterAction(afterAction)
            .navigate()
    }

}
