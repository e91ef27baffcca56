/*
 * A Gson-mapped record for showing one family member: badge and level image URLs, nickname,
 * avatar, gender, age, role, experience value and a page number. Each property is nullable and
 * bound to a JSON key by @SerializedName, so a key missing from the payload leaves its property
 * null.
 */
package com.galviza.func.family.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.widget.CustomTagConfig

/**
 * Every parameter has a default, so a no-argument constructor also exists; type is the only var
 * and can be changed after parsing.
 */
data class FamilyStar(

    // 贵族等级地址
    @SerializedName("aristocratUrl")
    val aristocratUrl: String? = null,

    // 魅力等级地址
    @SerializedName("charmLevelUrl")
    val charmLevelUrl: String? = null,

    // 经验值
    @SerializedName("experienceValue")
    val experienceValue: Long? = null,

    @SerializedName("id")
    val id: String? = null,

    // 用户等级URL
    @SerializedName("levelUrl")
    val levelUrl: String? = null,

    // 用户是否为新用户地址
    @SerializedName("userNewUrl")
    val userNewUrl: String? = null,

    // 家族标签
    @SerializedName("familyTag")
    val familyTag: CustomTagConfig? = null,

    // 显示名
    @SerializedName("nickName")
    val nickName: String? = null,

    @SerializedName("type")
    var type: String? = null,

    // 用户id
    @SerializedName("userId")
    val userId: String? = null,

    // 用户身份
    @SerializedName("userRole")
    val userRole: Int? = null,

    // 会员地址
    @SerializedName("vipUrl")
    val vipUrl: String? = null,

    //头像url
    @SerializedName("headAvatar")
    val headAvatar: String? = null,

    //性别
    @SerializedName("gender")
    val gender: String? = null,

    //年龄
    @SerializedName("age")
    val age: Int? = null,
    //页码
    @SerializedName("pageNum")
    val pageNum: Int? = null

):IKeep
