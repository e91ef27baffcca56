/*
 * Carries a user's mini profile card as Gson reads it from JSON: @SerializedName maps the key
 * nickName onto userName, and fields without the annotation use their own names as keys. The
 * nested fields reuse CustomTagConfig and lists of IMFastReplyMsg.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.widget.CustomTagConfig

/**
 * Every field is nullable or has a default, and gender starts at -1, not 0 like age and level.
 */
data class IMMiniDataCard(
    @SerializedName("nickName")
    var userName: String? = null,//名字
    val userId: String? = null, //好友id
    val age:Int = 0,
    val gender:Int = -1,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("levelUrl")
    val levelUrl: String? = null, //等级地址
    @SerializedName("vipLevel")
    val vipLevel: Int = 0, //vip等级
    @SerializedName("vipUrl")
    val vipUrl: String? = null, //vip图标
    @SerializedName("aristocratUrl")
    val aristocratUrl: String? = null, //贵族图标

    @SerializedName("familyTag")
    val familyTag: CustomTagConfig? = null,
    @SerializedName("userNewUrl")
    val userNewUrl: String? = null,
    @SerializedName("activeStatus")
    val activeStatus: Int? = null, //在线活跃状态
    val photoList: List<String>? = null, //照片列表
    val bio: String? = null, //简介
    val headAvatar: String? = null,//头像
    val compatibility: String? = null,//适配度
    val fastReplyMsg: List<IMFastReplyMsg>? = null,//快速回复
): IKeep
