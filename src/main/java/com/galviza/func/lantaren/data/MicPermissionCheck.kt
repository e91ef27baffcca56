/*
 * Holds a room id, event type and two mic positions, all nullable and defaulting to null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class MicPermissionCheck(
    var roomId: Long? = null,
    var eventType: String? = null,
    var micPosition: Int? = null,
    var micSwitchPosition: Int? = null,
) : IKeep
