/*
 * Describes one family member as parsed from JSON by Gson. Every serialized field is nullable and
 * defaults to null, so any key absent from the payload simply stays null. The constructor
 * properties make up the data-class identity, while two extra flags in the body hold agree/refuse
 * state locally.
 */
package com.galviza.func.family.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class FamilyUser(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("aristocratStatus")
    val aristocratStatus: Int? = null,
    /**
     * 贵族头像框地址
     */
    @SerializedName("aristocratUrl")
    val aristocratUrl: String? = null,
    /**
     * 魅力等级icon
     */
    @SerializedName("charmLevelUrl")
    val charmLevelUrl: String? = null,
    @SerializedName("effectsUrl")
    val effectsUrl: String? = null,
    @SerializedName("experienceValue")
    val experienceValue: Long? = null,
    @SerializedName("headAvatar")
    val headAvatar: String? = null,
    /**
     * 等级
     */
    @SerializedName("level")
    val level: Int? = null,
    /**
     * 等级icon
     */
    @SerializedName("levelUrl")
    val levelUrl: String? = null,
    /**
     * 昵称
     */
    @SerializedName("nickName")
    var nickName: String? = null,
    /**
     * 魅力值等级
     */
    @SerializedName("userCharmLevel")
    val userCharmLevel: Int? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("vipLevel")
    val vipLevel: Int? = null,
    /**
     * vip图标
     */
    @SerializedName("vipUrl")
    val vipUrl: String? = null,
    @SerializedName("userRole")
    var userRole: Int? = null
): IKeep {
    /**
     * Because they are declared in the body, these flags start false and are left out of equals,
     * hashCode, copy and toString, so two users that differ only in them compare equal.
     */
    var isAgree: Boolean = false
    var isRefuse: Boolean = false
}
