/*
 * Nullable room details in a battle invitation: ids, name, country, cover, and an online count
 * kept as a string.
 */
package com.galviza.func.lantaren.api.model.rp

import com.galviza.audiolive.common.data.IKeep

open class BattleInvitationRp(
    var roomSystemId: String?,
    var roomName: String?,
    var roomId: String?,
    var country: String?,
    var roomCover: String?,
    var onlinePeopleNum: String?
) : IKeep
