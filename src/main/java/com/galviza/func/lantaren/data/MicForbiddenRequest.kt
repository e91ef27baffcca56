/*
 * Carries a user id, room id and event type, all nullable and defaulting to null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class MicForbiddenRequest(
        var userId: String? = null,
        var roomId: Long? = null,
        var eventType: Int? = null
) : IKeep
