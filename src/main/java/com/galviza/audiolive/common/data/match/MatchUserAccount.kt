/*
 * Holds a user's coin balance and eligibility flags for matching, with every field nullable.
 */
package com.galviza.audiolive.common.data.match

import com.galviza.audiolive.common.data.IKeep

data class MatchUserAccount(
    val userId: String?,
    val coinsBalance: Long?,
    val isFirstRecharge: Boolean?,//是否首充用户
    val isAuth: Boolean?,
    val freeDuration: String?
) : IKeep
