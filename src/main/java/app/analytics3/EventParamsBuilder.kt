/*
 * Builds two JSON property sets for analytics events. buildSessionParams gathers session, device
 * and app fields, mostly from the Sprite instance and Build. buildAccountParams gathers account,
 * install and locale fields from user info, AppsFlyer, device helpers and preferences. Missing
 * values are mostly stored as empty strings so the keys stay present. Both methods return whatever
 * was filled before an exception, so a caller can receive a partial set.
 */
package app.analytics3

import android.os.Build
import region.DefaultDateFormatter
import device.DeviceInfoProvider
import com.blankj.utilcode.util.NetworkUtils
import com.appsflyer.AppsFlyerLib
import com.netease.caipiao.dcsdk.Sprite
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils
import com.netease.caipiao.dcsdk.utils.TimeUtils
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.service.AnalyticsConfigServiceImpl
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.framework.base.FwApp
import app.util2.AccountState
import app.util2.NetworkUtils2
import app.util2.ReferrerUtils
import app.util2.SpKv
import org.json.JSONObject

class EventParamsBuilder {

    val serviceBridge: AnalyticsConfigServiceImpl = AnalyticsConfigServiceImpl()
    /**
     * This is read once when the builder is created, so a later change to AppUrls.isTestEnv is not
     * seen by this instance.
     */
    val debugMode = AppUrls.isTestEnv

    /**
     * Values are put as strings, numbers included: eventTime, sdkInt, verInt and vpn go through
     * toString, so SDK level 33 is stored as "33". Null sources become "" so each key exists.
     */
    fun buildSessionParams(): JSONObject {
        val result = JSONObject()
        val sprite = Sprite.getInstance()
        try {
            // The timestamp is taken when this object is built, not when the event is later sent.
            result.put("eventTime", TimeUtils.currentTimeMillis().toString())
            val sessionId = sprite.sessionId
            result.put("sessionId", sessionId ?: "")
            val foregroundId = sprite.foregroundId
            result.put("foregroundId", foregroundId ?: "")
            val userId = sprite.userId
            result.put("userid", userId ?: "")
            val gender = sprite.userGender
            result.put("gender", gender ?: "")
            val deviceId = sprite.deviceId
            result.put("deviceId", deviceId ?: "")
            val brand = Build.BRAND
            result.put("brand", brand ?: "")
            val model = Build.MODEL
            result.put("model", model ?: "")
            val channel = sprite.channel
            result.put("channel", channel ?: "")
            result.put("platform", "android")
            result.put("sdkInt", Build.VERSION.SDK_INT.toString())
            val appVersion = sprite.version
            result.put("appVersion", appVersion ?: "")
            // A versionCode of 120 becomes the string "120".
            val verInt: String = sprite.versionCode.toString() + ""
            result.put("verInt", verInt)
            val country = sprite.country
            result.put("country", country ?: "")
            //用户所在国家
            val userCountry = sprite.getUserCountry()
            result.put("user_country", userCountry ?: "")

            val mcc = sprite.mcc
            result.put("mcc", mcc?:"")


            val language = sprite.language
            result.put("language", language ?: "")
            result.put("pkg", FwApp.appContext.packageName ?: "")
            val density = sprite.density
            result.put("density", density ?: "")
            val network = sprite.network
            result.put("network", network ?: "")
            val carrier = sprite.carrier
            result.put("carrier", carrier ?: "")
            val activityFrom = sprite.activitefrom
            result.put("activitefrom", activityFrom ?: "")
            val abTest = sprite.abTest
            result.put("abTest", abTest ?: "")
            val advId = sprite.gaid
            result.put("gaid", advId ?: "")
            val fireBaseId = sprite.getFirebaseInstanceId()
            result.put("firebase_id", fireBaseId ?: "")
            val installFrom = sprite.installFrom
            result.put("installFrom", installFrom ?: "")
            // systemCountry and systemLanguage are kept separate from country, user_country and
            // language, which come from other sprite fields.
            result.put("systemCountry", sprite.systemCountry ?: "")
            result.put("systemLanguage", sprite.systemLanguage ?: "")

            result.put("androidId", ReferrerUtils.getAndroidId() ?: "")
            result.put("vpn", NetworkUtils2.isVpnConnected().toString())

            // With no user info, the safe call yields null and showId is "".
            result.put("showId", UserInfoService.getUserInfo()?.getUserViewId() ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * EventTracker.trackWithProps sets this object as super properties before each tracked event.
     */
    fun buildAccountParams(): JSONObject {
        val result = JSONObject()

        try {
            result.put("account_id", UserInfoService.getUserInfo()?.getUserId() ?: "")
            result.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(FwApp.appContext))
            result.put("device_id", DeviceInfoProvider.getDeviceId() ?: "")
            // af_media_source is always put as an empty string here.
            result.put("af_media_source", "")

            result.put("appversion", AccountState.getAppVersionName(FwApp.appContext) ?: "")

            result.put("phone_brand", CommonMsgUtils.checkNull(Build.BRAND))

            result.put("phone_model", CommonMsgUtils.checkNull(Build.MODEL))

            result.put("phone_lang", ReferrerUtils.getLocaleLanguage()?:"")

            // A stored mcc of -1 is written as "", and any other value as its decimal string.
            result.put("mcc", if (DefaultDateFormatter.mcc == -1) "" else DefaultDateFormatter.mcc.toString())

            // Passing true asks the utility for an IPv4 address.
            result.put("ip", NetworkUtils.getIPAddress(true))

            result.put("package_name", FwApp.appContext.packageName?:"")

            result.put("platform", "android")
            result.put("app_lang", AppHelper.getLanguage2())
            // Fall back to the default country when the user has none
            var country = UserInfoService.getUserInfo()?.getCountry() ?: ""
            // isBlank also treats a whitespace-only country as missing, so " " falls back to
            // ReferrerUtils.getDefaultCountry().
            if (country.isBlank()) {
                country = ReferrerUtils.getDefaultCountry() ?: ""
            }
            result.put("country", country)

            result.put("phonelanguage", ReferrerUtils.getPhoneLanguage()?:"")

            // The fingerprint is read from sp_init only while the cached field is null. The read
            // stores "" when nothing is saved, so later calls reuse the cached value without
            // touching preferences.
            if (HTProtectHelper.deviceFingerprint == null) {
                HTProtectHelper.deviceFingerprint = SpKv.getInstance("sp_init").getString("ht_finger_print") ?: ""
            }

            result.put("deviceFingerId", HTProtectHelper.deviceFingerprint ?: "")
        } catch (e: Exception) {
        }

        return result
    }
}
