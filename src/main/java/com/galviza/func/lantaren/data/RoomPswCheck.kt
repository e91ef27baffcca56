/*
 * Pairs a nullable room system id with a nullable password.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class RoomPswCheck(
        var roomSystemId: Long? = null,
        var password: String? = null
) : IKeep
