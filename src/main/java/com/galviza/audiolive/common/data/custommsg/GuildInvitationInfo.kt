/*
 * Holds guild invitation fields for a custom message; every field is mutable and nullable, and
 * defaults to null.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class GuildInvitationInfo(
    var masterUserId: String? = null,
    var userId: String? = null,
    var id: String? = null,
    var guildId: String? = null,//公会id
    var messageText: String? = null,
    var name: String? = null
) : IKeep {
}
