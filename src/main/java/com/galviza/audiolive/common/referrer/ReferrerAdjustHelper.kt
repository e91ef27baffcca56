/*
 * Holds Adjust attribution and requests a server deep link once installReferrerReceived and
 * requestPending are both true. onReferrerReceived sets requestPending and starts a check, and
 * checkRequest is public so a check can also start after the other flag is set. A mutex serializes
 * checks, and both flags are cleared before the request, so each pair of flags leads to at most
 * one request. The get_server_deeplink preference (default true) is cleared after a request that
 * did not throw. A non-empty result is stored in GlobalNaviHolder and preferences as a "system"
 * deep link and passed to the listener.
 */
package com.galviza.audiolive.common.referrer

import app.api2.ServiceFactory
import app.logging.AppLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.audiolive.common.utils.GlobalNaviHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ReferrerAdjustHelper {
    const val TAG = "ReferrerAdjustHelper"

    private var deeplink: String? = null
    // Attribution (network/campaign/adgroup/creative) from Adjust, sent with the deeplink request.
    var network: String? = null
    var campaign: String? = null
    var adgroup: String? = null
    var creative: String? = null

    //install_referrer是否获取到
    var installReferrerReceived: Boolean = false

    //是否有等待请求
    private var requestPending: Boolean = false
    /**
     * Holds the last result of getDeepLink, which is the passed-in deeplink when the server gives
     * none.
     */
    var deepLinkUrl: String? = null
    /**
     * Prevents two checks launched close together from both seeing the flags set and issuing two
     * requests.
     */
    private val requestMutex = Mutex()

    // Set when the last deeplink request threw, so it is not marked as done.
    private var deeplinkRequestFailed: Boolean = false

    private var serverDeepLinkListener: ((String) -> Unit)? = null

    /**
     * The flags are reset inside the lock before the network call, so a check waiting on the mutex
     * finds them false and returns without a request.
     */
    private suspend fun checkRequestSuspend() {
        requestMutex.withLock {
            //获取到install_referrer才能走这个逻辑
            if (installReferrerReceived && requestPending) {
                Log.i(TAG, "checkRequest=true")

                installReferrerReceived = false
                requestPending = false

                //尚未请求过deeplink
                if (AppPrefs.getNewsPreferences()
                        .getBoolean("get_server_deeplink", true)
                ) {
                    //请求deeplink
                    deepLinkUrl = getDeepLink(
                        network,
                        campaign,
                        adgroup,
                        creative,
                        deeplink
                    )
                    Log.i(TAG, "request.deeplink=$deepLinkUrl")
                    deepLinkUrl?.let {
                        if (it.isNotEmpty()) {
                            //请求到的deeplink存起来
                            AppLogger.infoWithCallerTrace("GlobalNaviHolder", "setDeepLinkUrl: $it")
                            GlobalNaviHolder.deeplink = it
                            AppPrefs.getNewsPreferences().edit()
                                .putString("save_global_deeplink", GlobalNaviHolder.deeplink).apply()
                            // The listener is invoked while the mutex is still held.
                            GlobalNaviHolder.pendingDeeplink = "system"
                            AppPrefs.getNewsPreferences().edit()
                                .putString("save_global_deeplink_extra", GlobalNaviHolder.pendingDeeplink).apply()
                            //回调
                            serverDeepLinkListener?.invoke(it)
                        }
                    }
                    //请求过
                    if (!deeplinkRequestFailed) {
                        // A thrown request leaves the preference true so a later check retries; a
                        // response that is unsuccessful or empty but did not throw still counts as
                        // done.
                        AppPrefs.getNewsPreferences()
                            .edit().putBoolean("get_server_deeplink", false).apply()
                    }
                } else {
                    Log.i(TAG, "已经请求过，不再请求")
                }
            }
        }
    }

    /**
     * Fire-and-forget on MainScope: it returns before the check runs.
     */
    fun checkRequest() {
        MainScope().launch {
            checkRequestSuspend()
        }
    }

    /**
     * Marks a request as pending; nothing is requested until installReferrerReceived is also true.
     */
    fun onReferrerReceived() {
        Log.i(TAG, "onReg1")
        requestPending = true
        checkRequest()
        Log.i(TAG, "onReg2")
    }

    /**
     * 服务端返回的deeplink回调
     */
    fun setServerDeepLinkListener(rxEventConsumer: ((String) -> Unit)?) {
        // Logs only when the listener changes; passing null clears it.
        if (serverDeepLinkListener != rxEventConsumer) {
            AppLogger.infoWithCallerTrace(TAG, "serverDeepLinkListener=$rxEventConsumer")
        }
        serverDeepLinkListener = rxEventConsumer
    }

    /**
     * 向服务端请求deeplink，失败或为空时返回传入的deeplink
     */
    private suspend fun getDeepLink(
        networkName: String?,
        campaignName: String?,
        adgroupName: String?,
        creativeName: String?,
        deeplink: String?
    ): String? {
        //request
        FirebaseRemoteConfig.getInstance().getBoolean("new_deep_link")
        var response: ResponseEntity<DeeplinkReferrer>? = null
        // Reset on every call so the flag reflects only this request.
        deeplinkRequestFailed = false
        try {
            val api = ServiceFactory.createApi(NewUserDeeplinkApi::class.java)
            response = api.fetchNewUserDeeplink(
                networkName,
                campaignName,
                adgroupName,
                creativeName,
                deeplink
            )
        } catch (e: Exception) {
            Log.e(TAG, "getDeepLink error=$e")
            deeplinkRequestFailed = true
        }
        // Handle the result
        return when {
            response != null && response.isSuccess && response.body?.deeplink?.isNotEmpty() == true -> {
                response.body?.deeplink
            }

            else -> {
                // Falls back to the caller's deeplink, which may be null.
                deeplink
            }
        }
    }
}
