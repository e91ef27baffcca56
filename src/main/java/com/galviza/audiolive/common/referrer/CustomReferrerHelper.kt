/*
 * Reads a stored custom referrer (an ad-group name plus a JSON group config) and matches it
 * against the user's area to find an ad network and full group name. On a match, two main-scope
 * coroutines run independently: one uploads the group name as the custom referrer, the other asks
 * the server for a new-user deep link. A non-empty deep link is kept in GlobalNaviHolder and in
 * preferences with the origin "system", and then the caller's callback runs. getNetworkName does
 * the matching, getDeepLink makes the server request, and setCustomReferrer does the upload.
 */
package com.galviza.audiolive.common.referrer

import com.galviza.audiolive.common.utils.GlobalNaviHolder
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.logging.AppLogger
import app.util2.ReferrerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.NetWorkAndGroup
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.audiolive.common.utils.EventTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 自定义referrer参数
 */
object CustomReferrerHelper {
    /**
     * Sends an empty deeplink query and returns the server's deeplink only when the response
     * succeeded and its body's deeplink is non-empty; in every other case, including a thrown
     * request, it returns an empty string rather than null.
     */
    suspend fun getDeepLink(
        networkName: String?,
        campaignName: String?,
        adgroupName: String?,
        creativeName: String?
    ): String? {
        //request
        var response: ResponseEntity<DeeplinkReferrer>? = null
        try {
            val api = ServiceFactory.createApi(NewUserDeeplinkApi::class.java)
            response = api.fetchNewUserDeeplink(
                networkName,
                campaignName,
                adgroupName,
                creativeName,
                ""
            )
        } catch (e: Exception) {
            // The error is logged under ReferrerAdjustHelper's tag and response stays null, so the
            // result is the empty string below.
            Log.e(ReferrerAdjustHelper.TAG, "getDeepLink error=$e")
        }
        // Handle the result
        return when {
            response != null && response.isSuccess && response.body?.deeplink?.isNotEmpty() == true -> {
                response.body?.deeplink
            }

            else -> {
                ""
            }
        }
    }

    //设置referrer参数
    internal suspend fun setCustomReferrer(referrer: String) {
        // Sends the stored referrer info (empty when absent) together with the group name; a
        // failure is only logged and the response is not read.
        try {
            val api = ServiceFactory.createApi(AppApiService::class.java)
            val response = api.customAdGroup(
                ReferrerUtils.getReferrerInfo() ?: "",
                referrer
            )
        } catch (e: Exception) {
            Log.e(ReferrerAdjustHelper.TAG, "getDeepLink error=$e")
        }
    }

