package com.galviza.audiolive.common.notify

import com.galviza.audiolive.common.report.ReportBuilder
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.WorkerThread
import androidx.media3.common.util.d_2

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.internal.measurement.q2_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.framework.base.FwApp

import java.util.HashMap

import app.api2.NetworkCallbacks
import app.api2.ServiceFactory
import config.AppConfigManager
import app.dispatch2.AppUtils2
import region.DefaultDateFormatter
import io.reactivex.disposables.Disposable
import app.util2.JsonUtils
import lifecycle.ActivityTracker
import th.s_2
import u4.i_2
import retrofit2.Response

class MessageService: FirebaseMessagingService() {
    /**
     * The push is shown unless its actionUrl carries silent=1 and the app is in the foreground
     * (firstResumed). A silent push is still shown while the app is in the background.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            val data = remoteMessage.data
            val notification = MelnoRixNotification.Factory.fromMap(data)
            JsonUtils.toJson2(notification)
            var needShowFlag = true
            val actionUrl = notification.actionUrl
            if (!TextUtils.isEmpty(actionUrl)) {
                val uri = Uri.parse(actionUrl)
                val pmap = UrlParamUtils.getQueryParams(uri)
                val keySilentParam = "silent"
                val silentFlag = "1"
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
            ReportBuilder().eventName("push_receive")
                .actionParam(e.message)
                .send()
        }
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(FwApp.ctx, token);
        PushRegistrar.fetchPushToken()
        val bundle = Bundle()
        bundle.putString("token", token)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(FwApp.ctx)
        firebaseAnalytics.a.e(
            q2_2(
                firebaseAnalytics.a,
                null,
                "on_new_token_in_main",
                bundle,
                false
            )
        )
    }

    override fun onDeletedMessages() {
    }

    companion object PushRegistrar {
        fun fetchPushToken() {
            // 没有登录，不注册
            val userInfoBean = AppConfigManager.DeviceInfoProvider.getUserInfo()
            if (userInfoBean != null) {
                val instance = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(com.google.firebase.f.c())
                }
                // Request the token task and attach the listener
                val iid = instance.b
                val tokenTask = if (iid != null) {
                    iid.c()
                } else {
                    val taskSource = i_2<String>()
                    instance.g.execute(d_2(6, instance, taskSource))
                    taskSource.a
                }
                // Both branches give a token task, and the same listener is attached to it.
                tokenTask.c(AppUtils2(25))
            }
        }

        @JvmField
        var bindInProgress = false
        fun bindDevice(param: HashMap<String, Any>) {
            if (bindInProgress) {
                return
            }
            bindInProgress = true
            ServiceFactory.createApi(
                NotificationApi::class.java
            ).bindDevice(param)
                .compose(NetworkCallbacks())
                .subscribe(object : s_2<Response<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: Response<*>) {
                        // The flag is cleared in onNext, onError and onComplete, so a later call
                        // can retry after either outcome.
                        bindInProgress = false
                        // When the header is absent, null is passed to saveCountryCode.
                        val countryCode = response.headers()["X-Ip-Country"]
                        DefaultDateFormatter.saveCountryCode(countryCode)
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(FwApp.ctx)
                        val bundle = Bundle()
                        // Success and failure are both logged under the "Bind" event, with success
                        // set to 1 or 0.
                        bundle.putInt("success", 1)
                        firebaseAnalytics.a.e(
                            q2_2(
                                firebaseAnalytics.a,
                                null,
                                "Bind",
                                bundle,
                                false
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(FwApp.ctx)
                        val bundle = Bundle()
                        bundle.putInt("success", 0)
                        firebaseAnalytics.a.e(
                            q2_2(
                                firebaseAnalytics.a,
                                null,
                                "Bind",
                                bundle,
                                false
                            )
                        )
                        bindInProgress = false
                    }

                    override fun onComplete() {
                        bindInProgress = false
                    }
                })
        }
    }
}
