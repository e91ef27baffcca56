/*
 * Holds mutable share details for an H5 activity, with each string null by default and share type
 * defaulting to 0; as a data class it compares by value.
 */
package com.netease.plugin.event

data class ShareH5InfoBean(
    var activityTitle: String? = null, //活动标题
    var activityCover: String? = null, //活动cover链接
    var activitySlogan: String? = null, //活动标语
    var clickUrl: String? = null, //活动H5locator
    var shareType: Int = 0 //分享类型
)
