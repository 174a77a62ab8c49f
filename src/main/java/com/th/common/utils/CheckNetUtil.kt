/*
 * Watches connectivity through ConnectivityManager callbacks and mirrors the result into
 * CaiApplication.getInstance().netAvailable, posting MSG_EVENT_NET_AVAILABLE or
 * MSG_EVENT_NET_UNAVAILABLE as a BlueMessage on EventBus. register must be called once to install
 * the callbacks. After that the callbacks drive all updates, and isNetworkConnected is the
 * fallback check they use before declaring loss. The single lazily created instance owns both
 * callback objects.
 */
package com.th.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import com.th.common.CaiApplication
import com.th.common.bean.BlueMessage
import org.greenrobot.eventbus.EventBus

//检测网络的工具类
class CheckNetUtil private constructor() {
    companion object {
        const val TAG = "CheckNetUtil"

        val instance: CheckNetUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CheckNetUtil() }
    }


    /**
     * The request matches Wi-Fi or cellular networks that offer internet and are not restricted,
     * and from M on they must also be validated. From N on, the default-network callback is
     * registered as well, so both callbacks can report the same change.
     */
    fun register() {
        val cm = CaiApplication.getInstance()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        val request: NetworkRequest = builder.build()
        // 7.0增加 registerDefaultNetworkCallback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(defaultNetworkCallback)
        }
        cm.registerNetworkCallback(request, networkCallback)
    }

    // 7.0以上增加 NetworkCallback
    private val defaultNetworkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            CaiApplication.getInstance().netAvailable = true
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
            Log.e(TAG, "--defaultNetworkCallback-onAvailable")
        }

        // netAvailable is set false first and then corrected to true if isNetworkConnected still
        // finds a Wi-Fi or cellular active network, so listeners get unavailable only when nothing
        // usable remains.
        override fun onLost(network: Network) {
            super.onLost(network)
            CaiApplication.getInstance().netAvailable = false
            var isConnected = isNetworkConnected()
            Log.e(TAG, "--defaultNetworkCallback-onLost(network)-----isConnected:$isConnected")
            if (isConnected) {
                CaiApplication.getInstance().netAvailable = true
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
            } else {
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_UNAVAILABLE"))
            }
        }
    }


    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        //网络可用的回调
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.e(TAG, "networkCallback---onAvailable(network)--true")
            Log.e(
                TAG,
                "networkCallback==手机网络==" + NetworkUtils.getNetworkType() + "--" + NetworkUtils.getSSID()
            )
            CaiApplication.getInstance().netAvailable = true
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
        }

        //网络丢失的回调
        override fun onLost(network: Network) {
            super.onLost(network)
            Log.e(TAG, "---onLost(network)--")
            CaiApplication.getInstance().netAvailable = false
            var isConnected = isNetworkConnected()
            Log.e(TAG, "---onLost(network)-----isConnected:$isConnected")
            if (isConnected) {
                CaiApplication.getInstance().netAvailable = true
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_AVAILABLE"))
            } else {
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_NET_UNAVAILABLE"))
            }

        }
    }

    //检测网络
    fun isNetworkConnected(): Boolean {
        var isConnected = false
        val connectivityManager = CaiApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            val networkInfo = connectivityManager.activeNetworkInfo
            isConnected = networkInfo != null && networkInfo.isAvailable
        }else{
            val network = connectivityManager.activeNetwork ?: return false
            val nc = connectivityManager.getNetworkCapabilities(network)
            isConnected =
                    nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ))
        }
        Log.e(TAG, "---isNetworkConnected:$isConnected")
        return isConnected
    }

}
