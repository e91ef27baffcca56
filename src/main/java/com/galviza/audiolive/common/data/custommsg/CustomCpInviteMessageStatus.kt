/*
 * Carries only an invite status, defaulting to CustomCpInviteMessage's none code (-1).
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class CustomCpInviteMessageStatus(
    var status: Int? = CustomCpInviteMessage.INVITE_STATUS_NONE,
) : IKeep
