/*
 * Holds a UserSig and the time window in which it stays usable.
 */
package com.galviza.audiolive.common.tencent

import com.galviza.audiolive.common.data.IKeep
import kotlin.math.abs

/**
 * 腾讯IM需要的用户UserSig
 */
data class UserSig(
    var userSig: String? = null,
    var expireTime: Long = 0L,
    var startTime: Long = 0L,
    var subUserId: String? = null
) : IKeep {

    /**
     * 判断该Usersig是否有效
     */
    fun isValid(): Boolean {
        // startTime is in milliseconds and expireTime in seconds, so an expireTime of 86400 stays
        // valid within 86,400,000 ms either side of startTime.
        return !userSig.isNullOrEmpty() && abs(System.currentTimeMillis() - startTime) < expireTime * 1000
    }

}
