/*
 * Tracks whether the device has a default network and announces each change. The callback is
 * registered once, in the object's initializer, so tracking begins on the first use of
 * NetworkMonitor. After that, onLost and onAvailable flip isNetworkAvailable and post a
 * PlaceholderEvent on RxBus so listeners can read the flag again.
 */
package com.galviza.audiolive.common.helper

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build.VERSION_CODES
import app.util2.RxBus
import com.melnorix.user.badges.ProviderFunction
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.framework.base.FwApp
import event.PlaceholderEvent

object NetworkMonitor {
    // 网络状态监听
    @SuppressLint("MissingPermission")
    internal val networkCallback = NetworkChangeCallback()

    /**
     * Starts true and stays true if registration fails, since only the callback ever changes it.
     */
    var isNetworkAvailable:Boolean = true
    val lazyHolder = lazy(ProviderFunction(8))

    @TargetApi(VERSION_CODES.LOLLIPOP)
    internal class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            super.onLost(network)
            isNetworkAvailable = false
            RxBus.instance.post(PlaceholderEvent())

        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Capability changes leave both the flag and the bus untouched.
            super.onCapabilitiesChanged(network, networkCapabilities)
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            isNetworkAvailable = true
            RxBus.instance.post(PlaceholderEvent())
        }
    }

    init {
        // 在子线程注册网络回调
        try {
            ThreadHelper.postBackground(Runnable {
                try {
                    val context:Context = FwApp.appContext
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    connectivityManager.registerDefaultNetworkCallback(networkCallback)
                } catch (e: Exception) {
                    // A failed registration is only printed; nothing retries it.
                    e.printStackTrace()
                }
            })
        } catch (_: Exception) {
        }
    }
}
