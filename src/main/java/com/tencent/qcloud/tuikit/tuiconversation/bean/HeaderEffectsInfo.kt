/*
 * Pairs an effects URL with an optional text style; both may be null, and the style defaults to
 * null.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean

import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.data.IKeep

data class HeaderEffectsInfo(
    val effectsUrl: String?,
    val contentStyle: HeaderEffectsTextStyle? = null
) : IKeep
