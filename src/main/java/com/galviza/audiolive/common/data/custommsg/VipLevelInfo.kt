/*
 * Describes a user's VIP profile: avatar, nickname, level, growth value and background images;
 * vipLevel defaults to 0, while every other field may be null.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class VipLevelInfo(
    val userId: String? = null,
    //头像
    val headAvatar: String? = null,
    //昵称
    val nickName: String? = null,
    /** vip等级 **/
    val vipLevel: Int = 0,
    //vip成长值
    val vipLevelValue: Int? = null,
    //背景图
    val backgroundUrl: String? = null,
    //跳转页面背景图
    var goImgUrl: String? = null
) : IKeep
