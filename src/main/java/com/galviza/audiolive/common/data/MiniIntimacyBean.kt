/*
 * Holds intimacy data between fromUser and toUser, including level, experience and its start/end
 * bounds, and days.
 */
package com.galviza.audiolive.common.data

data class MiniIntimacyBean(
    var fromUser: IntimacyUserInfo? = null,
    var toUser: IntimacyUserInfo? = null,
    var intimacyLevel: Long? = null,
    var intimacyExp: Long? = null,
    var intimacyStartExp: Long? = null,
    var intimacyEndExp: Long? = null,
    var intimacyDays: Long? = null
) : IKeep
