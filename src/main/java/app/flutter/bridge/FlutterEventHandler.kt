/*
 * Serves the native side of the Flutter bridge. getRequestParams builds a JSON snapshot of device,
 * locale, host and user data for Flutter. handleEvent dispatches each incoming FlutterEvent by its
 * type to analytics, toasts, navigation, logout or remote-config reads. Each handled event is
 * answered through the callback with a FlutterEvent whose params carry a "result" of success or
 * fail. The activity field must be set before finish and download events can act on a screen.
 */
package app.flutter.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import app.analytics3.EventTracker
import device.DeviceInfoProvider
import region.DefaultDateFormatter
import app.logging.AppLogger
import app.router.ServiceRouter
import app.util.MiscUtils
import app.util2.ReferrerUtils
import app.util2.NetworkUtils2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.soldaren.flutter.android.plugin.router.FlutterEventType
import com.netease.ntespm.datacollection.plugin.AppUtils
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.helper.UserInfoCache
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ConnectivityMonitor
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The activity reference is its only instance state, so one handler can answer many events, and
 * each reply is delivered synchronously before handleEvent returns.
 */
class FlutterEventHandler : FlutterHostDelegate {

    companion object {
        /**
         * Shared by every handler instance; when true, getRequestParams adds proxy settings even
         * outside the test environment.
         */
        @JvmField var debugMode = false
    }

    /**
     * Used to finish the screen and to start the download intent; while it is null, those events
     * do nothing but still reply success.
     */
    var activity: Activity? = null

    /**
     * Builds the map fresh on each call, so it reflects the current login, network and family
     * state. Values inside the nested "headers" map are strings, while top-level entries keep
     * booleans and nulls as they are.
     */
    override fun getRequestParams(): String {
        // Null when the router finds no UserRouterService or no family data is loaded; in that
        // case it is sent as "" below.
        val familyId: String? = ServiceRouter.findService(UserRouterService::class.java)
            ?.familyInfoLiveData?.value?.familyInfo?.familyId
        // With no cached user, gender becomes the text "null" through toString, while myId,
        // showId, headerAvatar and nickName stay real nulls.
        val map = mapOf(
            "headers" to mapOf(
                "country" to (DefaultDateFormatter.country ?: DefaultDateFormatter.fallbackCountry ?: ""),
                "language" to AppHelper.getLanguage2(),
                "mcc" to DefaultDateFormatter.mcc.toString(),
                "appVersionName" to AppUtils.getVersionName(FwApp.getContext()),
                "appVersionCode" to AppUtils.getVersionCode(FwApp.getContext()).toString(),
                "apiLevel" to "22",
                "packageName" to FwApp.getContext().packageName,
                "packageChannel" to (MiscUtils.getFirstChannel() ?: ""),
                "curPackageChannel" to "Organic",
                "appPlatform" to "1",
                "Authorization" to UserInfoService.getToken(),
                "gender" to UserInfoService.getUserInfo()?.gender.toString(),
                "deviceId" to (DeviceInfoProvider.getDeviceId() ?: ""),
                "androidId" to (ReferrerUtils.getAndroidId() ?: ""),
                "brand" to Build.BRAND,
                "model" to Build.MODEL,
                "sdkInt" to Build.VERSION.SDK_INT.toString(),
                "netQuality" to "",
                "netType" to ConnectivityMonitor.getInstance().networkName,
                "Content-Type" to "application/json",
                "deep-link" to LiveMiscUtils.getDeepLink(),
                "systemCountry" to ReferrerUtils.getSystemCountry(),
                "systemLanguage" to ReferrerUtils.getSystemLanguage(),
                "referrerSDK" to "adjust",
                "fullSystemLanguage" to (ReferrerUtils.getFullSystemLanguage() ?: ""),
                "vpn" to NetworkUtils2.isVpnConnected().toString()
            ),
            "lang" to AppHelper.getLanguage2(),
            "country" to (DefaultDateFormatter.country ?: DefaultDateFormatter.fallbackCountry ?: ""),
            "isTest" to AppUrls.isTestEnv,
            "baseHost" to "${AppUrls.httpScheme}://${AppUrls.getApiHost()}/",
            "h5Host" to "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/",
            "myId" to UserInfoService.getUserInfo()?.userId,
            "showId" to UserInfoService.getUserInfo()?.userViewId,
            "headerAvatar" to UserInfoService.getUserInfo()?.headAvatar,
            "nickName" to UserInfoService.getUserInfo()?.nickName,
            "isNotTW" to true,
            "cVcS" to AppConfig.shouldForceUpdate(FwApp.getContext()),
            "isShowNewAgency" to AppConfig.isShowNewAgency,
            "familyId" to if (TextUtils.isEmpty(familyId)) "" else familyId
        )
        var finalMap: Map<String, Any?> = map
        // Test and debug builds also pass the HTTP proxy settings to Flutter
        if (AppUrls.isTestEnv || debugMode) {
            val padding = mapOf(
                "proxyHost" to System.getProperty("http.proxyHost"),
                "proxyPort" to System.getProperty("http.proxyPort")
            )
            // mapOf gives a read-only map, so it is copied into a LinkedHashMap, which keeps
            // insertion order and lets the two proxy keys be appended; either key may be null when
            // its JVM property is unset.
            finalMap = LinkedHashMap(finalMap).apply { putAll(padding) }
        }
        return Gson().toJson(finalMap)
    }

