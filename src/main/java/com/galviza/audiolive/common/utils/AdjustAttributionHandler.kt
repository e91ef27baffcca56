/*
 * Processes an Adjust attribution result. It fills campaign and adgroup from the fbInstallReferrer
 * JSON when present, records a non-empty network as the first channel, and reports an adjustAttr
 * event. When attributionCallback is set, the callback is notified and the values are mirrored
 * into ReferrerAdjustHelper and preferences. When it is null, a network containing "google" may
 * yield a deeplink from the adgroup, which is stored in GlobalNaviHolder and preferences.
 * addSessionCallbackParameters separately attaches analytics ids to Adjust sessions, gated by
 * attributionReceived.
 */
package com.galviza.audiolive.common.utils

import app.analytics2.ThinkingAnalyticsHolder
import android.text.TextUtils
import attribution.AttributionCallback
import app.util.MiscUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.google.gson.JsonParser
import com.netease.caipiao.dcsdk.Sprite
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.referrer.ReferrerAdjustHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import app.logging.AppLogger
import app.util2.SpKv
import util.putString
import java.util.Locale

/**
 * @Description adjust后台获取网络渠道等信息
 */
object AdjustAttributionHandler {
    /**
     * Gate for addSessionCallbackParameters, which does nothing while this is false;
     * handleAttribution does not set it.
     */
    var attributionReceived: Boolean = false
    /**
     * Set to true at the start of every handleAttribution call and never reset in this object.
     */
    var attributionHandled: Boolean = false
    /**
     * Chooses the branch in handleAttribution: non-null means notify it and mirror the values into
     * ReferrerAdjustHelper, null means the google deeplink path.
     */
    var attributionCallback: AttributionCallback? = null
    var attributionRetryCount = 0

