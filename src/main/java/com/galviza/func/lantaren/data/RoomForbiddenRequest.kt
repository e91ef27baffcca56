/*
 * Pairs a nullable user system id with a nullable room system id.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class RoomForbiddenRequest(
        var userSystemId: String? = null,
        var roomSystemId: Long? = null
) : IKeep
