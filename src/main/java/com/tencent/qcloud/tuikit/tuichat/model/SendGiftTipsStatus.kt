/*
 * Wraps the server's gift-tips flag. isShowTips is true only when showTipsStatus is exactly 1, so
 * the default 0 hides the tips.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import com.galviza.audiolive.common.data.IKeep

data class SendGiftTipsStatus(
    var showTipsStatus: Int = 0
) : IKeep {
    val isShowTips: Boolean
        get() = showTipsStatus == 1
}
