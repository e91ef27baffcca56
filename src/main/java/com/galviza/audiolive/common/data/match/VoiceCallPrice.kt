package com.galviza.audiolive.common.data.match

import com.galviza.audiolive.common.data.IKeep

/**
 * 获取语音通话价格
 */

data class VoiceCallPrice(val price: String?) : IKeep
