/*
 * Describes one chat task guide: guide and task types, text, button, close and background styling,
 * reward count and icon, and link.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Drawable and colour fields are nullable Ints, so null leaves them unset.
 */
data class MessageTaskGuideModel(
    /**引导类型*/
    var type: Int = -1,
    /**任务类型*/
    var taskType : Int = 0,
    /**引导内容*/
    var guideContent: String? = null,
    /**引导按钮内容*/
    var guideConfirmText: String? = null,
    /**按钮背景图*/
    @DrawableRes
    var guideConfirmBackground: Int? = null,
    /**关闭按钮图*/
    @DrawableRes
    var closeResource: Int? = null,
    /**背景颜色*/
    @ColorInt
    var guideBackgroundColor: Int? = null,
    var rewardNum: Int = 0,
    var rewordIcon: String? = null,
    var taskLink: String? = null,
)
