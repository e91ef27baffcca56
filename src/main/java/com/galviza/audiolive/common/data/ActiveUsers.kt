/*
 * Holds one user's id, nickname and avatar, each nullable and mutable.
 */
package com.galviza.audiolive.common.data

data class ActiveUsers(
    var userId: String? = null,
    var nickname: String? = null,
    var avatar: String? = null
) : IKeep
