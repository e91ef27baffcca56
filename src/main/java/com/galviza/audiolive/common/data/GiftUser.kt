/*
 * Carries a user's id, nickname, avatar and flags; isMic and selected are declared in the body, so
 * equals, hashCode and copy ignore them.
 */
package com.galviza.audiolive.common.data

data class GiftUser(
    val userId:String? = null,
    val nickName: String? = null,
    val headAvatar:String? = null,
    var isHome:Boolean = false
):IKeep{
    var isMic:Boolean = false
    var selected:Boolean = false // 是否为选中的麦序位的用户
}