    /**
     * Runs the whole dispatch on the caller's thread and calls the callback once at the end. An
     * exception thrown inside a branch, other than the caught download case, skips the callback.
     */
    override fun handleEvent(event: FlutterEvent, callback: (Result<FlutterEvent>) -> Unit) {
        val type = event.type
        val params = event.params
        val result: FlutterEvent = when (type) {
            FlutterEventType.HOST_REPORT -> {
                // page_show is tracked under the name page_start, and only when refer is
                // non-blank; label is attached only if it is non-blank too.
                if ("page_show" == params?.get("eventName")) {
                    val refer = params["refer"];
                    val label = params["label"];
                    if (refer != null && !refer.isBlank()) {
                        val map = hashMapOf<String, Any?>(
                            "refer" to refer,
                            "login_type" to UserInfoCache.loginState
                        )
                        if (label != null && !label.isBlank()) {
                            map["label"] = label
                        }
                        EventTracker.trackMap("page_start", map)
                    }
                } else if ("page_end" == params?.get("eventName")) {
                    val refer = params["refer"];
                    val label = params["label"];
                    var pageStartTime: Long = 0
                    // The value is treated as milliseconds against System.currentTimeMillis. A
                    // missing value leaves 0, which skips tracking, and a non-numeric value makes
                    // toLong throw.
                    params["pageStartTime"]?.also { pageStartTime = it.toLong() }
                    if (refer != null && !refer.isBlank() && pageStartTime > 0) {
                        // Duration is in seconds at two decimals with HALF_DOWN rounding: 12345 ms
                        // elapsed gives 12.345, which rounds down to 12.34.
                        val map = hashMapOf<String, Any?>(
                            "refer" to refer,
                            "duration_s" to BigDecimal(System.currentTimeMillis() - pageStartTime)
                                .divide(BigDecimal(1000), 2, RoundingMode.HALF_DOWN)
                        )
                        if (label != null && !label.isBlank()) {
                            map["label"] = label
                        }
                        EventTracker.trackMap("page_end", map)
                    }
                } else {
                    // Any other event name, including null, is forwarded field by field; send gets
                    // true only when shuShu equals "true", ignoring case.
                    ReportBuilder()
                        .eventName(params?.get("eventName"))
                        .itemId(params?.get("itemId"))
                        .actionParam(params?.get("actionParam"))
                        .extra(
                            params?.get("extra")
                        )
                        .extra1(params?.get("extra1"))
                        .extra2(params?.get("extra2"))
                        .extra3(params?.get("extra3"))
                        .extra4(params?.get("extra4"))
                        .label(params?.get("label"))
                        .refer(params?.get("refer"))
                        .send(params?.get("shuShu")?.toBoolean() ?: false)
                }
                // The reply is success even when a page event was dropped for a blank refer or a
                // missing start time.
                FlutterEvent(type, mapOf("result" to "success"))
            }
            FlutterEventType.HOST_SHOW_TOAST -> {
                val message: String? = params?.get("message")
                var result = "fail"
                if (message != null) {
                    ToastUtils2.showToastText(message)
                    result = "success"
                }
                FlutterEvent(type, mapOf("result" to result))
            }
            FlutterEventType.HOST_FINISH_FLUTTER -> {
                activity?.finish()
                FlutterEvent(type, mapOf("result" to "success"))
            }
            FlutterEventType.HOST_OPEN_URI -> {
                var result = "fail"
                val path: String? = params?.get("path")
                if (path != null) {
                    // If no UI bus service is available, the URI is not opened, yet the reply is
                    // still success.
                    AppHelper.getUIBusService()?.openUri(path, null)
                    AppLogger.info("flutter open host uri:$path")
                    result = "success"
                }
                FlutterEvent(type, mapOf("result" to result))
            }
            FlutterEventType.HOST_OPEN_DOWNLOAD -> {
                try {
                    // Exceptions from parsing or launching are only logged, and the reply is
                    // success either way, so Flutter cannot tell whether a viewer opened.
                    val uri = Uri.parse(params?.get("url"))
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity?.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    AppLogger.errorWithTrace("flutter open download fail", e)
                }
                FlutterEvent(type, mapOf("result" to "success"))
            }
            FlutterEventType.HOST_LOGIN_OUT -> {
                ReportBuilder()
                    .eventName("onKickedOfflineByApi")
                    .send()
                UserInfoService.logout()
                FlutterEvent(type, mapOf("result" to "success"))
            }
            FlutterEventType.FIREBASE_REMOTE_CONFIG -> {
                // The type param picks the getter and the key param names the config entry, with
                // every value returned as a string; for example, type "bool" yields "true" or
                // "false". An unknown type or a missing key leaves value null, and the reply is
                // fail.
                val value = when (params?.get("type")) {
                    "bool" -> params?.get("key")?.let {
                        FirebaseRemoteConfig.getInstance().getBoolean(it).toString()
                    }
                    "string" -> params?.get("key")?.let {
                        FirebaseRemoteConfig.getInstance().getString(it)
                    }
                    "double" -> params?.get("key")?.let {
                        (FirebaseRemoteConfig.getInstance().getDouble(it)).toString()
                    }
                    "long" -> params?.get("key")?.let {
                        (FirebaseRemoteConfig.getInstance().getLong(it)).toString()
                    }
                    else -> null
                }
                if (value != null) {
                    FlutterEvent(type, mapOf("result" to "success", "value" to value))
                } else {
                    FlutterEvent(type, mapOf("result" to "fail"))
                }
            }
            else -> {
                // Unhandled types are answered with NONE rather than the request type, together
                // with a fail result.
                FlutterEvent(FlutterEventType.NONE, mapOf("result" to "fail"))
            }
        }

        callback(Result.success(result))
    }

}
