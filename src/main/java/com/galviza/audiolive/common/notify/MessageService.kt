/*
 * Receives Firebase push messages and tokens, and registers the device token with the backend.
 * Each incoming data map becomes a notification and goes to NotificationManager, unless its action
 * URL is marked silent while ActivityTracker reports firstResumed. A new token updates the
 * AppsFlyer uninstall token, is logged to Analytics and triggers PushRegistrar.fetchPushToken.
 * That call asks Firebase for the current token only when user info is stored. bindDevice sends
 * parameters to the notification API, and the shared bindInProgress flag lets only one bind run at
 * a time.
 */
package com.galviza.audiolive.common.notify

import com.galviza.audiolive.common.report.ReportBuilder
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.WorkerThread

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.framework.base.FwApp

import java.util.HashMap

import app.api2.NetworkCallbacks
import app.api2.ServiceFactory
import com.galviza.audiolive.common.user.UserInfoService
import app.dispatch2.AppUtils2
import region.DefaultDateFormatter
import io.reactivex.disposables.Disposable
import app.util2.JsonUtils
import lifecycle.ActivityTracker
import io.reactivex.Observer
import io.reactivex.ObservableTransformer
import okhttp3.ResponseBody
import retrofit2.Response

class MessageService: FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            val data = remoteMessage.data
            val notification = MelnoRixNotification.fromMap(data)
            JsonUtils.toJson2(notification)
            // The notification is shown by default, and only the silent case below turns this off.
            // For example, silent=1 with firstResumed true suppresses it, while silent=0, a
            // missing parameter or firstResumed false still shows it.
            var needShowFlag = true
            val actionUrl = notification.actionUrl
            if (!TextUtils.isEmpty(actionUrl)) {
                val uri = Uri.parse(actionUrl)
                val pmap = UrlParamUtils.getQueryParams(uri)
                val keySilentParam = "silent"
                val silentFlag = "1"
                // This compares the raw string, so a value such as "true" or "01" does not count
                // as silent.
                if (pmap[keySilentParam] == silentFlag) {
                    val foregroundFlag = ActivityTracker.getInstance().firstResumed
                    if (foregroundFlag) {
                        needShowFlag = false
                    }
                }
            }
            if (needShowFlag){
                NotificationManager.handlePushNotification(notification)
            }
        } catch (e: Exception) {
            // Any failure, including a malformed payload, drops the message and reports the
            // exception text instead of letting the exception escape.
            ReportBuilder().eventName("push_receive")
                .actionParam(e.message)
                .send()
        }
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(FwApp.ctx, token);
        // This asks Firebase for the token again rather than using the argument, and it does
        // nothing when no user info is stored.
        PushRegistrar.fetchPushToken()
        val bundle = Bundle()
        bundle.putString("token", token)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(FwApp.ctx)
        firebaseAnalytics.logEvent("on_new_token_in_main", bundle)
    }

    override fun onDeletedMessages() {
    }

    companion object PushRegistrar {
        fun fetchPushToken() {
            // 没有登录，不注册
            val userInfoBean = UserInfoService.getUserInfo()
            // With no stored user info, no token is requested and no bind starts, so a later call
            // is needed once user info exists.
            if (userInfoBean != null) {
                // Request the token task and bind the device when it completes.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(AppUtils2(25))
            }
        }

        @JvmField
        var bindInProgress = false
        /**
         * A call made while a previous bind is still running is dropped, not queued. Each
         * parameter value is sent as its toString(), so 1 becomes "1".
         */
        fun bindDevice(param: HashMap<String, Any>) {
            if (bindInProgress) {
                return
            }
            bindInProgress = true
            ServiceFactory.createApi(
                NotificationApi::class.java
            ).bindDevice(param.mapValues { it.value.toString() })
                .compose(NetworkCallbacks() as ObservableTransformer<Response<ResponseBody>, Response<*>>)
                .subscribe(object : Observer<Response<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: Response<*>) {
                        bindInProgress = false
                        // This header may be absent, in which case countryCode is null.
                        val countryCode = response.headers()["X-Ip-Country"]
                        DefaultDateFormatter.saveCountryCode(countryCode)
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(FwApp.ctx)
                        val bundle = Bundle()
                        bundle.putInt("success", 1)
                        firebaseAnalytics.logEvent("Bind", bundle)
                    }

                    override fun onError(e: Throwable) {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(FwApp.ctx)
                        val bundle = Bundle()
                        bundle.putInt("success", 0)
                        firebaseAnalytics.logEvent("Bind", bundle)
                        // The flag is cleared on error as well as on next and complete, so the
                        // next bindDevice call can try again.
                        bindInProgress = false
                    }

                    override fun onComplete() {
                        bindInProgress = false
                    }
                })
        }
    }
}
