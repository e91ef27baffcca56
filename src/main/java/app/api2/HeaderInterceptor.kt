/*
 * Adds a fixed set of device, locale, app, account and network headers to each outgoing OkHttp
 * request, then forwards the rebuilt request down the chain. Values are read from singleton
 * helpers at call time, so each request reflects the current token, user and network. Missing
 * values are sent as an empty string rather than dropped, except Authorization and gender, which
 * are left out when there is no token or no user.
 */
package app.api2

import android.os.Build
import device.DeviceInfoProvider
import region.DefaultDateFormatter
import app.util.MiscUtils
import app.util2.AccountState
import app.util2.ReferrerUtils
import app.util2.SpKv
import app.util2.NetworkUtils2
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ConnectivityMonitor
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.framework.base.FwApp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor  : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // newBuilder keeps the original URL, method, body and headers. addHeader appends rather
        // than replaces, so a header already on the request is sent twice.
        val builder: Request.Builder = original.newBuilder()

        val country = DefaultDateFormatter.country
        // Country falls back first to fallbackCountry and then to an empty string when both are
        // null.
        builder.addHeader(
            "country",
            country ?: (DefaultDateFormatter.fallbackCountry ?: "")
        )
        builder.addHeader("language", AppHelper.getLanguage2())
        val mccResId: Int = DefaultDateFormatter.mcc
        builder.addHeader(
            "mcc",
            mccResId.toString()
        )


        val versionName = AccountState.getVersionName(FwApp.instance)
        builder.addHeader(
            "appVersionName", versionName ?: ""
        )
        val version: String = AccountState.getVersionCode(FwApp.instance).toString()
        //版本号
        builder.addHeader(
            "appVersionCode", version ?: ""
        )
            .addHeader("apiLevel", "22")
        builder.addHeader(
            "packageName",
            FwApp.instance.packageName
        )
        val channel: String? = MiscUtils.getFirstChannel()
        builder.addHeader(
            "packageChannel", channel ?: ""
        )
        builder.addHeader(
            "curPackageChannel", "Organic"
        )
        builder.addHeader(
            "appPlatform", "1"
        )



        // Authorization carries the raw token string with no scheme prefix. It is skipped entirely
        // for calls made while there is no token.
        val token = UserInfoService.getToken()
        if (token != null) {
            builder.addHeader("Authorization", token)
        }
        val user = UserInfoService.getUserInfo()
        if (user != null) {
            builder.addHeader("gender", user.getGender().toString() + "")
        }
        val deviceId: String? = DeviceInfoProvider.getDeviceId()
        builder.addHeader(
            "deviceId",
            deviceId ?: ""
        )

        builder.addHeader(
            "brand",
            Build.BRAND ?: ""
        )

        builder.addHeader(
            "model",
            Build.MODEL ?: ""
        )
        builder.addHeader(
            "sdkInt",
            Build.VERSION.SDK_INT.toString()
        )

        builder.addHeader(
            "netQuality",
            ""
        )

        // netType is whatever network name ConnectivityMonitor reports at the moment this request
        // is built.
        builder.addHeader(
            "netType",
            ConnectivityMonitor.getInstance().networkName
        )

        builder.addHeader("Content-Type", "application/json")

        builder.addHeader(
            "deep-link",
            LiveMiscUtils.getDeepLink()
        )

        // 系统国家
        var systemCountry = ReferrerUtils.getSystemCountry()
        builder.addHeader("systemCountry", systemCountry ?: "")
        // 系统Local
        var systemLanguage = ReferrerUtils.getSystemLanguage()
        builder.addHeader("systemLanguage", systemLanguage ?: "")
        // Android id
        var androidId = ReferrerUtils.getAndroidId()
        builder.addHeader("androidId", androidId ?: "")

        var fullSystemLanguage = ReferrerUtils.getFullSystemLanguage()
        builder.addHeader("fullSystemLanguage", fullSystemLanguage ?: "")

        //referrerSDK
        var referrerSDK = try {
            "adjust"
        } catch (exception: Exception) {
            ""
        }
        builder.addHeader("referrerSDK", referrerSDK)

        //vpn
        builder.addHeader("vpn", NetworkUtils2.isVpnConnected().toString())

        // The fingerprint is read from the sp_init store only while the cached value is null. A
        // missing stored value becomes an empty string, which is not null, so the lookup is not
        // repeated unless something resets the cache to null.
        if (HTProtectHelper.deviceFingerprint == null) {
            val spKv: SpKv = SpKv.getInstance("sp_init")
            HTProtectHelper.deviceFingerprint = spKv.getString("ht_finger_print") ?: ""
        }

        // 设备指纹id
        builder.addHeader(
            "deviceFingerId", HTProtectHelper.deviceFingerprint ?: ""
        )

        val request: Request = builder.build()
        // proceed sends the rebuilt request on to the next interceptor and returns its response
        // unchanged.
        return chain.proceed(request)
    }
}
