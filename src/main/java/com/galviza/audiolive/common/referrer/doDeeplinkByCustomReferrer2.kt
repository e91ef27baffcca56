/*
 * Turns an ad group and the selected network into a deeplink and logs the attempt. When a
 * non-empty link results, it stores the link globally and in preferences, launches through the
 * callback, then clears the custom referrer preferences. The network is read from a shared
 * reference so the caller's current value is used.
 */
package com.galviza.audiolive.common.referrer

import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.GlobalNaviHolder
import kotlin.jvm.internal.Ref
import com.tencent.mars.xlog.Log

/**
 * 深度归因获取渠道信息处理
 */
suspend fun doDeeplinkByCustomReferrer2(
    adGroup: String?,
    selectNetwork: Ref.ObjectRef<String?>,
    selectAdGroupName: String? = null,
    startActivity2: () -> Unit,
) {
    val adGroupName = selectAdGroupName
    if (adGroup != null) {
        val deeplink = CustomReferrerHelper.getDeepLink(
            selectNetwork.element,
            "",
            adGroup,
            ""
        )
        // The event is sent even when the deeplink is null or empty, with the ad group and network
        // as extras.
        EventTracker.reportEventWithDefaults(
            "CustomReferrerInfoDialog",
            deeplink,
            "success",
            "getDeeplink",
            label = adGroupName,
            extra = UserInfoService.getUserInfo()?.area,
            extra1 = adGroup,
            extra2 = selectNetwork.element,
        )
        if (deeplink?.isNotEmpty() == true) {
            Log.e("GlobalNaviHolder", "setDeepLinkUrl: $deeplink")
            GlobalNaviHolder.deeplink = deeplink
            AppPrefs.getNewsPreferences().edit().putString("save_global_deeplink", GlobalNaviHolder.deeplink).apply()
            // The "system" marker is kept in memory and persisted next to the link.
            GlobalNaviHolder.pendingDeeplink = "system"
            AppPrefs.getNewsPreferences().edit().putString("save_global_deeplink_extra", GlobalNaviHolder.pendingDeeplink).apply()
            startActivity2()
            // Referrer state is cleared only after startActivity2 returns and only on this path; a
            // null ad group or an empty link leaves it in place.
            AppPrefs.getNewsPreferences().edit().putBoolean("is_custom_referrer", false).apply()
            AppPrefs.getNewsPreferences().edit().putString("custom_referrer_group_name", null).apply()
            AppPrefs.getNewsPreferences().edit().putString("custom_referrer_group_info", null).apply()
        }
    }
}
