/*
 * Holds one optional room cover string, null until set.
 */
package com.melnorix.user.model

import com.galviza.audiolive.common.data.IKeep

data class JoinedRoomInfo(
    var roomCover: String? = null
) : IKeep
