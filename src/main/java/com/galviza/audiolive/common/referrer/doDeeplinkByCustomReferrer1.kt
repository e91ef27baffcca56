/*
 * Stores the ad group as the custom referrer when one is given.
 */
package com.galviza.audiolive.common.referrer

/**
 * 深度归因获取渠道信息处理
 */
suspend fun doDeeplinkByCustomReferrer1(adGroup: String?) {
    if (adGroup != null) {
        CustomReferrerHelper.setCustomReferrer(adGroup)
    }
}