    /**
     * Does nothing unless the custom-referrer flag is set, both stored strings are non-empty, the
     * user has an area and a group matches. The callback runs later on the main scope, and only
     * after a non-empty deep link has been saved.
     */
    fun doDeeplinkByCustomReferrer(callback: () -> Any?) {
        if (!AppPrefs.getNewsPreferences().getBoolean("is_custom_referrer", false)) {
            return
        }
        val adGroupName = AppPrefs.getNewsPreferences().getString("custom_referrer_group_name", "")
        val customReferrerGroup = AppPrefs.getNewsPreferences().getString("custom_referrer_group_info", "")
        AppLogger.debug("doDeeplinkByCustomReferrer adGroupName:$adGroupName; referrerGroupInfo:$customReferrerGroup")
        if (adGroupName.isNullOrEmpty() || customReferrerGroup.isNullOrEmpty()) {
            return
        }
        try {
            // A null user or area ends the method without any request.
            UserInfoService.getUserInfo()?.area?.let { area ->
                AppLogger.debug("doDeeplinkByCustomReferrer area:$area")
                getNetworkName(adGroupName, area, customReferrerGroup).run {
                    // Both fields are left unset when getNetworkName finds no match, so this skips
                    // all reporting and requests.
                    if (groupName != null && netWork != null) {
                        // Only exact, case-sensitive "google", "facebook" or "tiktok" pick a
                        // label; any other network keeps this Google label.
                        var campaignName = "Google Ads ACI"
                        if (netWork != null && netWork == "google") {
                            campaignName = "Google Ads ACI"
                        } else if (netWork != null && netWork == "facebook") {
                            campaignName = "Facebook Ads"
                        } else if (netWork != null && netWork == "tiktok") {
                            campaignName = "tiktok ads"
                        }
                        var groupNameStr = groupName
                        EventTracker.reportEvent(
                            "CustomReferrerInfoDialog",
                            itemId = "getDeeplink",
                            refer = adGroupName,
                            actionParam = UserInfoService.getUserInfo()?.area,
                            label = groupNameStr,
                            extra = campaignName
                        )
                        // The upload and the deep link request run in separate coroutines: neither
                        // waits for the other, and one failing does not stop the other.
                        MainScope().launch {
                            groupNameStr?.let { setCustomReferrer(it) }
                        }
                        MainScope().launch {
                            val deeplink = getDeepLink(campaignName, adGroupName, groupNameStr, null)
                            // getDeepLink returns "" on any failure, so the callback is skipped
                            // then.
                            if (!deeplink.isNullOrEmpty()) {
                                // Stored as the pending deep link of a "system" origin, then the
                                // main screen follows it.
                                GlobalNaviHolder.deeplink = deeplink
                                // The in-memory deep link is mirrored under save_global_deeplink,
                                // and its "system" origin is stored under the companion key two
                                // lines below.
                                AppPrefs.getNewsPreferences().edit().putString("save_global_deeplink", deeplink).apply()
                                GlobalNaviHolder.pendingDeeplink = "system"
                                AppPrefs.getNewsPreferences().edit().putString("save_global_deeplink_extra", "system").apply()
                                callback()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses config as JSON of area -> network -> group name -> string and returns the first group
     * whose name contains adGroupName, with the area matched to a top-level key; both comparisons
     * ignore case under the US locale. Example: adGroupName "br_1", area "BR" and config
     * {"br":{"google":{"BR_1_test":"x"}}} give groupName "BR_1_test" and netWork "google". With a
     * null config, bad JSON or no match, the object is returned as constructed.
     */
    fun getNetworkName(adGroupName: String, area: String, config: String?): NetWorkAndGroup {
        val netWorkAndGroup = NetWorkAndGroup()
        AppLogger.debug("doDeeplinkByCustomReferrer getNetworkName adGroupName:$adGroupName; area:$area; config:$config")
        config?.run {
            try {
                val groupConfig = Gson().fromJson<HashMap<String,HashMap<String, HashMap<String, String>>>>(
                    config,
                    object : TypeToken<HashMap<String, HashMap<String, HashMap<String, String>>>?>() {
                    }.type
                )
                AppLogger.debug("doDeeplinkByCustomReferrer getNetworkName groupConfig:$groupConfig")
                groupConfig?.run {
                    // Gson fills HashMaps, so when several groups match, the one that wins depends
                    // on map iteration order.
                    for (areaItem in groupConfig) {
                        if (areaItem.key.lowercase(Locale.US) == area.lowercase(Locale.US)) {
                            areaItem.value?.run {
                                for (networkItem in areaItem.value) {
                                    networkItem.value?.run {
                                        for (groupItem in networkItem.value) {
                                            AppLogger.debug("doDeeplinkByCustomReferrer getNetworkName key:${groupItem.key}; netWorkKey:${networkItem.key}")
                                            if (groupItem.key.lowercase(Locale.US)
                                                    .contains(adGroupName.lowercase(Locale.US))
                                            ) {
                                                netWorkAndGroup.groupName = groupItem.key
                                                netWorkAndGroup.netWork = networkItem.key
                                                // The run lambdas are inline, so this returns from
                                                // getNetworkName itself on the first match.
                                                return netWorkAndGroup
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse error is printed and swallowed, and the unfilled object is returned.
                e.printStackTrace()
            }
        }
        return netWorkAndGroup
    }
}