    /**
     * isCallBack only changes the reported refer value: "AttributionListener" when true,
     * "getAttribution" when false. The attribution object is modified in place, so callers also
     * see the campaign and adgroup taken from the referrer JSON.
     */
    fun handleAttribution(attribution: AdjustAttribution, isCallBack: Boolean) {
        attributionHandled = true
        AppPrefs.getNewsPreferences().edit()
            .putBoolean("adjust_get_attribution", false).apply()
        val launchTime = BaseAPP.launchTime
        // Milliseconds since launch, or 0 when launchTime is unset or the clock reads earlier than
        // it; e.g. launch at 1000 and now 4500 gives 3500.
        val appTime =
            if (launchTime > 0 && (System.currentTimeMillis() - launchTime) > 0) {
                System.currentTimeMillis() - launchTime
            } else 0L

        Log.i("Referrer", "Attribution handleAttribution: ${attribution},isCallBack: $isCallBack")
        try {
            // Two layouts are tried: first a fb_install_referrer field holding a nested JSON
            // string with campaign_name and campaign_group_name, then flat
            // fb_install_referrer_campaign_* keys on the outer object. If the outer parse or the
            // fallback fails, the outer catch logs it and the attribution keeps its values, though
            // campaign may already be overwritten when only the adgroup lookup failed.
            if (!attribution.fbInstallReferrer.isNullOrEmpty()) {
                val jsonObject = JsonParser.parseString(attribution.fbInstallReferrer).asJsonObject
                try {
                    val appObj = JsonParser.parseString(jsonObject.get("fb_install_referrer").asString).asJsonObject
                    attribution.campaign = appObj.get("campaign_name").asString
                    attribution.adgroup = appObj.get("campaign_group_name").asString
                } catch (e: Exception) {
                    Log.e("Referrer", "AdjustListener Attribution fbInstallReferrer error1: $e")
                    attribution.campaign = jsonObject.get("fb_install_referrer_campaign_name").asString
                    attribution.adgroup = jsonObject.get("fb_install_referrer_campaign_group_name").asString
                }
            }
        } catch (e: Exception) {
            Log.e("Referrer", "AdjustListener Attribution fbInstallReferrer error: $e")
        }

        // Only a non-empty network is recorded, so an empty one leaves any earlier FIRST_CHANNEL
        // untouched.
        if (!attribution.network.isNullOrEmpty()) {
            val network = attribution.network
            Sprite.getInstance().setChannel(network)
            MiscUtils.firstChannel = network
            SpKv.getInstance("sp_init").putString("FIRST_CHANNEL", network, false)
        }

        val callback = attributionCallback
        // The local copy is used for the call, but the field is re-read afterwards; if it becomes
        // null during onAttributionReceived, the mirroring is skipped while the report below still
        // goes out.
        if (callback != null) {
            callback.onAttributionReceived()
            if (attributionCallback != null) {
                val map = hashMapOf(
                    "network" to attribution.network,
                    "campaign" to attribution.campaign,
                    "adgroup" to attribution.adgroup,
                    "creative" to attribution.creative,
                )
                ReferrerAdjustHelper.installReferrerReceived = true
                ReferrerAdjustHelper.network = map["network"]
                ReferrerAdjustHelper.campaign = map["campaign"]
                ReferrerAdjustHelper.adgroup = map["adgroup"]
                ReferrerAdjustHelper.creative = map["creative"]
                // Persisted mapping: extra1 is network, extra2 is adgroup, extra3 is campaign.
                AppPrefs.getNewsPreferences().edit()
                    .putString("save_global_deeplink_extra1", ReferrerAdjustHelper.network)
                    .putString("save_global_deeplink_extra2", ReferrerAdjustHelper.adgroup)
                    .putString("save_global_deeplink_extra3", ReferrerAdjustHelper.campaign)
                    .apply()
                Log.i("ReferrerAdjustHelper", "onAttribution=$map")
                // Called last, so every ReferrerAdjustHelper field and the saved extras are
                // already set when it runs.
                ReferrerAdjustHelper.onReferrerReceived()
            }

            // Only this report carries the raw fbInstallReferrer as extra3; null fields are sent
            // as empty strings.
            ReportBuilder().eventName("adjustAttr")
                .itemId(
                    attribution.adgroup ?: ""
                )
                .refer(if (isCallBack) "AttributionListener" else "getAttribution")
                .extra(attribution.campaign ?: "")
                .extra1(attribution.network ?: "")
                .extra2(attribution.creative ?: "")
                .extra3(
                    attribution.fbInstallReferrer ?: ""
                )
                .extra4(appTime.toString()).send()
        } else {
            ReportBuilder().eventName("adjustAttr")
                .refer(if (isCallBack) "AttributionListener" else "getAttribution")
                .itemId(
                    attribution.adgroup ?: ""
                )
                .extra(attribution.campaign ?: "")
                .extra1(attribution.network ?: "")
                .extra2(attribution.creative ?: "")
                .extra4(appTime.toString()).send()

            if (!attribution.network.isNullOrEmpty()) {
                // Deeplinks come from the adgroup only while get_google_deeplink is still true
                // (its default). After one is saved the flag becomes false, so later attributions
                // skip this block.
                if (attribution.network.lowercase(Locale.US).contains("google")) {
                    val adgroup = attribution.adgroup
                    if (AppPrefs.getNewsPreferences()
                            .getBoolean("get_google_deeplink", true) && adgroup != null
                    ) {
                        // Branches are tried in order, so an adgroup such as "lantarenDDL_x"
                        // enters the lantaren branch, fails there, and is never tried as DDL_.
                        when {
                            // Case-sensitive prefix. "lantaren-123" gives room_id=123. Segments
                            // after a second dash are ignored. "lantarenX-1" passes the prefix
                            // but fails the first-segment check, so nothing is saved.
                            adgroup.startsWith("lantaren", false) -> {
                                val strArr =
                                    adgroup.split("-")
                                        .toTypedArray()
                                if (strArr.size >= 2) {
                                    if (TextUtils.equals(strArr[0], "lantaren")) {
                                        val deeplink = "melnorix://melnorix/LantaRen/LantaRenActivity?room_id=${strArr[1]}"
                                        ReportBuilder()
                                            .eventName("deeplink")
                                            .itemId(deeplink)
                                            .refer("adjust")
                                            .send()
                                        AppLogger.error("GlobalNaviHolder", "setDeepLinkUrl: $deeplink", null)
                                        GlobalNaviHolder.deeplink = deeplink
                                        AppPrefs.getNewsPreferences().edit()
                                            .putString("save_global_deeplink", GlobalNaviHolder.deeplink)
                                            .apply()
                                        AppPrefs.getNewsPreferences().edit()
                                            .putBoolean("get_google_deeplink", false).apply()
                                    }
                                }
                            }
                            // Case-sensitive prefix; any adgroup starting with fishgame saves the
                            // same fixed web deeplink.
                            adgroup.startsWith("fishgame", false) -> {
                                ReportBuilder()
                                    .eventName("deeplink")
                                    .itemId("melnorix://melnorix/web?url=https%3A%2F%2Fgames.example%2Fgreedy_cat")
                                    .refer("adjust")
                                    .send()
                                AppLogger.error(
                                    "GlobalNaviHolder",
                                    "setDeepLinkUrl: melnorix://melnorix/web?url=https%3A%2F%2Fgames.example%2Fgreedy_cat",
                                    null
                                )
                                GlobalNaviHolder.deeplink =
                                    "melnorix://melnorix/web?url=https%3A%2F%2Fgames.example%2Fgreedy_cat"
                                AppPrefs.getNewsPreferences().edit()
                                    .putString(
                                        "save_global_deeplink",
                                        GlobalNaviHolder.deeplink
                                    ).apply()
                                AppPrefs.getNewsPreferences().edit()
                                    .putBoolean("get_google_deeplink", false).apply()
                            }
                            adgroup.contains("DDL_") -> {
                                // The text between the first and second DDL_ is the deeplink:
                                // "xDDL_room" gives "room", "aDDL_bDDL_c" gives "b", and an
                                // adgroup ending in DDL_ gives "", so nothing is saved.
                                val deeplink=adgroup.split("DDL_")[1]
                                if (!deeplink.isNullOrEmpty()){
                                    ReportBuilder()
                                        .eventName("deeplink")
                                        .itemId(deeplink)
                                        .refer("adjust")
                                        .send()
                                    AppLogger.error("GlobalNaviHolder", "setDeepLinkUrl: $deeplink", null)
                                    GlobalNaviHolder.deeplink = deeplink
                                    AppPrefs.getNewsPreferences().edit()
                                        .putString(
                                            "save_global_deeplink",
                                            GlobalNaviHolder.deeplink
                                        ).apply()
                                    AppPrefs.getNewsPreferences().edit()
                                        .putBoolean("get_google_deeplink", false).apply()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When attributionReceived is true, ta_distinct_id is added even if the analytics SDK is
     * absent and the id is null, while ta_account_id is added only for a non-blank user id.
     */
    fun addSessionCallbackParameters() {
        if (attributionReceived) {
            // 获取并添加 ta_distinct_id
            val distinctId = ThinkingAnalyticsHolder.sdk?.getDistinctId()
            val accountId = UserInfoService.getUserInfo()?.userId
            Adjust.addSessionCallbackParameter("ta_distinct_id", distinctId)
            Log.i("Referrer", "Adjust addSessionCallbackParameter ta_distinct_id=$distinctId")

            // 获取并添加 ta_account_id
            if (!accountId.isNullOrBlank()) {
                Adjust.addSessionCallbackParameter("ta_account_id", accountId)
                Log.d("Referrer", "Adjust addSessionCallbackParameter accountId=$accountId")
            }
        }
    }

}
