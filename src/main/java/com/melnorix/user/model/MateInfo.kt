package com.melnorix.user.model

import com.galviza.audiolive.common.data.IKeep

/**
 * A mate's (voice companion's) own settings from user/mater/info: whether on-call is on (1) or
 * off, and the recorded voice intro (its URL, empty when none, and its length in seconds).
 */
data class MateInfo(
    var onCallState: Int = 0,
    var voiceUrl: String? = null,
    var duration: Int = 0
) : IKeep
