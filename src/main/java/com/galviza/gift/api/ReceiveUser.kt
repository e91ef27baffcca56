/*
 * Gift recipient with mic state and seat index; the JVM fields for avatar and nickname are
 * transient, so serializers that skip transient fields leave them out.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep

data class ReceiveUser(
    val onMic: Boolean? = null,
    val userId: String? = null,
    val micIndex: Int? = null,
    @Transient
    val headAvatar: String? = null,
    @Transient
    val nickname: String? = null
) : IKeep
