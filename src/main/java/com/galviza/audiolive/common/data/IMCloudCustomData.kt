/*
 * Holds the custom payload of a cloud IM message that controls push pop-ups: display type, scene
 * ID, frequency-control and quick-remind times, pop-up switch and optional KeyWord.
 */
package com.galviza.audiolive.common.data

data class IMCloudCustomData(
    /**
     * 推送弹窗
     */
    var showPushMessage: String? = null,
    /**
     * 公共消息推送展示类型
     */
    val pushType: String?,
    /**
     * 公共消息场景ID
     */
    val msgScene: String?,
    /**
     * 公共消息频控时间
     */
    val frequencyControl: Long = 0,
    /**
     * 公共消息快速提醒时间
     */
    val quickRemindTime: Int? = 0,
    /**
     *公共消息弹窗总开关
     */
    val popupSwitch: Int = 0,
    /**
     * 关键词实体对象
     */
    var keyWord: KeyWord? = null
) : IKeep {
    /**
     * Empty companion lets extension functions be declared on IMCloudCustomData.Companion.
     */
    companion object
}
