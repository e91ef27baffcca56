/*
 * Gson-mapped details of one family: identity, avatar and effects, level and tags, member counts,
 * announcement, chat group, rank, experience figures and current, next and estimated divisions.
 * Every field is nullable and defaults to null, so Kotlin gives the class a no-argument
 * constructor and any key missing from the JSON stays null. The fields declared with var, from
 * familyCurrentExp on, can be reassigned after parsing, while the earlier ones are fixed once
 * built.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.FamilyDivisionVo
import com.galviza.audiolive.common.widget.CustomTagConfig

data class FamilyInfoX(
    @SerializedName("effectsUrl")
    val effectsUrl: String? = null,//家族特效
    @SerializedName("familyId")
    val familyId: String? = null,
    @SerializedName("headAvatar")
    val headAvatar: String? = null,
    @SerializedName("level")
    val level: CustomTagConfig? = null,
    @SerializedName("memberMaxNum")
    val memberMaxNum: Long? = null,//家族最大人数
    @SerializedName("memberNum")
    val memberNum: Long? = null,//家族成员数量
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("announcement")
    val announcement: String? = null,//公告内容

    @SerializedName("tag")
    val tag: CustomTagConfig? = null,
    @SerializedName("viewId")
    val viewId: String? = null,

    @SerializedName("familyRank")
    val familyRank: Long? = null,//家族排名
    @SerializedName("familyExp")
    val familyExp: Long? = null,
    @SerializedName("familyNextLevelExp")
    val familyNextLevelExp: Long? = null,//升级到下一个段位的经验值
    @SerializedName("currentDivision")
    val currentDivision: FamilyDivisionVo? = null,//当前段位
    @SerializedName("nextDivision")
    val nextDivision: FamilyDivisionVo? = null,//下一个段位
    @SerializedName("familyCurrentExp")
    var familyCurrentExp: Long? = null,
    @SerializedName("chatGroupId")
    var chatGroupId: String? = null,//聊天群组id
    @SerializedName("joinStatus")
    var joinStatus: Int? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null,//页
    @SerializedName("recommendTag")
    var recommendTag: CustomTagConfig? = null,//推荐word的tag
    @SerializedName("familyMothExp")
    var familyMothExp: Long? = null,//家族月份的经验
    @SerializedName("estimateDivision")
    var estimateDivision: FamilyDivisionVo? = null,//预估级别
)
