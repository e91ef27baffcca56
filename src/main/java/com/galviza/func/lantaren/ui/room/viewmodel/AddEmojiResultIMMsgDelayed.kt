/*
 * Builds a chat message that shows an emoji result after a pause, copying the sender's profile
 * fields into a new MsgEntity and passing it to addMsg. Because the function suspends, the
 * caller's coroutine waits out the pause, and cancelling it during the pause means no message is
 * added.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.func.lantaren.ui.base.MsgEntity
import kotlinx.coroutines.delay

suspend fun LantaRenViewModel.addEmojiResultIMMsgDelayed(
    userSimpleInfo: UserSimpleInfoVO,
    emojiInfo: EmojiInfo?
) {
    // The 1500 ms wait comes before the entity is built, so the profile fields are read only after
    // the pause.
    delay(1500)
    MsgEntity().apply {
        userId = userSimpleInfo.userId
        userName = userSimpleInfo.nickName
        userAvatar = userSimpleInfo.headAvatar
        bubbleUrl = userSimpleInfo.chatBubbleUrl
        effectsUrl = userSimpleInfo.effectsUrl
        contentStyle = userSimpleInfo.contentStyle
        colorName = userSimpleInfo.colorName
        vipUrl = userSimpleInfo.vipUrl
        levelUrl = userSimpleInfo.levelUrl
        aristocratUrl = userSimpleInfo.aristocratUrl
        userNewUrl = userSimpleInfo.userNewUrl
        familyTag = userSimpleInfo.familyTag
        age = userSimpleInfo.age
        // Gender is stored as text, and a null gender stays null rather than becoming the string
        // "null".
        gender = userSimpleInfo.gender?.toString()
        this.emojiInfo = emojiInfo
        content = null
        roleTag = userSimpleInfo.identityTagName
        deeplink = userSimpleInfo.deepLinkUrl
        badgeIconList = userSimpleInfo.badgeIconList

        // room emoji message
        type = 1009
    }.also(::addMsg)
}
