/*
 * Stores a business token with its creation time and checks its age against the IM server clock.
 */
package com.galviza.audiolive.common.data

import com.tencent.imsdk.v2.V2TIMManager

data class HTToken(
    var businessId: String? = null,
    var createTime: Long = 0L,
    var token: String? = null,
) : IKeep {

    /**
     * Valid only when the token is non-blank and server time minus createTime stays below 23*60*60
     * = 82,800; for example, a difference of 82,799 passes and 82,800 fails.
     */
    fun isValid(): Boolean {
        return !token.isNullOrBlank() && V2TIMManager.getInstance()
            .getServerTime() - createTime < 23 * 60 * 60
    }
}
