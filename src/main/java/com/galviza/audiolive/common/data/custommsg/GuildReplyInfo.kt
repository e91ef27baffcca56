/*
 * Holds a guild reply for a custom message; every field is mutable and nullable, and defaults to
 * null.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class GuildReplyInfo(
        var guildId: String? = null,
        var reply: Int? = null,
        var replyId: String? = null
) : IKeep
