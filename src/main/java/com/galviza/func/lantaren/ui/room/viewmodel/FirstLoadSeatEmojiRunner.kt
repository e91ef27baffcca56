/*
 * Loads the interact emojis already in the room and replays each one as an emoji message for the
 * seat held by its sender. The room id comes from roomInfoLive and the seats from the current
 * seatList, and any error, including a null room id failing the call, is swallowed.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.data.EmojiInfo

/** Fetches initial seat emojis from server; handles interact emoji for each seat whose user sent one. */
internal suspend fun LantaRenViewModel.runFirstLoadSeatEmojiInfo() {
    try {
        val api = ServiceFactory.createApi(RoomService2::class.java)
        val roomSystemId = roomInfoLive.value?.roomSystemId
        val result = api.getInteractEmoji(1, roomSystemId)
        if (result.isSuccess()) {
            result.body?.forEach { emoji ->
                emoji.interactEmojiInfo?.also {
                    for (item in seatList) {
                        // One message is added per matching seat, so a sender matching several
                        // seats gets one message for each.
                        if (item.userId == emoji.userSimpleInfoVO?.userId) {
                            addEmojiResultIMMsg(EmojiInfo.fromInteractEmoji(emoji.interactEmojiInfo), emoji.userSimpleInfoVO, !isRefreshing)
                        }
                    }
                }
            }
        }
    } catch (ignored: Throwable) {
    }
}
