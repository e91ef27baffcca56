/*
 * Holds one gift-send request as mutable fields that all default to null, so callers set only what
 * applies. The currency field is a transient JVM field, so Java serialization omits it.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep
import kotlin.jvm.Transient

data class SendGift(
    var comboId: String? = null,
    var giftId: String? = null,
    var sendType: Int? = null,
    var giftNum: Int? = null,
    var onMicUsers: Array<String>? = null,
    var onMicIndexes: MutableList<ReceiveUser>? = null,
    var receiveUser: MutableList<ReceiveUser>? = null,
    var roomId: String? = null,
    var familyId: String? = null,
    var isPk: Int? = null,
    var buffComboId: String? = null,
    @Transient
    var currency: Int? = null,
    var transmission: String? = null,
    var businessSource: Int? = null
) : IKeep
